/*
 * Passes seek bar drags on the success screen to the fragment's access$updateSeekPosition; touch
 * start and stop only check that the argument is non-null.
 */
package app.video.mp3;

import android.widget.SeekBar;

import com.telmevel.androidvideoeditor.videomp3.SuccessFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener{
    public final SuccessFragment fragment;

   public SeekBarListener(SuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Only user changes are forwarded; the setProgress calls from PlaybackProgressRunnable
        // arrive with fromUser false and are not passed on.
        if (fromUser) {
            SuccessFragment.access$updateSeekPosition(fragment, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
