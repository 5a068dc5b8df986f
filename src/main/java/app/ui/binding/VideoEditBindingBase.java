/*
 * Declares the eighteen typed views of the video edit layout and the EditViewModel field that
 * VideoEditBinding reads in executeBindings. The constructor forwards the binding component, the
 * root and the local field count to ViewDataBinding and stores each view in the order given. A
 * subclass must therefore pass its mapped views in exactly this parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.video.editor.videotomp3.edit.EditViewModel;

import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.luza.videocutbar.VideoCutBar;

public abstract class VideoEditBindingBase extends ViewDataBinding {
    /**
     * Public and directly writable, but only setViewModel in a subclass also marks the binding
     * dirty; assigning this field alone does not update the preview icon.
     */
    public EditViewModel mViewModel;

    public final ImageClickAnimView btnBack;
    public final Button btnConvert;
    public final ConstraintLayout clCutContainer;
    public final FrameLayout container;
    public final ConstraintLayout flBottom;
    public final Guideline guideline;
    public final Guideline guideline2;
    public final ImageClickAnimView imgPreview;
    public final RelativeLayout layoutControl;
    public final View loading;
    public final PlayerView playerView;
    public final SeekBar seekBarEdit;
    public final RelativeLayout toolBar;
    public final TextView txtDuration;
    public final TextView txtEndEdit;
    public final TextView txtStartEdit;
    public final TextView txtVideoSize;
    public final VideoCutBar vcb;
    /**
     * localFieldCount sizes the observer table in ViewDataBinding; VideoEditBinding passes 1 for
     * its single isPlaying LiveData. Several parameters share a type (two Guidelines, two
     * ConstraintLayouts, four TextViews), so a swapped pair still compiles.
     */
    public VideoEditBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageClickAnimView btnBack
        , Button btnConvert
        , ConstraintLayout clCutContainer
        , FrameLayout container
        , ConstraintLayout flBottom
        , Guideline guideline
        , Guideline guideline2
        , ImageClickAnimView imgPreview
        , RelativeLayout layoutControl
        , View loading
        , PlayerView playerView
        , SeekBar seekBarEdit
        , RelativeLayout toolBar
        , TextView txtDuration
        , TextView txtEndEdit
        , TextView txtStartEdit
        , TextView txtVideoSize
        , VideoCutBar vcb
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.btnConvert = btnConvert;
        this.clCutContainer = clCutContainer;
        this.container = container;
        this.flBottom = flBottom;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.imgPreview = imgPreview;
        this.layoutControl = layoutControl;
        this.loading = loading;
        this.playerView = playerView;
        this.seekBarEdit = seekBarEdit;
        this.toolBar = toolBar;
        this.txtDuration = txtDuration;
        this.txtEndEdit = txtEndEdit;
        this.txtStartEdit = txtStartEdit;
        this.txtVideoSize = txtVideoSize;
        this.vcb = vcb;
    }

    /**
     * VideoEditBinding implements this by storing the model, setting its dirty bit and requesting
     * a rebind.
     */
    public abstract void setViewModel(EditViewModel ViewModel);
}
