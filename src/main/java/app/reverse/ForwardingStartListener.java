/*
 * Wraps a non-null Callback and passes on onStart, onPrepare, onComplete and onError, but not
 * onFileReady. This is the reverse of ForwardingEncodeListener in this package, which passes
 * onFileReady and not onComplete.
 */
package app.reverse;

import app.io.Callback;

import java.io.File;

public final class ForwardingStartListener implements Callback {
    public final Callback delegate;

    public ForwardingStartListener(Callback callback) {
        this.delegate = callback;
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
    }

    @Override
    public void onComplete() {
        delegate.onComplete();
    }

    @Override
    public void onError(Exception exception) {
        delegate.onError(exception);
    }
}
