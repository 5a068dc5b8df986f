/*
 * Dialog callback whose cancel path dismisses the editor's dialog and then stops background work.
 * Accepting does nothing.
 */
package app.editor.playback;

import android.app.Dialog;

import java.util.concurrent.Executors;

import app.ui.dialog.DialogCallback;

public final class CancelActionListener implements DialogCallback {

    public final EditVideoFragment editor;

    @Override
    public void onCancel() {
        // A null dialog is skipped, so cancelling still proceeds when no dialog is shown.
        Dialog dialog = this.editor.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        EditVideoFragment fragment = this.editor;
        // In worker mode, the worker's executor field is created if still null, so shutdownNow has
        // a target. Otherwise the static call below runs instead.
        if (fragment.usesWorker) {
            f.g.a.a.h worker = fragment.worker;
            if (worker != null) {
                if (worker.n_2 == null) {
                    worker.n_2 = Executors.newSingleThreadExecutor();
                }
                worker.n_2.shutdownNow();
            }
        } else {
            f.e.a.d.b();
        }
    }

    @Override
    public void onAccept() {
    }

    public CancelActionListener(EditVideoFragment editVideoFragment) {
        this.editor = editVideoFragment;
    }
}
