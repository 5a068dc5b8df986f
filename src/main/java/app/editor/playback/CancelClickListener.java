/*
 * Runs the stored callback, then closes the fragment's action dialog.
 */
package app.editor.playback;

import android.app.Dialog;
import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function0 callback;
    public final EditVideoFragment activity;

    public CancelClickListener(EditVideoFragment activity, kotlin.jvm.functions.Function0 callback, kotlin.jvm.functions.Function0 confirmCallback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke();
        // The dialog is read from the fragment at click time, not at construction; a null field
        // skips the dismiss, after the callback has already run.
        Dialog dialog = this.activity.actionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
