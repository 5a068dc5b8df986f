/*
 * Passes the editor's playback state on to the AppPlayer. On a play-state change, it plays the
 * AppPlayer if the media player's playWhenReady is set and pauses it otherwise. Nothing happens
 * while the media player is null, and the other listener events are ignored.
 */
package app.editor.playback;

import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class PlayerCallback implements AppPlayer.PlaybackListener {

    public final EditVideoFragment.EditorCallbacks owner;

    @Override
    public void onPlayStateChanged() {
        // The fragment is reached through the EditorCallbacks holder, and its fields are read
        // again on each notification.
        SimpleExoPlayer mediaPlayer = owner.fragment.mediaPlayer;
        if (mediaPlayer != null) {
            if (mediaPlayer != null && mediaPlayer.getPlayWhenReady()) {
                AppPlayer appPlayer = owner.fragment.appPlayer;
                if (appPlayer != null) {
                    appPlayer.play();
                    // Returning here skips the pause call below, including when the AppPlayer is
                    // null.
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
