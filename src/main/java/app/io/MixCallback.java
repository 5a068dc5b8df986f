package app.io;

import d0.q.b.i;

import java.io.File;

public final class MixCallback implements Callback {
    public final Callback callback;
    public final i finished;
    public final String outputPath;

    @Override
    public void onStart() {
        callback.onFileReady(new File(outputPath));
    }

    @Override
    public void onFileReady(File output) {
    }

    @Override
    public void onComplete() {
        if (!finished.e) {
            callback.onComplete();
        }

    }

    @Override
    public void onError(Exception error) {
        callback.onError(error);
    }

    @Override
    public void onPrepare() {
    }

    public MixCallback(Callback callback, i finished, String videoPath, String musicPath, float videoVolume, float musicVolume, boolean hasVideoTrack, long videoDuration, String outputPath) {
        this.callback = callback;
        this.finished = finished;
        this.outputPath = outputPath;

    }
}
