/*
 * Makes a MediaPlayer loop once it is prepared; the three shared instances differ only in their
 * action value, and each of them sets looping.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PrepareLoopListener implements MediaPlayer.OnPreparedListener {
    public static final PrepareLoopListener FIRST = new PrepareLoopListener(0);
    public static final PrepareLoopListener SECOND = new PrepareLoopListener(1);
    public static final PrepareLoopListener THIRD = new PrepareLoopListener(2);
    public final int action;

    public PrepareLoopListener(int i) {
        this.action = i;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Only actions 0, 1 and 2 are handled; any other value reaches throw null and raises a
        // NullPointerException.
        int i = this.action;
        if (i == 0) {
            mediaPlayer.setLooping(true);
        } else if (i == 1) {
            mediaPlayer.setLooping(true);
        } else if (i == 2) {
            mediaPlayer.setLooping(true);
        } else {
            throw null;
        }
    }
}
