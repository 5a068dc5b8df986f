/*
 * Declares the base binding for a video preview player. It holds final references to the ExoPlayer
 * PlayerView, the play, share, back and delete buttons, a seek bar and two time labels, plus the
 * preview view model slot filled by setPlayerViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.google.android.exoplayer2.ui.PlayerView;

import app.preview.viewmodel.PreviewViewModel;

public abstract class VideoPlayerBinding
  extends ViewDataBinding
{
  public final ImageClickAnimView btnShare;
  public final ImageClickAnimView imgBack;
  public final ImageClickAnimView imgDelete;
  /**
   * Set by setPlayerViewModel in VideoPlayerBindingImpl and read there when bindings run.
   */
  public PreviewViewModel mPlayerViewModel;
  public final ImageClickAnimView playButton;
  public final SeekBar seekBar;
  public final TextView timerEdit;
  public final TextView totalDuration;
  public final PlayerView videoViewPRV;
  
  public VideoPlayerBinding(Object bindingComponent, View root, int localFieldCount, ImageClickAnimView btnShare, ImageClickAnimView imgBack, ImageClickAnimView imgDelete, ImageClickAnimView playButton, SeekBar seekBar, TextView timerEdit, TextView totalDuration, PlayerView videoViewPRV)
  {
    super(bindingComponent, root, localFieldCount);
    this.btnShare = btnShare;
    this.imgBack = imgBack;
    this.imgDelete = imgDelete;
    this.playButton = playButton;
    this.seekBar = seekBar;
    this.timerEdit = timerEdit;
    this.totalDuration = totalDuration;
    this.videoViewPRV = videoViewPRV;
  }
  
  /**
   * VideoPlayerBindingImpl stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setPlayerViewModel(PreviewViewModel viewModel);
}
