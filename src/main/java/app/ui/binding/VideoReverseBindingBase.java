/*
 * Declares the typed views of the video reverse screen, including the player, the cut bar, two
 * custom seek bars besides the plain one, and the start, end, duration, size and speed labels,
 * plus an EditorViewModel slot set through the abstract setViewModel. The constructor forwards the
 * binding component, the root and the local field count to ViewDataBinding. It then assigns each
 * of its thirty-three view parameters to the field of the same name. One view is also exposed
 * under a second name, so both fields refer to the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.EditorViewModel;

import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.telmevel.androidvideoeditor.videoreverse.view.IndicatorSeekBar;
import com.telmevel.androidvideoeditor.videoreverse.view.RadiusSeekBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.luza.videocutbar.VideoCutBar;

public abstract class VideoReverseBindingBase extends ViewDataBinding {
    /**
     * Not final and not assigned in this class, so it is null until a value is stored.
     */
    public EditorViewModel viewModel;

    public final ImageClickAnimView btnBack;
    public final Button btnSave;
    public final ConstraintLayout layoutBottom;
    public final FrameLayout flContainer;
    public final ConstraintLayout layoutControl;
    public final Guideline guideline;
    public final Guideline guideline2;
    public final ImageClickAnimView imgPlay;
    public final ImageView imgThumbnail;
    public final IndicatorSeekBar seekBarIndicator;
    public final RelativeLayout layoutTop;
    public final RelativeLayout layoutPreview;
    public final LinearLayout layoutProgress;
    public final View viewOverlay;
    public final PlayerView playerView;
    public final RelativeLayout layoutLeft;
    public final RelativeLayout layoutRight;
    public final RelativeLayout layoutStart;
    public final RelativeLayout layoutEnd;
    public final RadiusSeekBar seekBarRadius;
    public final SeekBar seekBar;
    public final RelativeLayout layoutBar;
    public final TextView tvStart;
    public final TextView tvEnd;
    public final TextView tvDuration;
    public final TextView tvSize;
    public final TextView tvSpeed;
    public final TextView tvTitle;
    public final TextView tvHint;
    public final VideoCutBar videoCutBar;
    public final View viewStart;
    public final View viewEnd;
    public final View viewCenter;
    /** The loading overlay (id loading); the same view as viewOverlay. */
    public final View loading;
    /**
     * Parameters are positional, and many share a type, such as seven RelativeLayouts, seven
     * TextViews and four plain Views. A subclass that swaps two of them still compiles but binds
     * the wrong views, so its argument order must match this list.
     */
    public VideoReverseBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageClickAnimView btnBack
        , Button btnSave
        , ConstraintLayout layoutBottom
        , FrameLayout flContainer
        , ConstraintLayout layoutControl
        , Guideline guideline
        , Guideline guideline2
        , ImageClickAnimView imgPlay
        , ImageView imgThumbnail
        , IndicatorSeekBar seekBarIndicator
        , RelativeLayout layoutTop
        , RelativeLayout layoutPreview
        , LinearLayout layoutProgress
        , View viewOverlay
        , PlayerView playerView
        , RelativeLayout layoutLeft
        , RelativeLayout layoutRight
        , RelativeLayout layoutStart
        , RelativeLayout layoutEnd
        , RadiusSeekBar seekBarRadius
        , SeekBar seekBar
        , RelativeLayout layoutBar
        , TextView tvStart
        , TextView tvEnd
        , TextView tvDuration
        , TextView tvSize
        , TextView tvSpeed
        , TextView tvTitle
        , TextView tvHint
        , VideoCutBar videoCutBar
        , View viewStart
        , View viewEnd
        , View viewCenter
    ) {
        // localFieldCount sizes the table of observed fields in ViewDataBinding; a subclass
        // passing N can register local field ids 0 to N-1.
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.layoutBottom = layoutBottom;
        this.flContainer = flContainer;
        this.layoutControl = layoutControl;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.imgPlay = imgPlay;
        this.imgThumbnail = imgThumbnail;
        this.seekBarIndicator = seekBarIndicator;
        this.layoutTop = layoutTop;
        this.layoutPreview = layoutPreview;
        this.layoutProgress = layoutProgress;
        this.viewOverlay = viewOverlay;
        this.playerView = playerView;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.layoutStart = layoutStart;
        this.layoutEnd = layoutEnd;
        this.seekBarRadius = seekBarRadius;
        this.seekBar = seekBar;
        this.layoutBar = layoutBar;
        this.tvStart = tvStart;
        this.tvEnd = tvEnd;
        this.tvDuration = tvDuration;
        this.tvSize = tvSize;
        this.tvSpeed = tvSpeed;
        this.tvTitle = tvTitle;
        this.tvHint = tvHint;
        this.videoCutBar = videoCutBar;
        this.viewStart = viewStart;
        this.viewEnd = viewEnd;
        this.viewCenter = viewCenter;
        // Filled from the viewOverlay parameter rather than from an argument of its own, so a
        // subclass has no slot for a separate loading view.
        this.loading = viewOverlay;
    }

    /**
     * A concrete binding implements this. In VideoEditBinding the matching method stores the
     * model, sets a dirty bit and requests a rebind.
     */
    public abstract void setViewModel(EditorViewModel ViewModel);
}
