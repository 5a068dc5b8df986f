/*
 * Receives the result of adding silent audio for a FinishAction and reaches the fragment through
 * action.owner.fragment. A ready file dismisses the progress dialog and opens in the editor. An
 * error dismisses the dialog and shows the error toast. Completion dismisses the dialog directly
 * if one exists.
 */
package app.dragdrop.ui;

import android.app.Dialog;

import app.io.Callback;

import java.io.File;

public final class CompressionCallback implements Callback {
    public final ProgressDialogCallback.FinishAction action;

    @Override
    public void onComplete() {
        Dialog progressDialog = action.owner.fragment.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFileReady(File output) {
        VideoDragDropFragment.dismissProgress(action.owner.fragment);
        VideoDragDropFragment.openEditor(action.owner.fragment, output);
    }

    public CompressionCallback(ProgressDialogCallback.FinishAction action) {
        this.action = action;
    }

    @Override
    public void onError(Exception ex) {
        VideoDragDropFragment.dismissProgress(action.owner.fragment);
        VideoDragDropFragment.showError(action.owner.fragment);
    }

    @Override
    public void onStart() {}

    @Override
    public void onPrepare() {}
}
