/*
 * Seeks the result screen's ExoPlayer when the user drags the seek bar. The int progress is
 * widened to a long and passed unchanged as the position within the current window, so progress
 * and player position must share one unit. A null player inside the ProgressTracker skips the
 * seek, and changes made by code are ignored.
 */
package app.reverse;

import android.widget.SeekBar;

import app.player.progress.ProgressTracker;

import com.telmevel.androidvideoeditor.videoreverse.ResultReverseFragment;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class ResultSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ResultReverseFragment fragment;

    public ResultSeekListener(ResultReverseFragment resultFragment) {
        this.fragment = resultFragment;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            ProgressTracker tracker = fragment.player;
            long position = progress;
            SimpleExoPlayer mediaPlayer = tracker.player;
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(mediaPlayer.getCurrentWindowIndex(), position);
            }
        }
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
