/*
 * Declares the typed views of the player screen layout for a concrete binding to fill, plus a slot
 * for a VideoPreviewFragment.PlaybackControls view model. The constructor stores each view once
 * under its own name and stores four of them again under a second name, so both names refer to the
 * same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.player.VideoPreviewFragment;

import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerBindingBase extends ViewDataBinding {
    /**
     * Not final and never assigned in this class, so it is null until something sets it.
     */
    public VideoPreviewFragment.PlaybackControls viewModel;

    public final ImageClickAnimView btnBack;
    public final ImageClickAnimView btnSave;
    public final SeekBar seekBar;
    public final TextView tvStart;
    public final TextView tvEnd;
    public final TextView tvDuration;
    public final PlayerView playerView;
    // The same views under the names VideoPreviewFragment reads
    public final SeekBar seekbarPRV;
    public final PlayerView videoViewPRV;
    public final TextView txtTimeStart;
    public final TextView txtTimeEnd;
    /**
     * localFieldCount sizes the table of observed fields in ViewDataBinding; the views are
     * positional and must be passed in this order.
     */
    public PlayerBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageClickAnimView btnBack
        , ImageClickAnimView btnSave
        , SeekBar seekBar
        , TextView tvStart
        , TextView tvEnd
        , TextView tvDuration
        , PlayerView playerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.seekBar = seekBar;
        this.tvStart = tvStart;
        this.tvEnd = tvEnd;
        this.tvDuration = tvDuration;
        this.playerView = playerView;
        // The second names seekbarPRV, videoViewPRV, txtTimeStart and txtTimeEnd point at the same
        // views as seekBar, playerView, tvStart and tvEnd. tvDuration has no second name.
        this.seekbarPRV = seekBar;
        this.videoViewPRV = playerView;
        this.txtTimeStart = tvStart;
        this.txtTimeEnd = tvEnd;
    }

    public abstract void setViewModel(VideoPreviewFragment.PlaybackControls ViewModel);
}
