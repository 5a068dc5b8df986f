/*
 * Listens to the VideoConverter started by SelectClickHandler and reflects its progress on the
 * select fragment. onPrepare builds and shows a non-cancelable progress dialog and stores it in
 * the fragment's progressDialog field, which the other callbacks read. A finish message hands the
 * opening of the output path to the fragment's runWhenResumed. A rotation-finish message or an
 * error dismisses the dialog, and an error also shows a toast.
 */
package app.select.coroutine;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telmevel.androidvideoeditor.main_ui.selects.SelectVideoTypeOneFragment;

import app.base.ViewIds;
import app.io.VideoConverter;
import kotlin.jvm.internal.Intrinsics;

public final class SelectProcessingListener implements VideoConverter.Listener {
    public final String outputPath;
    /**
     * The parent handler is kept to reach its fragment; the fragment is always read through it.
     */
    public final SelectClickHandler parent;

    public SelectProcessingListener(SelectClickHandler mNextClickListener, String outputPath) {
        this.parent = mNextClickListener;
        this.outputPath = outputPath;
    }

    @Override public void onError(String error) {
        Dialog dialog = this.parent.fragment.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The dialog is dismissed before the toast, and a null dialog is skipped, as when there
        // was no context at prepare time.
        SelectVideoTypeOneFragment.showErrorToast(this.parent.fragment);
    }

    @Override public void onFinish() {
    }

    @Override public void onMessage(String message) {
        // Messages are matched as exact strings; any other message is ignored.
        if (Intrinsics.areEqual(message, "MSG_FINISH")) {
            // Opens the processed video once the fragment can handle it
            final class OpenProcessedVideoAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
                OpenProcessedVideoAction() {
                    super(0);
                }

                @Override
                public kotlin.Unit invoke() {
                    // The action reads the outer listener when it runs, for both the fragment and
                    // the output path given at construction.
                    SelectProcessingListener listener = SelectProcessingListener.this;
                    SelectVideoTypeOneFragment.openProcessedVideo(listener.parent.fragment, listener.outputPath);
                    return kotlin.Unit.INSTANCE;
                }
            }
            // Opening the output is wrapped in a function object and handed to runWhenResumed
            // instead of being run directly inside this callback.
            this.parent.fragment.runWhenResumed(new OpenProcessedVideoAction());
        } else if (Intrinsics.areEqual(message, "MSG_FINISH_ROTATION")) {
            Dialog dialog = this.parent.fragment.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override public void onPrepare() {
        SelectClickHandler mNextClickListener = this.parent;
        SelectVideoTypeOneFragment fragment = mNextClickListener.fragment;
        // getContext is null when the fragment is not attached. No dialog is built then, and
        // progressDialog is set to null.
        Context context = fragment.getContext();
        Dialog customProgressDialog = null;
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "it1");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter("This video is being processed before editing", "title");
            Dialog dialog = new Dialog(context);
            View inflate = LayoutInflater.from(context)
                    .inflate(com.telmevel.androidvideoeditor.R.layout.dialog_progress, null);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate");
            TextView txtTitle = (TextView) inflate.findViewById(ViewIds.title);
            Intrinsics.checkNotNullExpressionValue(txtTitle, "inflate.title");
            txtTitle.setText("This video is being processed before editing");
            ProgressBar progressBar = (ProgressBar) inflate.findViewById(ViewIds.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "inflate.progressBar");
            // The progress bar is tinted with a fixed color.
            progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#FF6443")));
            dialog.setContentView(inflate);
            // Not cancelable, so the user cannot dismiss it while the conversion runs; the dismiss
            // calls in this listener close it.
            dialog.setCancelable(false);
            customProgressDialog = dialog;
        }
        // Storing the dialog on the fragment lets onError and onMessage find it and dismiss it
        // later.
        fragment.progressDialog = customProgressDialog;
        Dialog dialog2 = this.parent.fragment.progressDialog;
        if (dialog2 != null) {
            dialog2.show();
        }
    }

    @Override public void onTaskDone(VideoConverter.Operation operation) {
        // Task start and end states are only null-checked; no per-task progress is shown.
        Intrinsics.checkNotNullParameter(operation, "state");
    }

    @Override public void onTaskStart(VideoConverter.Operation operation) {
        Intrinsics.checkNotNullParameter(operation, "state");
    }
}
