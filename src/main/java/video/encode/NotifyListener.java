package video.encode;

import app.io.Callback;
import video.listener.CompletionListener;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps encoder Callback events onto the request's CompletionListener without touching the output
 * file: a ready file reports success, an error reports failure and onPrepare reports a cancel.
 * onStart and onComplete do nothing.
 */
public final class NotifyListener implements Callback {
    public final EncodeRequest request;

    public NotifyListener(EncodeRequest request) {
        super();
        this.request = request;
    }

    public void onStart() {
    }

    public void onFileReady(File file) {
        Intrinsics.checkNotNullParameter(file, "output");
        CompletionListener completionListener = this.request.listener;
        if (completionListener != null) {
            completionListener.onFinished(true);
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

    /**
     * The prepare event is forwarded as onCancel, not as a start signal.
     */
    public void onPrepare() {
        CompletionListener completionListener = this.request.listener;
        if (completionListener != null) {
            completionListener.onCancel();
        }
    }
}
