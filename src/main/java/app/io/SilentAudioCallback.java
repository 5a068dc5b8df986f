/*
 * Forwards the silent-audio command's result to the caller's callback as an absolute file and
 * passes completion through. Errors are not forwarded; instead the wrapped callback is handed to
 * NavUtils.notifyError.
 */
package app.io;

import java.io.File;

import app.util.NavUtils;

public final class SilentAudioCallback implements Callback {
    public final Callback callback;

    @Override
    public void onStart() {
    }

    @Override
    public void onFileReady(File output) {
        File absoluteFile = output.getAbsoluteFile();
        callback.onFileReady(absoluteFile);
    }

    @Override
    public void onComplete() {
        callback.onComplete();
    }

    @Override
    public void onError(Exception error) {
        NavUtils.notifyError(callback, null, 1, null);
    }

    @Override
    public void onPrepare() {
    }

    public SilentAudioCallback(Callback callback) {
        this.callback = callback;
    }
}
