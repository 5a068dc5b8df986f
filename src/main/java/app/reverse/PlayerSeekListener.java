/*
 * Seeks the reverse screen's player to the seek bar's progress, with true as the second argument.
 * Only user changes trigger a seek, so progress set by code does not feed back into another seek.
 */
package app.reverse;

import android.widget.SeekBar;

import com.telmevel.androidvideoeditor.videoreverse.VideoReverseFragment;

public final class PlayerSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoReverseFragment fragment;

    public PlayerSeekListener(VideoReverseFragment seekFragment) {
        this.fragment = seekFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && fragment.player != null) {
            fragment.player.seekTo(progress, true);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
