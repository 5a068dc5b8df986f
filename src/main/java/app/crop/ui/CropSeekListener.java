/*
 * Seeks the fragment's player while the user drags the seek bar; progress set from code (fromUser
 * false) never seeks. Progress is passed unchanged as the seek target, so the bar's range must
 * match the player's position scale.
 */
package app.crop.ui;

import android.widget.SeekBar;

import com.telmevel.androidvideoeditor.videocrop.ui.VideoCropFragment;

import app.player.PlayerController;

public final class CropSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoCropFragment fragment;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            PlayerController playerController = this.fragment.player;
            if (playerController != null) {
                playerController.seekTo(progress);
            }

        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public CropSeekListener(VideoCropFragment fragment) {
        this.fragment = fragment;
    }
}
