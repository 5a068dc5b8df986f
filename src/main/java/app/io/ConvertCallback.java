/*
 * Relays events from the rotation re-encode in VideoConverter.start to the converter's optional
 * listener, and starts the cut of the re-encoded file once it exists.
 */
package app.io;

import java.io.File;

public final class ConvertCallback implements Callback {
    public final VideoConverter converter;

    @Override
    public void onStart() {
    }

    @Override
    public void onFileReady(File output) {
        VideoConverter.Listener listener = converter.listener;
        if (listener != null) {
            listener.onMessage("MSG_FINISH_ROTATION");
        }
        // The re-encoded temp file becomes cutVideo's input, and cutVideo writes the converter's
        // outputPath.
        converter.cutVideo(output.getAbsolutePath());
    }

    /**
     * CommandProgressCallback calls this after onFileReady, so a successful run sends
     * MSG_FINISH_ROTATION twice.
     */
    @Override
    public void onComplete() {
        VideoConverter.Listener listener = converter.listener;
        if (listener != null) {
            listener.onMessage("MSG_FINISH_ROTATION");
        }
    }

    @Override
    public void onError(Exception error) {
        VideoConverter.Listener listener = converter.listener;
        if (listener != null) {
            listener.onError("Error");
        }
    }

    @Override
    public void onPrepare() {
        VideoConverter.Listener listener = converter.listener;
        if (listener != null) {
            listener.onPrepare();

        }
    }

    public ConvertCallback(VideoConverter converter) {
        this.converter = converter;

    }
}
