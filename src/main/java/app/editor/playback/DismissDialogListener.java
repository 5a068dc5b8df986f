/*
 * Stateless shared button handler that dismisses whichever dialog delivered the click; the button
 * index is ignored, so one instance fits any button.
 */
package app.editor.playback;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
