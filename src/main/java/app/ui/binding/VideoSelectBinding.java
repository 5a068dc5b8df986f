/*
 * Base binding for the video picker screen. It holds every view the picker touches, an included
 * bottom-selection binding and the bound VideoPickerViewModel. The constructor stores each view
 * once under a descriptive field and stores thirteen of them again under a second field, so two
 * field names reach the same view object. The included binding is linked to this outer binding
 * through setContainedBinding. setViewModel is left to subclasses, and getViewModel returns the
 * field, which is null until a model is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel3.VideoPickerViewModel;

import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout emptyButtonLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final ImageClickAnimView imageButton;

  /**
   * Binding of an included layout rather than a view; the subclass forwards its lifecycle owner,
   * invalidation, pending checks and bind passes to it.
   */
  public final SlowMotionBindingBase bottomSelectLayout;

  @NonNull
  public final View loadingOverlay;

  @NonNull
  public final ImageClickAnimView backButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout duplicateLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView emptyTitleText;

  @NonNull
  public final TextView emptySubtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Written by the subclass's setViewModel and read in each bind pass.
   */
  public VideoPickerViewModel mViewModel;

  // The same views under their layout ids, as the picker and its helpers read them
  public final ConstraintLayout rootSelect;
  public final RelativeLayout mLayoutVideo;
  public final ConstraintLayout mToolbarSelect;
  public final Button mBtnNext;
  public final ImageClickAnimView mBackSelect;
  public final ConstraintLayout clBtnEmpty;
  public final RelativeLayout rlDuplicate;
  public final TextView mTextCount;
  public final ConstraintLayout clEmpty;
  public final CoordinatorLayout clRoot;
  public final SeekBar seekBarSelect;
  public final TextView mTimeVideoStart;
  public final TextView mTimeVideoEnd;

  public VideoSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emptyButtonLayout, ConstraintLayout emptyLayout,
      CoordinatorLayout coordinatorLayout, ImageView cameraImage, ImageClickAnimView imageButton,
      SlowMotionBindingBase bottomSelectLayout, View loadingOverlay, ImageClickAnimView backButton,
      Button nextButton, RelativeLayout videoLayout, TextView countText, TextView endTimeText,
      TextView startTimeText, ConstraintLayout toolbarLayout, PlayerView playerView,
      RelativeLayout duplicateLayout, ConstraintLayout contentLayout, SeekBar seekBar,
      TextView emptyTitleText, TextView emptySubtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyButtonLayout = emptyButtonLayout;
    this.emptyLayout = emptyLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.cameraImage = cameraImage;
    this.imageButton = imageButton;
    this.bottomSelectLayout = bottomSelectLayout;
    // Linked as soon as the field is set, so the included binding is attached before the subclass
    // constructor triggers its first invalidation.
    setContainedBinding(this.bottomSelectLayout);
    this.loadingOverlay = loadingOverlay;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.videoLayout = videoLayout;
    this.countText = countText;
    this.endTimeText = endTimeText;
    this.startTimeText = startTimeText;
    this.toolbarLayout = toolbarLayout;
    this.playerView = playerView;
    this.duplicateLayout = duplicateLayout;
    this.contentLayout = contentLayout;
    this.seekBar = seekBar;
    this.emptyTitleText = emptyTitleText;
    this.emptySubtitleText = emptySubtitleText;
    this.titleText = titleText;
    // These alias assignments reuse the constructor arguments, so each alias and its descriptive
    // field always reference the same view. rootSelect is the content layout; the coordinator root
    // is clRoot.
    this.rootSelect = contentLayout;
    this.mLayoutVideo = videoLayout;
    this.mToolbarSelect = toolbarLayout;
    this.mBtnNext = nextButton;
    this.mBackSelect = backButton;
    this.clBtnEmpty = emptyButtonLayout;
    this.rlDuplicate = duplicateLayout;
    this.mTextCount = countText;
    this.clEmpty = emptyLayout;
    this.clRoot = coordinatorLayout;
    this.seekBarSelect = seekBar;
    this.mTimeVideoStart = startTimeText;
    this.mTimeVideoEnd = endTimeText;
  }

  public abstract void setViewModel(@Nullable VideoPickerViewModel viewModel);

  public VideoPickerViewModel getViewModel() {
    return mViewModel;
  }
}
