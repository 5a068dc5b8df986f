/*
 * A Ticker callback that keeps the edit screen in step with the player. Each tick reads position
 * and duration from the host's player. While the range slider is shown, it loops playback back to
 * the range start once the position passes the range end. It then sets the seek bar's max and
 * progress and the elapsed and total time labels.
 */
package app.editvideo.ui;

import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ticker.Ticker;
import app.util.NavUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackProgressListener implements Ticker.TickListener {
    public final EditVideoFragment host;

    public PlaybackProgressListener(EditVideoFragment editVideoFragment) {
        this.host = editVideoFragment;
    }

    @Override // app.ticker.Ticker.TickListener
    public final void onTick(long time) {
        SimpleExoPlayer player = this.host.player;
        // This stays 0 when there is no player, and the check below then skips the whole update.
        // ExoPlayer reports an unknown duration as a negative value, which is skipped the same
        // way.
        long duration = 0;
        long currentPosition = player != null ? player.getCurrentPosition() : 0;
        SimpleExoPlayer player2 = this.host.player;
        if (player2 != null) {
            duration = player2.getDuration();
        }
        if (duration > 0) {
            ViewGroup viewGroup = EditVideoFragment.access$getBinding(this.host).rangeSlider;
            Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.rangeSlider");
            // Loop back to the range start once playback passes the selected range
            if (viewGroup.getVisibility() == 0 && currentPosition > this.host.getRangeEnd()) {
                EditVideoFragment editVideoFragment = this.host;
                editVideoFragment.seekTo(editVideoFragment.getRangeStart(), false);
            }
            SeekBar seekBar = EditVideoFragment.access$getBinding(this.host).seekBarEdit;
            Intrinsics.checkNotNullExpressionValue(seekBar, "binding.seekBarEdit");
            // Max and progress are both in milliseconds, the unit EditSeekBarListener passes to
            // the seek when the user drags.
            seekBar.setMax((int) duration);
            TextView textView = EditVideoFragment.access$getBinding(this.host).txtStartEdit;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.txtStartEdit");
            textView.setText(NavUtils.formatMillis(currentPosition));
            TextView textView2 = EditVideoFragment.access$getBinding(this.host).txtEndEdit;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.txtEndEdit");
            textView2.setText(NavUtils.formatMillis(duration));
            SeekBar seekBar2 = EditVideoFragment.access$getBinding(this.host).seekBarEdit;
            Intrinsics.checkNotNullExpressionValue(seekBar2, "binding.seekBarEdit");
            seekBar2.setProgress((int) currentPosition);
        }
    }
}
