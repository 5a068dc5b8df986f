/*
 * A background loop that refreshes the success screen's position label and seek bar about every
 * 100 ms while the MediaPlayer plays. Each pass posts a UI update through the txtStart view and
 * sleeps. It stops once a player reports it is not playing, once the position passes the duration,
 * or on IllegalStateException. It runs on its own thread, started when the player is prepared, and
 * shares the fragment's player, minutesText and secondsText with the main thread.
 */
package app.video.mp3;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telmevel.androidvideoeditor.videomp3.SuccessFragment;

import app.base.ViewIds;

public final class PlaybackProgressRunnable implements Runnable {

    public final SuccessFragment fragment;


    public PlaybackProgressRunnable(SuccessFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void run() {
        int position;
        MediaPlayer durationPlayer;
        do {
            try {
                TextView textView = (TextView) fragment.findChildView(ViewIds.txtStart);
                // Views may only be changed on the main thread, so the update is posted rather
                // than done here.
                textView.post(new Runnable() {
                    public final void run() {
                        try {
                            MediaPlayer mediaPlayer = fragment.player;
                            // updateTimeLabels runs before the label is built from minutesText and
                            // secondsText; a null player reports position 0.
                            SuccessFragment.updateTimeLabels(fragment, mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0);

                            TextView textView = (TextView) fragment.findChildView(ViewIds.txtStart);
                            if (textView != null) {
                                textView.setText(fragment.minutesText + ":" + fragment.secondsText);
                            }

                            SeekBar seekBar = (SeekBar) fragment.findChildView(ViewIds.seekBar);
                            if (seekBar != null) {
                                MediaPlayer progressPlayer = fragment.player;
                                // Progress is in milliseconds, matching the seek bar max set to
                                // the duration when the player was prepared.
                                seekBar.setProgress(progressPlayer != null ? progressPlayer.getCurrentPosition() : 0);
                            }
                        } catch (java.lang.IllegalStateException e) {}

                    }
                });
                try {
                    // Sets the refresh period; an interruption is logged and the loop carries on.
                    Thread.sleep(100);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
                MediaPlayer statePlayer = fragment.player;
                // A null player does not end the loop here; only a non-null player that is not
                // playing does.
                if (statePlayer != null && !statePlayer.isPlaying()) {
                    return;
                }
            } catch (java.lang.IllegalStateException e) { return; }

            // With a null player the position is 0 and the bound is 100, so the loop continues.
            MediaPlayer positionPlayer = fragment.player;
            position = positionPlayer != null ? positionPlayer.getCurrentPosition() : 0;
            durationPlayer = fragment.player;
        }while (position <= (durationPlayer != null ? durationPlayer.getDuration() : 100));
    }

}
