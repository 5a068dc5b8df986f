/*
 * Toggles the fragment's player on each click. A playing player is paused; otherwise play is
 * called and audio focus is requested.
 */
package app.video.mp3;

import android.view.View;

import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;
import com.telmevel.androidvideoeditor.videomp3.VideoMp3Fragment;

public final class PlayToggleListener implements View.OnClickListener {
    public final VideoMp3Fragment fragment;

            public PlayToggleListener(VideoMp3Fragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public final void onClick(View view) {
                AppPlayer player = fragment.player;
                // With no player the else branch runs, so audio focus is requested even though
                // nothing starts.
                if (player != null && player.isPlaying()) {
                    AppPlayer appPlayer = fragment.player;
                    if (appPlayer != null) {
                        appPlayer.pause();
                    }
                } else {
                    AppPlayer appPlayer2 = fragment.player;
                    if (appPlayer2 != null) {
                        appPlayer2.play();
                    }
                    // Focus is requested only on the play path; pausing leaves it as it is.
                    fragment.requestAudioFocus();
                }
            }
}
