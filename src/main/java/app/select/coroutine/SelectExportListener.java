/*
 * Callback for an export job on the select screen. It shows the fragment's progress dialog on
 * prepare and dismisses it on completion. On failure it shows an error toast, and for a ready file
 * it forwards the file's absolute path to the fragment's edit flow.
 */
package app.select.coroutine;

import android.app.Dialog;

import com.telmevel.androidvideoeditor.main_ui.selects.SelectVideoTypeOneFragment;

import app.io.Callback;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class SelectExportListener implements Callback {
    public final SelectVideoTypeOneFragment fragment;

    public SelectExportListener(SelectVideoTypeOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        // When no dialog exists, completion does nothing.
        Dialog dialog = this.fragment.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onError(Exception exc) {
        // An error only shows the toast; the progress dialog is not dismissed in this method.
        SelectVideoTypeOneFragment.showErrorToast(this.fragment);
    }

    @Override
    public void onFileReady(File file) {
        Intrinsics.checkNotNullParameter(file, "output");
        Intrinsics.checkNotNullParameter(file, "output");
        SelectVideoTypeOneFragment mSelectVideoFragment = this.fragment;
        // The absolute path string, not the File, is passed on to the fragment.
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "output.absolutePath");
        SelectVideoTypeOneFragment.forwardToEdit(mSelectVideoFragment, absolutePath);
    }

    @Override
    public void onPrepare() {
        Dialog dialog = this.fragment.progressDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onStart() {
    }
}
