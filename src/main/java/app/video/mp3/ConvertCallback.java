/*
 * Reacts to a conversion job's events on behalf of the video-to-MP3 fragment. onPrepare opens the
 * fragment's progress dialog with a waiting message. onFileReady passes the finished file's
 * absolute path to startConversionOf. onError undoes the waiting state, and onStart and onComplete
 * do nothing.
 */
package app.video.mp3;

import android.app.Dialog;
import android.widget.Toast;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.videomp3.VideoMp3Fragment;

import app.io.Callback;
import app.ui.dialog.LoadingDialog;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class ConvertCallback implements Callback {
    public final VideoMp3Fragment fragment;

   public ConvertCallback(VideoMp3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFileReady(File output) {
        Intrinsics.checkNotNullParameter(output, "output");
        VideoMp3Fragment videoMp3Fragment = fragment;
        String absolutePath = output.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "output.absolutePath");
        VideoMp3Fragment.startConversionOf(videoMp3Fragment, absolutePath);
    }

    @Override
    public void onPrepare() {
        VideoMp3Fragment.showProgressDialog(fragment);
        // Read after showProgressDialog, so the status text lands on whatever dialog that call
        // left in the field; a null field leaves no text set.
        LoadingDialog loadingDialog = fragment.progressDialog;
        if (loadingDialog != null) {
            loadingDialog.setStatusText("Waiting for converting...");
        }
    }

    @Override
    public void onError(Exception e) {
        // The toast uses the application context from App, so it does not depend on the fragment
        // still being attached.
        App app = App.Companion.getInstance();
        Toast.makeText(app, "Convert video fail!", Toast.LENGTH_SHORT).show();
        Dialog dialog = fragment.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Resets isLoading to false so the view model no longer reports a load in progress after
        // the failure.
        fragment.getViewModel7().isLoading.setValue(Boolean.FALSE);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {
    }
}
