/*
 * On each timer tick, keeps the editor's playback UI in step with the media player. It enforces
 * the selected trim or cut-out range by seeking, sizes both seek bars to the duration and updates
 * the start and end time labels. It also switches the play/pause icons and the range bar's
 * visibility, and moves both bars to the current position. Nothing happens while the media player
 * is null or its duration is not positive. rangeEnabled turns range handling on, and cutoutMode
 * picks between looping inside the trim range and skipping over the cut-out range. Slider indices
 * are compared directly with millisecond positions.
 */
package app.editor.playback;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.third_party.third_party_videorangeslider.RangeSlider;

import app.ui.ProgressTimer;
import app.ui.binding.EditVideoBindingBase;
import app.util.NavUtils;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class PlaybackProgressListener implements ProgressTimer.TickListener {

    public final EditVideoFragment editor;

    @Override
    public final void onTick(long time) {
        long currentPosition;
        SimpleExoPlayer mediaPlayer = this.editor.mediaPlayer;
        if (mediaPlayer != null) {
            if (mediaPlayer != null) {
                currentPosition = mediaPlayer.getCurrentPosition();
            } else {
                currentPosition = 0;
            }
            SimpleExoPlayer mediaPlayer2 = this.editor.mediaPlayer;
            long duration = mediaPlayer2 != null ? mediaPlayer2.getDuration() : 0;
            // ExoPlayer reports an unknown duration as a negative constant (C.TIME_UNSET), and
            // this check rejects it along with 0. The whole tick is then skipped.
            if (duration > 0) {
                // Jump back to the left handle once playback passes the right handle
                EditVideoFragment rangeEditor = this.editor;
                // cutoutMode is a single boolean, so at most one of the two range blocks acts on a
                // tick. Both use the position read before any seek.
                if (rangeEditor.rangeEnabled && !rangeEditor.cutoutMode) {
                    EditVideoBindingBase rangeBinding = rangeEditor.binding;
                    RangeSlider rangeSlider;
                    // A missing binding or slider gives a right index of 0. For example, with no
                    // slider and a position of 500, the player jumps back to the left fallback of
                    // 0.
                    int rightIndex = (rangeBinding != null && (rangeSlider = rangeBinding.rangeSlider) != null) ? rangeSlider.getRightIndex() : 0;
                    // The test is strictly greater than. With handles at 2000 and 8000, position
                    // 8000 keeps playing, while 8001 seeks back to 2000.
                    if (currentPosition > ((long) rightIndex)) {
                        EditVideoFragment seekEditor = this.editor;
                        SimpleExoPlayer seekPlayer = seekEditor.mediaPlayer;
                        if (seekPlayer != null) {
                            EditVideoBindingBase seekBinding = seekEditor.binding;
                            RangeSlider seekSlider;
                            seekPlayer.seekTo((seekBinding != null && (seekSlider = seekBinding.rangeSlider) != null) ? seekSlider.getLeftIndex() : 0);
                        }
                    }
                }
                // Jump past the cut-out range while playing inside it
                EditVideoFragment cutoutEditor = this.editor;
                if (cutoutEditor.rangeEnabled && cutoutEditor.cutoutMode) {
                    EditVideoBindingBase cutoutBinding = cutoutEditor.binding;
                    RangeSlider cutoutSlider;
                    int cutoutLeft = (cutoutBinding != null && (cutoutSlider = cutoutBinding.cutoutRangeSlider) != null) ? cutoutSlider.getLeftIndex() : 0;
                    // Both ends of the cut-out test are inclusive. With handles at 3000 and 5000,
                    // any position from 3000 through 5000 seeks to 5000, so playback resumes at
                    // the right handle.
                    if (currentPosition >= ((long) cutoutLeft)) {
                        EditVideoBindingBase cutoutBinding2 = this.editor.binding;
                        RangeSlider cutoutSlider2;
                        int cutoutRight = (cutoutBinding2 != null && (cutoutSlider2 = cutoutBinding2.cutoutRangeSlider) != null) ? cutoutSlider2.getRightIndex() : 0;
                        if (currentPosition <= ((long) cutoutRight)) {
                            EditVideoFragment seekEditor = this.editor;
                            SimpleExoPlayer seekPlayer = seekEditor.mediaPlayer;
                            if (seekPlayer != null) {
                                EditVideoBindingBase seekBinding = seekEditor.binding;
                                RangeSlider seekSlider;
                                seekPlayer.seekTo((seekBinding != null && (seekSlider = seekBinding.cutoutRangeSlider) != null) ? seekSlider.getRightIndex() : 0);
                            }
                        }
                    }
                }
                EditVideoBindingBase editVideoBindingBase = this.editor.binding;
                if (editVideoBindingBase != null) {
                    SeekBar seekBar = editVideoBindingBase.rangeSeekBar;
                    if (seekBar != null) {
                        // Max is reset on every tick from the duration, so a 90-second clip gives
                        // a max of 90000. The long-to-int cast keeps only the low 32 bits, which
                        // matters only for durations beyond about 24 days.
                        seekBar.setMax((int) duration);
                    }
                }
                EditVideoBindingBase editVideoBindingBase2 = this.editor.binding;
                if (editVideoBindingBase2 != null) {
                    SeekBar seekBar2 = editVideoBindingBase2.seekBarEdit;
                    if (seekBar2 != null) {
                        seekBar2.setMax((int) duration);
                    }
                }
                EditVideoBindingBase editVideoBindingBase3 = this.editor.binding;
                TextView startTimeText;
                if (!(editVideoBindingBase3 == null || (startTimeText = editVideoBindingBase3.startTimeText) == null)) {
                    // Both labels use NavUtils.formatMillis on the raw millisecond values, so they
                    // refresh on every tick.
                    startTimeText.setText(NavUtils.formatMillis(currentPosition));
                }
                EditVideoBindingBase editVideoBindingBase4 = this.editor.binding;
                TextView endTimeText;
                if (!(editVideoBindingBase4 == null || (endTimeText = editVideoBindingBase4.endTimeText) == null)) {
                    endTimeText.setText(NavUtils.formatMillis(duration));
                }
                SimpleExoPlayer mediaPlayer3 = this.editor.mediaPlayer;
                // A null mediaPlayer takes the paused branch. INVISIBLE keeps the bar's space.
                if (mediaPlayer3 == null || !mediaPlayer3.getPlayWhenReady()) {
                    EditVideoBindingBase editVideoBindingBase5 = this.editor.binding;
                    SeekBar seekBar3;
                    if (!(editVideoBindingBase5 == null || (seekBar3 = editVideoBindingBase5.rangeSeekBar) == null)) {
                        seekBar3.setVisibility(View.INVISIBLE);
                    }
                    EditVideoBindingBase editVideoBindingBase6 = this.editor.binding;
                    AppCompatImageView appCompatImageView2;
                    if (!(editVideoBindingBase6 == null || (appCompatImageView2 = editVideoBindingBase6.playVideoButton) == null)) {
                        appCompatImageView2.setImageResource(R.drawable.vc_ic_play_edit);
                    }
                    EditVideoBindingBase editVideoBindingBase7 = this.editor.binding;
                    AppCompatImageView appCompatImageView;
                    if (!(editVideoBindingBase7 == null || (appCompatImageView = editVideoBindingBase7.playTrimCutButton) == null)) {
                        appCompatImageView.setImageResource(R.drawable.vc_ic_play_edit);
                    }
                } else {
                    // While playing, the range bar is shown and both play buttons show the pause
                    // icon. This mirrors the paused branch above.
                    EditVideoBindingBase editVideoBindingBase8 = this.editor.binding;
                    SeekBar seekBar4;
                    if (!(editVideoBindingBase8 == null || (seekBar4 = editVideoBindingBase8.rangeSeekBar) == null)) {
                        seekBar4.setVisibility(View.VISIBLE);
                    }
                    EditVideoBindingBase editVideoBindingBase9 = this.editor.binding;
                    AppCompatImageView appCompatImageView4;
                    if (!(editVideoBindingBase9 == null || (appCompatImageView4 = editVideoBindingBase9.playVideoButton) == null)) {
                        appCompatImageView4.setImageResource(R.drawable.vc_ic_pause_edit);
                    }
                    EditVideoBindingBase editVideoBindingBase10 = this.editor.binding;
                    AppCompatImageView appCompatImageView3;
                    if (!(editVideoBindingBase10 == null || (appCompatImageView3 = editVideoBindingBase10.playTrimCutButton) == null)) {
                        appCompatImageView3.setImageResource(R.drawable.vc_ic_pause_edit);
                    }
                }
                EditVideoBindingBase editVideoBindingBase11 = this.editor.binding;
                SeekBar seekBar5;
                if (!(editVideoBindingBase11 == null || (seekBar5 = editVideoBindingBase11.seekBarEdit) == null)) {
                    // Progress is set after the max, and SeekBar clamps progress to its max.
                    // Setting them in this order lets a position up to the new duration fit on the
                    // same tick.
                    seekBar5.setProgress((int) currentPosition);
                }
                EditVideoBindingBase editVideoBindingBase12 = this.editor.binding;
                SeekBar seekBar6;
                if (editVideoBindingBase12 != null && (seekBar6 = editVideoBindingBase12.rangeSeekBar) != null) {
                    seekBar6.setProgress((int) currentPosition);
                }
            }
        }
    }

    public PlaybackProgressListener(EditVideoFragment editVideoFragment) {
        this.editor = editVideoFragment;
    }
}
