/*
 * Relays encode events to the Callback stored in an EncodeRequest. The listener field is read at
 * each event, so a listener set or replaced after construction still gets later events. A null
 * listener drops the event, and onComplete passes nothing on.
 */
package app.encode;

import app.io.Callback;

import java.io.File;

public final class ForwardingEncodeListener implements Callback {
    public final EncodeRequest state;

    public ForwardingEncodeListener(EncodeRequest state) {
        this.state = state;
    }

    @Override
    public void onStart() {
        Callback listener = state.listener;
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onPrepare() {
        Callback listener = state.listener;
        if (listener != null) {
            listener.onPrepare();
        }
    }

    @Override
    public void onFileReady(File output) {
        Callback listener = state.listener;
        if (listener != null) {
            listener.onFileReady(output);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Exception exception) {
        Callback listener = state.listener;
        if (listener != null) {
            listener.onError(exception);
        }
    }
}
