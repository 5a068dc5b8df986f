/*
 * Turns user drags of the preview seek bar into player seeks and records the new position in the
 * preview view model. Touch start and stop are ignored.
 */
package app.preview.listeners;

import android.widget.SeekBar;

import com.telmevel.androidvideoeditor.main_ui.preview.AlroLioPreviewVideoFragment;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;

public final class PreviewSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AlroLioPreviewVideoFragment fragment;

    public PreviewSeekListener(AlroLioPreviewVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code arrives with fromUser false and is skipped, so position updates
        // pushed into the bar do not cause a seek back into the player.
        if (fromUser) {
            AlroLioPreviewVideoFragment.getViewModel(this.fragment).position.setValue((long) progress);
            AppPlayer player = this.fragment.player;
            // The seek target goes with the player's current playing state, read at the moment of
            // the drag.
            player.seekTo((long) progress, this.fragment.player.isPlaying());
        }
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
