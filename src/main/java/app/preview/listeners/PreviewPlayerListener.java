/*
 * Keeps the preview's seek bar and time labels in step with the player's callbacks, and starts
 * playback again each time the player reports completion. Views are looked up through
 * findViewCached, and each is updated only when it is found, so a missing view is skipped rather
 * than failing.
 */
package app.preview.listeners;

import android.widget.SeekBar;
import android.widget.TextView;

import com.telmevel.androidvideoeditor.main_ui.preview.AlroLioPreviewVideoFragment;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;

import app.base.ViewIds;
import app.util.TimeFormatter;

public final class PreviewPlayerListener implements AppPlayer.PlayerListener {
    public final AlroLioPreviewVideoFragment fragment;

    public PreviewPlayerListener(AlroLioPreviewVideoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Play, pause and release events need no view changes here; only position updates and
     * completion touch the UI.
     */
    @Override public void onPlay() {
    }

    @Override public void onPause() {
    }

    @Override
    public void onCompletion() {
        // The seek bar's max and the end label are set from the player's duration at completion.
        // For example, a duration of 5000 gives a max of 5000 and an end label showing
        // TimeFormatter's text for 5000.
        long duration = this.fragment.player.duration;
        SeekBar seekBar = (SeekBar) this.fragment.findViewCached(ViewIds.seekBar);
        if (seekBar != null) {
            seekBar.setMax((int) duration);
        }
        TextView txtTimeEnd = (TextView) this.fragment.findViewCached(ViewIds.txtTimeEnd);
        if (txtTimeEnd != null) {
            txtTimeEnd.setText(TimeFormatter.format(duration));
        }
        // Playback is started again right after completion, with audio focus requested, matching
        // the click listener's play branch.
        this.fragment.player.play();
        AlroLioPreviewVideoFragment fragment = this.fragment;
        fragment.requestAudioFocus();
    }

    @Override
    public void onPositionChanged(long position) {
        SeekBar seekBar = (SeekBar) this.fragment.findViewCached(ViewIds.seekBar);
        if (seekBar != null) {
            // Each position update sets both the bar progress and the start label, so the bar and
            // the elapsed text move together.
            seekBar.setProgress((int) position);
        }
        TextView txtTimeStart = (TextView) this.fragment.findViewCached(ViewIds.txtTimeStart);
        if (txtTimeStart != null) {
            txtTimeStart.setText(TimeFormatter.format(position));
        }
    }

    @Override public void onRelease() {
    }
}
