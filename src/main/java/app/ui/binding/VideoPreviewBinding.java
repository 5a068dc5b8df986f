/*
 * Base binding for the video preview screen. It exposes the player view, its seek bar, the time
 * labels, the back and play buttons, the title label and the surrounding layouts as final fields
 * set once by the subclass constructor. The DialogViewModel is kept in mViewModel and must be
 * supplied through setViewModel, which subclasses implement to store it and schedule a rebind.
 * There is no getter, so code that needs the model reads the field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.DialogViewModel;

import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageClickAnimView backButton;

  @NonNull
  public final ImageClickAnimView playButton;

  @NonNull
  public final RelativeLayout appBarLayout;

  @NonNull
  public final LinearLayout controllerLayout;

  @NonNull
  public final LinearLayout playerLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView titleText;

  /**
   * Null until setViewModel runs; the subclass's bind pass then passes null values on to the
   * views.
   */
  public DialogViewModel mViewModel;

  public VideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageClickAnimView backButton, ImageClickAnimView playButton, RelativeLayout appBarLayout,
      LinearLayout controllerLayout, LinearLayout playerLayout, PlayerView playerView,
      AppCompatSeekBar seekBar, TextView currentTimeText, TextView durationText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.playButton = playButton;
    this.appBarLayout = appBarLayout;
    this.controllerLayout = controllerLayout;
    this.playerLayout = playerLayout;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.currentTimeText = currentTimeText;
    this.durationText = durationText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable DialogViewModel viewModel);
}
