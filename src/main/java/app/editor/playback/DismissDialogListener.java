package app.editor.playback;

import android.content.DialogInterface;

/**
 * A shared instance with no state. Any button simply dismisses the dialog that was clicked.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        d0.q.b.g.f(dialog, "dialog");
        dialog.dismiss();
    }
}
