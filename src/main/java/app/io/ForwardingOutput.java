/*
 * Relays export callbacks to another Callback: onFileReady, onPrepare and onComplete pass straight
 * through, onStart is dropped, and onError reports to the delegate through NavUtils.notifyError
 * without handing over the exception itself.
 */
package app.io;

import java.io.File;

import app.base.NavUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardingOutput implements Callback {
    public final Callback delegate;

    @Override
    public void onStart() {
    }

    @Override
    public void onFileReady(File output) {
        // A null file throws NullPointerException here, before the delegate is called.
        Intrinsics.checkNotNullParameter(output, "output");
        this.delegate.onFileReady(output);
    }

    @Override
    public void onError(Exception exception) {
        NavUtils.notifyError(this.delegate, null, 1, null);
    }

    @Override
    public void onPrepare() {
        this.delegate.onPrepare();
    }

    @Override
    public void onComplete() {
        this.delegate.onComplete();
    }

    public ForwardingOutput(Callback delegate) {
        this.delegate = delegate;
    }
}
