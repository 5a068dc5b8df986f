/*
 * Seeks the select screen's video player when the user drags the seek bar. Touch start and stop
 * are ignored.
 */
package app.select.coroutine;

import android.widget.SeekBar;

import com.telmevel.androidvideoeditor.main_ui.selects.SelectVideoTypeOneFragment;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;

public final class SelectSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SelectVideoTypeOneFragment fragment;

    public SelectSeekListener(SelectVideoTypeOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user changes seek; progress set from code arrives with fromUser false and is
        // skipped. Unlike the preview seek listener, no position is written to a view model.
        if (fromUser) {
            AppPlayer player = this.fragment.videoPlayer;
            player.seekTo((long) progress, this.fragment.videoPlayer.isPlaying());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
