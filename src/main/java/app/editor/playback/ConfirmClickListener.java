package app.editor.playback;

import android.app.Dialog;
import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final d0.q.a.a callback;
    public final EditVideoFragment activity;

    /**
     * The second argument is ignored. Only the third callback runs, and it runs before
     * actionDialog is dismissed.
     */
    public ConfirmClickListener(EditVideoFragment activity, d0.q.a.a cancelCallback, d0.q.a.a callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        this.callback.a();
        Dialog dialog = this.activity.actionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
