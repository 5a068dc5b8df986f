/*
 * Holds the views of a video editing screen. These include a preview frame with a play control and
 * a seek bar between start and end time labels, a row of function tiles with done buttons, and
 * speed, effect and extract panels with their own labels. There is also a range slider and marker
 * view beside a thumbnail RecyclerView, plus an included music list binding. The constructor
 * stores every view and registers the included binding as contained, so that child binding rebinds
 * through this one. Subclasses supply all views positionally in one long argument list.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.third_party.repo.BubbleSeekBar;
import com.telmevel.androidvideoeditor.third_party.videorangeslider.MarkerView;
import com.telmevel.androidvideoeditor.third_party.videorangeslider.RangeSlider;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.telmevel.androidvideoeditor.videoslowmotion.helpers.LayoutClickAnimView;
import com.telmevel.androidvideoeditor.videoslowmotion.ui.widget.ImageSelected;

public abstract class VideoEditBaseBinding extends ViewDataBinding {
  @NonNull
  public final BubbleSeekBar speedSeekBar;

  @NonNull
  public final AppCompatButton addMusicButton;

  @NonNull
  public final Button saveButton;

  /**
   * There are four done controls, named for effect, music, mute and trim. All of them are
   * AppCompatImageView, not Button.
   */
  @NonNull
  public final AppCompatImageView doneEffectButton;

  @NonNull
  public final AppCompatImageView doneMusicButton;

  @NonNull
  public final AppCompatImageView doneMuteButton;

  @NonNull
  public final AppCompatImageView doneTrimButton;

  /**
   * This is a child binding, not a view: the music list layout included inside this one. It must
   * be non-null, because the constructor registers it as contained right after storing it.
   */
  @NonNull
  public final MusicListBaseBinding includedMusicFunc;

  /**
   * funExtractView, funMusicView, funEffectView and funMuteView are LayoutClickAnimView tiles,
   * while funSpeedLayout between them is a plain RelativeLayout.
   */
  @NonNull
  public final LayoutClickAnimView funExtractView;

  @NonNull
  public final RelativeLayout funSpeedLayout;

  @NonNull
  public final LayoutClickAnimView funMusicView;

  @NonNull
  public final LayoutClickAnimView funEffectView;

  @NonNull
  public final LayoutClickAnimView funMuteView;

  @NonNull
  public final ImageClickAnimView backEditView;

  @NonNull
  public final ImageClickAnimView imgControlView;

  @NonNull
  public final AppCompatImageView imgDoneView;

  @NonNull
  public final ImageSelected imgMuteView;

  @NonNull
  public final RelativeLayout relativeExtractLayout;

  @NonNull
  public final LinearLayout funSpeedContent;

  @NonNull
  public final LinearLayout makingSpeedContainer;

  @NonNull
  public final ImageClickAnimView mainBackView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * markerView and rangeSlider come from the videorangeslider package; they are separate from the
   * plain seekBarEdit and the BubbleSeekBar speedSeekBar.
   */
  @NonNull
  public final MarkerView markerView;

  @NonNull
  public final FrameLayout previewFrame;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final ConstraintLayout extractLayout;

  @NonNull
  public final RecyclerView loadImageList;

  @NonNull
  public final SeekBar seekBarEdit;

  @NonNull
  public final RelativeLayout layoutSeekbar;

  @NonNull
  public final TextView txtEffectAdd;

  @NonNull
  public final TextView txtEffectRemove;

  @NonNull
  public final TextView txtSpeedSlow;

  @NonNull
  public final TextView txtStartEdit;

  @NonNull
  public final TextView txtEndEdit;

  @NonNull
  public final TextView txtSpeedStart;

  @NonNull
  public final TextView txtSpeedEnd;

  @NonNull
  public final TextView txtExtractStart;

  @NonNull
  public final TextView txtExtractEnd;

  @NonNull
  public final TextView txtExtractDuration;

  @NonNull
  public final TextView txtExtract;

  /**
   * This holds a RelativeLayout, not a TextView, so code must not cast it to TextView.
   */
  @NonNull
  public final RelativeLayout txtTimeEdit;

  /**
   * Parameters appear in field order, and a subclass fills them positionally from its slots.
   * Inserting a view therefore means changing every caller at the same position. Many neighbours
   * share a type, so a swap between them compiles and only shows up as the wrong view on screen.
   */
  public VideoEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleSeekBar speedSeekBar, AppCompatButton addMusicButton, Button saveButton,
      AppCompatImageView doneEffectButton, AppCompatImageView doneMusicButton,
      AppCompatImageView doneMuteButton, AppCompatImageView doneTrimButton,
      MusicListBaseBinding includedMusicFunc, LayoutClickAnimView funExtractView,
      RelativeLayout funSpeedLayout, LayoutClickAnimView funMusicView,
      LayoutClickAnimView funEffectView, LayoutClickAnimView funMuteView,
      ImageClickAnimView backEditView, ImageClickAnimView imgControlView,
      AppCompatImageView imgDoneView, ImageSelected imgMuteView,
      RelativeLayout relativeExtractLayout, LinearLayout funSpeedContent,
      LinearLayout makingSpeedContainer, ImageClickAnimView mainBackView, TextView titleTextView,
      LinearLayout mainLayout, MarkerView markerView, FrameLayout previewFrame,
      RangeSlider rangeSlider, ConstraintLayout extractLayout, RecyclerView loadImageList,
      SeekBar seekBarEdit, RelativeLayout layoutSeekbar, TextView txtEffectAdd,
      TextView txtEffectRemove, TextView txtSpeedSlow, TextView txtStartEdit, TextView txtEndEdit,
      TextView txtSpeedStart, TextView txtSpeedEnd, TextView txtExtractStart,
      TextView txtExtractEnd, TextView txtExtractDuration, TextView txtExtract,
      RelativeLayout txtTimeEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speedSeekBar = speedSeekBar;
    this.addMusicButton = addMusicButton;
    this.saveButton = saveButton;
    this.doneEffectButton = doneEffectButton;
    this.doneMusicButton = doneMusicButton;
    this.doneMuteButton = doneMuteButton;
    this.doneTrimButton = doneTrimButton;
    this.includedMusicFunc = includedMusicFunc;
    // This must follow the assignment above, because it passes the field just set. It marks the
    // included binding as owned by this one, so the child's rebind requests run through this
    // binding's rebind.
    setContainedBinding(this.includedMusicFunc);
    this.funExtractView = funExtractView;
    this.funSpeedLayout = funSpeedLayout;
    this.funMusicView = funMusicView;
    this.funEffectView = funEffectView;
    this.funMuteView = funMuteView;
    this.backEditView = backEditView;
    this.imgControlView = imgControlView;
    this.imgDoneView = imgDoneView;
    this.imgMuteView = imgMuteView;
    this.relativeExtractLayout = relativeExtractLayout;
    this.funSpeedContent = funSpeedContent;
    this.makingSpeedContainer = makingSpeedContainer;
    this.mainBackView = mainBackView;
    this.titleTextView = titleTextView;
    this.mainLayout = mainLayout;
    this.markerView = markerView;
    this.previewFrame = previewFrame;
    this.rangeSlider = rangeSlider;
    this.extractLayout = extractLayout;
    this.loadImageList = loadImageList;
    this.seekBarEdit = seekBarEdit;
    this.layoutSeekbar = layoutSeekbar;
    this.txtEffectAdd = txtEffectAdd;
    this.txtEffectRemove = txtEffectRemove;
    this.txtSpeedSlow = txtSpeedSlow;
    this.txtStartEdit = txtStartEdit;
    this.txtEndEdit = txtEndEdit;
    this.txtSpeedStart = txtSpeedStart;
    this.txtSpeedEnd = txtSpeedEnd;
    this.txtExtractStart = txtExtractStart;
    this.txtExtractEnd = txtExtractEnd;
    this.txtExtractDuration = txtExtractDuration;
    this.txtExtract = txtExtract;
    this.txtTimeEdit = txtTimeEdit;
  }
}
