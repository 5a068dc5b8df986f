package video.encode;

import app.io.Callback;
import video.listener.CompletionListener;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback that moves the finished file to the request's outputPath and reports the outcome to the
 * request's CompletionListener. Errors report failure, onPrepare reports a cancel, and onStart and
 * onComplete do nothing.
 */
public final class RenamingListener implements Callback {
    public final EncodeRequest request;

    public RenamingListener(EncodeRequest request) {
        super();
        this.request = request;
    }

    public void onStart() {
    }

    public void onFileReady(File file) {
        Intrinsics.checkNotNullParameter(file, "output");
        // File.renameTo returns false instead of throwing when the move fails, for example when
        // the target's directory does not exist, so success means the file really reached
        // outputPath.
        boolean moved = file.renameTo(new File(this.request.outputPath));
        CompletionListener completionListener = this.request.listener;
        if (completionListener != null) {
            completionListener.onFinished(moved);
        }
    }

    public void onError(Exception exc) {
        CompletionListener completionListener = this.request.listener;
        if (completionListener != null) {
            completionListener.onFinished(false);
        }
    }

    public void onComplete() {
    }

    public void onPrepare() {
        CompletionListener completionListener = this.request.listener;
        if (completionListener != null) {
            completionListener.onCancel();
        }
    }
}
