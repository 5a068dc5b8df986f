/*
 * Reacts to AppPlayer events on the reverse screen. When playback ends it stops the player and
 * then calls the fragment's startPlayback. Each position change is written to the view model's
 * duration value, so that value holds the current position, not the clip length.
 */
package app.reverse;

import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;
import com.telmevel.androidvideoeditor.videoreverse.VideoReverseFragment;

public final class PlayerEventListener implements AppPlayer.PlayerListener {
    public final VideoReverseFragment fragment;

    public PlayerEventListener(VideoReverseFragment eventFragment) {
        this.fragment = eventFragment;
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onPlaying() {

    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onPlaybackEnded() {
        if (this.fragment.player != null) {
            this.fragment.player.stop();
        }
        this.fragment.startPlayback();
    }

    @Override
    public void onPositionChanged(long position) {
        fragment.getReverseVM().duration.setValue(position);
    }
}
