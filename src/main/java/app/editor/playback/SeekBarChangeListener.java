/*
 * Reacts to the user dragging the edit seek bar. It moves the media player to the chosen position,
 * keeps the AppPlayer in step and updates the start-time label. Changes made from code, such as
 * the tick listener's setProgress calls, report fromUser as false and are ignored. This keeps
 * per-tick updates from causing seeks.
 */
package app.editor.playback;

import android.widget.SeekBar;
import android.widget.TextView;

import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;

import app.ui.binding.EditVideoBindingBase;
import app.util.NavUtils;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    public final EditVideoFragment editor;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            SimpleExoPlayer mediaPlayer = this.editor.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(progress);
            }
            long positionMs = (long) progress;
            long targetPositionMs = positionMs;
            SimpleExoPlayer mediaPlayer2 = this.editor.mediaPlayer;
            // Releasing the thumb exactly at the end restarts the AppPlayer from 0 and keeps its
            // current playing state. With a duration of 60000, progress 60000 takes this branch,
            // while 59999 seeks the AppPlayer to 59999.
            if (mediaPlayer2 != null && targetPositionMs == mediaPlayer2.getDuration()) {
                AppPlayer appPlayer = this.editor.appPlayer;
                if (appPlayer != null) {
                    appPlayer.seekTo(0, appPlayer.isPlaying());
                }
            } else {
                EditVideoFragment fragment = this.editor;
                if (fragment.appPlayer != null) {
                    SimpleExoPlayer mediaPlayer3 = fragment.mediaPlayer;
                    // The fragment's seekTo is told whether playback should continue, taken from
                    // playWhenReady. It is false when no media player exists.
                    fragment.seekTo(positionMs, mediaPlayer3 != null ? mediaPlayer3.getPlayWhenReady() : false);
                }
            }
            EditVideoBindingBase editVideoBindingBase = this.editor.binding;
            TextView startTimeText;
            if (editVideoBindingBase != null && (startTimeText = editVideoBindingBase.startTimeText) != null) {
                // The label uses formatTime on the int progress, while the tick listener formats
                // the same label with formatMillis.
                startTimeText.setText(NavUtils.formatTime(progress));
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public SeekBarChangeListener(EditVideoFragment editVideoFragment) {
        this.editor = editVideoFragment;
    }
}
