/*
 * Wraps a Callback and passes on onStart, onPrepare, onFileReady and onError, while onComplete
 * passes nothing on. The delegate is called without a null check, so it must be non-null.
 */
package app.reverse;

import app.io.Callback;

import java.io.File;

public final class ForwardingEncodeListener implements Callback {
    public final Callback delegate;

    public ForwardingEncodeListener(Callback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onStart() {
        delegate.onStart();
    }

    @Override
    public void onPrepare() {
        delegate.onPrepare();
    }

    @Override
    public void onFileReady(File output) {
        delegate.onFileReady(output);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Exception exception) {
        delegate.onError(exception);
    }
}
