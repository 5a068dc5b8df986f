/*
 * Holds the views of one music row: an animation view, an image, title and artist text, a seek bar
 * with current and duration labels, previous and next buttons, a divider and two constraint
 * layouts. The constructor stores only the views. The public variable fields after them are never
 * assigned here and stay null until other code sets them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;

import app.media.Mp3Item;
import app.recycler.adapter.ItemActionListener;

public abstract class MusicItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageClickAnimView nextButton;

  @NonNull
  public final ImageClickAnimView prevButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView txtCurrent;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtArtist;

  @NonNull
  public final View divider;

  /**
   * These are plain public fields with no setters, so assigning one neither marks the binding
   * dirty nor requests a rebind, and no view changes by itself.
   */
  public Mp3Item musicModel;

  public ItemActionListener musicStatus;

  public Integer progressValue;

  public Boolean isPlaying;

  public androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged lifecycleOwner;

  /**
   * Nothing in this class observes these three Integer LiveData holders, so posting to them
   * updates no view unless other code observes them.
   */
  public androidx.lifecycle.MutableLiveData<Integer> positionLiveData;

  public androidx.lifecycle.MutableLiveData<Integer> durationLiveData;

  public androidx.lifecycle.MutableLiveData<Integer> stateLiveData;

  /**
   * A subclass must pass the views in exactly this positional order. Adjacent parameters of the
   * same type, such as the four TextViews, could be swapped without any compile error.
   */
  public MusicItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ConstraintLayout controlLayout,
      ConstraintLayout infoLayout, ImageView imageView, ImageClickAnimView nextButton,
      ImageClickAnimView prevButton, SeekBar seekBar, TextView txtCurrent, TextView txtDuration,
      TextView txtTitle, TextView txtArtist, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.controlLayout = controlLayout;
    this.infoLayout = infoLayout;
    this.imageView = imageView;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.seekBar = seekBar;
    this.txtCurrent = txtCurrent;
    this.txtDuration = txtDuration;
    this.txtTitle = txtTitle;
    this.txtArtist = txtArtist;
    this.divider = divider;
  }
}
