/*
 * Listens to a VideoConverter run and drives both the fragment's progress dialog and the hand-off
 * to the editor. onPrepare puts up a fresh dialog in fragment.progressDialog. onError dismisses it
 * and shows the error toast. A "MSG_FINISH" message queues a FinishAction through the fragment's
 * runWhenResumed. FinishAction either opens path in the editor or starts adding silent audio with
 * a CompressionCallback, which then finishes the job. path is the converter's output file.
 */
package app.dragdrop.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.base.ViewIds;
import app.io.VideoConverter;
import app.io.VideoEditor;
import app.util.FileUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class ProgressDialogCallback implements VideoConverter.Listener {
    public final VideoDragDropFragment fragment;
    public final String path;

    @Override
    public void onPrepare() {
        Dialog previousDialog = this.fragment.progressDialog;
        // Any earlier dialog is dismissed first so that two dialogs never stack.
        if (previousDialog != null) {
            previousDialog.dismiss();
        }
        Context context = fragment.getContext();
        Dialog dialog = null;
        // Without a context the field is set to null and nothing is shown.
        if (context != null) {
            dialog = new Dialog(context);
            View view = LayoutInflater.from(context)
                    .inflate(com.telmevel.androidvideoeditor.R.layout.dialog_progress, null);
            TextView title = (TextView) view.findViewById(ViewIds.title);
            title.setText("This video is being processed before editing");
            ProgressBar progressBar = (ProgressBar) view.findViewById(ViewIds.progressBar);
            progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#FF6443")));
            dialog.setContentView(view);
            // Not cancellable, so back presses and outside taps do not close it; it goes away only
            // through the dismiss paths.
            dialog.setCancelable(false);
        }
        fragment.progressDialog = dialog;
        Dialog progressDialog = this.fragment.progressDialog;
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    public ProgressDialogCallback(VideoDragDropFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onError(String reason) {
        VideoDragDropFragment.dismissProgress(fragment);
        VideoDragDropFragment.showError(fragment);
    }

    @Override
    public void onTaskDone(VideoConverter.Operation state) {}

    @Override
    public void onMessage(String message) {
        // Only this exact message acts; every other message is ignored.
        if ("MSG_FINISH".equals(message)) {
            fragment.runWhenResumed(new FinishAction());
        }
    }

    @Override
    public void onTaskStart(VideoConverter.Operation state) {}

    @Override
    public void onFinish() {}

    // Opens the processed file in the editor once the fragment is resumed
    public final class FinishAction extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Lets CompressionCallback reach the fragment through action.owner.fragment.
         */
        public final ProgressDialogCallback owner = ProgressDialogCallback.this;

        @Override
        public Unit invoke() {
            try {
                // Output with an audio track opens directly. Otherwise silent audio is added first
                // and CompressionCallback opens the result.
                if (FileUtilsKt.hasAudioTrack(path)) {
                    VideoDragDropFragment.dismissProgress(fragment);
                    VideoDragDropFragment.openEditor(fragment, new File(path));
                } else {
                    VideoEditor.INSTANCE.addSilentAudio(path, new CompressionCallback(this));
                }
            } catch (Exception ex) {
                VideoDragDropFragment.dismissProgress(fragment);
                VideoDragDropFragment.showError(fragment);
            }
            return Unit.INSTANCE;
        }

        public FinishAction() {
            super(0);
        }
    }
}
