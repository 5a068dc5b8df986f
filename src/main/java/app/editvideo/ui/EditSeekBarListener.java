/*
 * Lets the edit seek bar drive the editor. A user drag seeks the host fragment and updates the
 * start-time label, while touch start and stop do nothing beyond null checks.
 */
package app.editvideo.ui;

import android.widget.SeekBar;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

import app.util.NavUtils;

public final class EditSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EditVideoFragment host;

    public EditSeekBarListener(EditVideoFragment editVideoFragment) {
        this.host = editVideoFragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Progress set by code, such as PlaybackProgressListener's setProgress on each tick,
        // arrives with fromUser false, so it never feeds back into a seek.
        if (fromUser) {
            // Progress is in milliseconds because the bar's max is the player duration, so
            // dragging to 1500 seeks to 1500 ms and shows that time.
            EditVideoFragment.access$seekEditor(this.host, (long) progress, true);
            TextView textView = EditVideoFragment.access$getBinding(this.host).txtStartEdit;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.txtStartEdit");
            textView.setText(NavUtils.formatMillis((long) progress));
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
