/*
 * A click listener that moves playback of the SuccessFragment's MediaPlayer backward (mode 0) or
 * forward (mode 1), reaching the fragment through a PlayerPreparedListener. Each step size comes
 * from a field of the fragment, and the computed position is passed to updateSeekPosition. When
 * there is no player, its position and duration count as 0. An IllegalStateException from the
 * player is caught, so the click then does nothing.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import app.video.mp3.PlayerPreparedListener;

import com.telmevel.androidvideoeditor.videomp3.SuccessFragment;

public final class PlaybackSeekListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public PlaybackSeekListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SuccessFragment successFragment = ((PlayerPreparedListener) this.target).successFragment;
                if (successFragment != null) {
                    try {
                        MediaPlayer mediaPlayer = successFragment.player;
                        // For example, at 12000 ms with a 5000 ms back step, the target is 7000. A
                        // result of 0 or less is clamped to 0, so the seek never goes below the
                        // start.
                        int position = (mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition()) - successFragment.seekBackMs;
                        successFragment.updateSeekPosition(position > 0 ? position : 0L);
                        return;
                    } catch (IllegalStateException unused) {
                        return;
                    }
                } else {
                    // A PlayerPreparedListener whose successFragment is null makes the click throw
                    // a NullPointerException.
                    throw null;
                }
            case 1:
                SuccessFragment successFragment2 = ((PlayerPreparedListener) this.target).successFragment;
                if (successFragment2 != null) {
                    try {
                        MediaPlayer mediaPlayer3 = successFragment2.player;
                        int currentPosition2 = mediaPlayer3 == null ? 0 : mediaPlayer3.getCurrentPosition();
                        MediaPlayer mediaPlayer4 = successFragment2.player;
                        int duration = mediaPlayer4 == null ? 0 : mediaPlayer4.getDuration();
                        // For example, at 20000 ms of a 60000 ms clip with a 10000 ms step,
                        // forward is 30000 and the seek goes to 29500. At 55000, forward is 65000,
                        // which is past the end, so the seek goes to 60000.
                        int forward = currentPosition2 + successFragment2.seekForwardMs;
                        // Lands 500 ms before the target, or at the end when the target lies past it
                        successFragment2.updateSeekPosition(forward <= duration ? forward - 500 : duration);
                        return;
                    } catch (IllegalStateException unused2) {
                        return;
                    }
                } else {
                    throw null;
                }
            default:
                throw null;
        }
    }
}
