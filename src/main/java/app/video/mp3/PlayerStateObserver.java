/*
 * Maps AppPlayer state changes to the view model's isPlaying flag on the video-to-MP3 screen.
 */
package app.video.mp3;

import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;
import com.telmevel.androidvideoeditor.videomp3.VideoMp3Fragment;

import androidx.lifecycle.Observer;

public final class PlayerStateObserver<T> implements Observer {

        public final VideoMp3Fragment fragment;



    public PlayerStateObserver(VideoMp3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        AppPlayer.PlayerState playerState2 = (AppPlayer.PlayerState) value;
        if (playerState2 != null) {
            // Branches on the constant's position in PlayerState: ordinal 1 sets true, 2 or 3 set
            // false, and any other state or null leaves the flag unchanged, so reordering the enum
            // changes this mapping.
            int ordinal = playerState2.ordinal();
            if (ordinal == 1) {
                VideoMp3Fragment.getViewModelOf(fragment).isPlaying.setValue(Boolean.TRUE);
                return;
            }
            if (ordinal == 2 || ordinal == 3) {
                VideoMp3Fragment.getViewModelOf(fragment).isPlaying.setValue(Boolean.FALSE);
            }
        }
    }
}
