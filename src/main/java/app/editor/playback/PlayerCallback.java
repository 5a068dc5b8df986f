package app.editor.playback;

import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;

import f.j.b.b.g0_2;

/**
 * Keeps appPlayer in step with mediaPlayer whenever the play state changes. The other callbacks
 * are intentionally empty.
 */
public final class PlayerCallback implements AppPlayer.PlaybackListener {

    public final EditVideoFragment.EditorCallbacks owner;

    @Override
    public void onPlayStateChanged() {
        g0_2 mediaPlayer = owner.fragment.mediaPlayer;
        if (mediaPlayer != null) {
            // When mediaPlayer.r0() is true, appPlayer plays, otherwise it pauses. Nothing happens
            // while mediaPlayer is null.
            if (mediaPlayer != null && mediaPlayer.r0()) {
                AppPlayer appPlayer = owner.fragment.appPlayer;
                if (appPlayer != null) {
                    appPlayer.play();
                    return;
                }
                return;
            }
            AppPlayer appPlayer2 = owner.fragment.appPlayer;
            if (appPlayer2 != null) {
                appPlayer2.pause();
            }
        }
    }

    public PlayerCallback(EditVideoFragment.EditorCallbacks callbacks) {
        this.owner = callbacks;
    }

    @Override
    public void onPlaybackStarted() {
    }


    @Override
    public void onPlaybackEnded() {
    }


    @Override
    public void onPositionChanged(long position) {
    }


    @Override
    public void onError() {
    }

}
