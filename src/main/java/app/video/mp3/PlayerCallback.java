/*
 * Passes AppPlayer events to the video-to-MP3 fragment. Each reported position goes into the view
 * model's progress value. On completion, play is called again and audio focus requested. Prepared,
 * start and stop events are ignored.
 */
package app.video.mp3;

import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;
import com.telmevel.androidvideoeditor.videomp3.VideoMp3Fragment;

public final class PlayerCallback implements AppPlayer.PlayerListener {
    public final VideoMp3Fragment fragment;


    public PlayerCallback(VideoMp3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPosition(long position) {
        VideoMp3Fragment.getViewModelOf(fragment).progress.setValue(Long.valueOf(position));
    }

    @Override
    public void onCompletion() {
        AppPlayer appPlayer = fragment.player;
        if (appPlayer != null) {
            // Plays again on completion instead of leaving the player stopped.
            appPlayer.play();
        }
        fragment.requestAudioFocus();
    }
}
