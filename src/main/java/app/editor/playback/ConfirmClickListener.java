/*
 * Runs its callback, then closes the fragment's action dialog; it keeps the third function
 * argument, where the cancel listener keeps the second.
 */
package app.editor.playback;

import android.app.Dialog;
import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function0 callback;
    public final EditVideoFragment activity;

    public ConfirmClickListener(EditVideoFragment activity, kotlin.jvm.functions.Function0 cancelCallback, kotlin.jvm.functions.Function0 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke();
        // Read at click time; if the field is null only the callback runs.
        Dialog dialog = this.activity.actionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
