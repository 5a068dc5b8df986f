/*
 * Drives the select screen's seek bar and time labels from the video player's callbacks, and
 * starts playback again when the player completes. Views come from the fragment's binding and are
 * checked as non-null, so a missing view throws instead of being skipped.
 */
package app.select.coroutine;

import android.widget.SeekBar;
import android.widget.TextView;

import com.telmevel.androidvideoeditor.main_ui.selects.SelectVideoTypeOneFragment;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;

import app.util.TimeFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class SelectPlayerListener implements AppPlayer.PlayerListener {
    public final SelectVideoTypeOneFragment fragment;

    public SelectPlayerListener(SelectVideoTypeOneFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Play, pause and release need no view updates here.
     */
    @Override
    public void onPlay() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onCompletion() {
        // At completion, the bar max and the end label both take the player's duration. For
        // example, a duration of 90000 sets the max to 90000, and the label shows TimeFormatter's
        // text for 90000.
        long duration = this.fragment.videoPlayer.duration;
        SeekBar seekBarSelect = SelectVideoTypeOneFragment.getBinding(this.fragment).seekBarSelect;
        Intrinsics.checkNotNullExpressionValue(seekBarSelect, "binding.seekBarSelect");
        seekBarSelect.setMax((int) duration);
        TextView mTimeVideoEnd = SelectVideoTypeOneFragment.getBinding(this.fragment).mTimeVideoEnd;
        Intrinsics.checkNotNullExpressionValue(mTimeVideoEnd, "binding.mTimeVideoEnd");
        mTimeVideoEnd.setText(TimeFormatter.format(duration));
        // Playback starts again right after completion and audio focus is requested, as the
        // preview listener does.
        this.fragment.videoPlayer.play();
        this.fragment.requestAudioFocus();
    }

    @Override
    public void onPositionChanged(long position) {
        // Each position update sets the bar progress and the start label. Because this progress
        // comes from code, a seek listener that checks fromUser, like SelectSeekListener, does not
        // seek back.
        SeekBar seekBarSelect = SelectVideoTypeOneFragment.getBinding(this.fragment).seekBarSelect;
        Intrinsics.checkNotNullExpressionValue(seekBarSelect, "binding.seekBarSelect");
        seekBarSelect.setProgress((int) position);
        TextView mTimeVideoStart = SelectVideoTypeOneFragment.getBinding(this.fragment).mTimeVideoStart;
        Intrinsics.checkNotNullExpressionValue(mTimeVideoStart, "binding.mTimeVideoStart");
        mTimeVideoStart.setText(TimeFormatter.format(position));
    }

    @Override
    public void onRelease() {
    }
}
