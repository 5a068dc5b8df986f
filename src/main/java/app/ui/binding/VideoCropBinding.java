/*
 * Declares the base binding for a video crop screen. It holds final references to the toolbar, the
 * back and save buttons, an image cropper, a video crop view, an ExoPlayer PlayerView, a seek bar,
 * the time and size labels, a crop-option list and several containers, plus the crop view model
 * slot. VideoCropBindingImpl supplies the view lookup and setCropViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.telmevel.androidvideoeditor.videocrop.view.CropVideoView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.share.viewmodel.CropStateViewModel;

public abstract class VideoCropBinding
  extends ViewDataBinding
{
  public final ImageClickAnimView btnBack;
  public final Button btnSave;
  public final FrameLayout container;
  public final CropImageView cropImageView;
  public final CropVideoView cropVideoView;
  public final FrameLayout flBottom;
  public final Guideline guideline;
  public final ImageClickAnimView imgPlay;
  public final RelativeLayout layoutControl;
  public final View loading;
  public final PlayerView playerVideoEdit;
  public final RecyclerView rcvCrop;
  public final SeekBar seekBarEdit;
  public final RelativeLayout toolBar;
  public final TextView txtEndEdit;
  public final TextView txtStartEdit;
  public final TextView txtVideoSize;
  public final FrameLayout videoContainer;
  /**
   * Holds the model last given to setCropViewModel; VideoCropBindingImpl reads it when it applies
   * bindings.
   */
  public CropStateViewModel mCropViewModel;
  
  /**
   * The subclass constructor passes in each view already cast from its mapped bindings array; this
   * constructor only stores them.
   */
  public VideoCropBinding(Object bindingComponent, View root, int localFieldCount, ImageClickAnimView btnBack, Button btnSave, FrameLayout container, CropImageView cropImageView, CropVideoView cropVideoView, FrameLayout flBottom, Guideline guideline, ImageClickAnimView imgPlay, RelativeLayout layoutControl, View loading, PlayerView playerVideoEdit, RecyclerView rcvCrop, SeekBar seekBarEdit, RelativeLayout toolBar, TextView txtEndEdit, TextView txtStartEdit, TextView txtVideoSize, FrameLayout videoContainer)
  {
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.container = container;
    this.cropImageView = cropImageView;
    this.cropVideoView = cropVideoView;
    this.flBottom = flBottom;
    this.guideline = guideline;
    this.imgPlay = imgPlay;
    this.layoutControl = layoutControl;
    this.loading = loading;
    this.playerVideoEdit = playerVideoEdit;
    this.rcvCrop = rcvCrop;
    this.seekBarEdit = seekBarEdit;
    this.toolBar = toolBar;
    this.txtEndEdit = txtEndEdit;
    this.txtStartEdit = txtStartEdit;
    this.txtVideoSize = txtVideoSize;
    this.videoContainer = videoContainer;
  }
  
  /**
   * VideoCropBindingImpl stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setCropViewModel(CropStateViewModel viewModel);
}
