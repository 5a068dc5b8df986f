/*
 * Follows the music-looping command that VideoEditor.mixAudio starts. Once that command succeeds,
 * it mixes the video with the looped track. It passes the mixed file, completion and errors to the
 * caller's callback, and deletes the looped track after the mixed file has been handed over.
 */
package app.io;

import java.io.File;

public final class LoopMixCallback implements Callback {
    public final String videoPath;
    public final String loopedMusicPath;
    public final float videoVolume;
    public final float musicVolume;
    public final boolean hasAudioTrack;
    public final long videoDuration;
    public final Callback callback;

    @Override
    public void onStart() {
        // On success CommandProgressCallback calls onStart after onFileReady, so the mix starts
        // only once the looped file has been written.
        VideoEditor.INSTANCE.mixWithVolume(videoPath, loopedMusicPath, videoVolume, musicVolume, hasAudioTrack, videoDuration, new Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFileReady(File output) {
                callback.onFileReady(output);
                (new File(loopedMusicPath)).delete();
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onError(Exception error) {
                callback.onError(error);
            }

            @Override
            public void onPrepare() {
            }
        });
    }

    /**
     * The looped track is an intermediate file, so it is not passed on; the caller gets the mixed
     * file through the inner callback instead.
     */
    @Override
    public void onFileReady(File output) {
    }

    @Override
    public void onComplete() {
    }

    /**
     * onComplete is sent here as well, because this class's own onComplete does nothing.
     */
    @Override
    public void onError(Exception error) {
        callback.onError(error);
        callback.onComplete();
    }

    @Override
    public void onPrepare() {
    }

    public LoopMixCallback(String videoPath, String loopedMusicPath, float videoVolume, float musicVolume, boolean hasAudioTrack, long videoDuration, Callback callback) {
        this.videoPath = videoPath;
        this.loopedMusicPath = loopedMusicPath;
        this.videoVolume = videoVolume;
        this.musicVolume = musicVolume;
        this.hasAudioTrack = hasAudioTrack;
        this.videoDuration = videoDuration;
        this.callback = callback;

    }
}
