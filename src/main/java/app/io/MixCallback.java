/*
 * VideoEditor.mixWithVolume hands this callback to runFfmpeg. It reports the mix's output path to
 * the wrapped callback, forwards errors, and forwards completion only while the shared flag is
 * unset.
 */
package app.io;

import kotlin.jvm.internal.Ref;

import java.io.File;

public final class MixCallback implements Callback {
    public final Callback callback;
    public final Ref.BooleanRef finished;
    public final String outputPath;

    /**
     * CommandProgressCallback calls onStart right after onFileReady, so the file is reported once,
     * from here, using the stored outputPath.
     */
    @Override
    public void onStart() {
        callback.onFileReady(new File(outputPath));
    }

    @Override
    public void onFileReady(File output) {
    }

    @Override
    public void onComplete() {
        if (!finished.element) {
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

    public MixCallback(Callback callback, Ref.BooleanRef finished, String videoPath, String musicPath, float videoVolume, float musicVolume, boolean hasAudioTrack, long videoDuration, String outputPath) {
        this.callback = callback;
        this.finished = finished;
        this.outputPath = outputPath;

    }
}
