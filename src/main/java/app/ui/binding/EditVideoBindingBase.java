/*
 * Holds fifty typed view references for the video editing screen. They are stored once in the
 * constructor and exposed as public final fields, so screen code can reach each view without an id
 * lookup. The concrete subclass in this package walks the inflated layout and fills an array of
 * views by slot. It then casts each slot and passes the views here in one fixed positional order.
 * Nothing is reassigned after construction, so every field keeps pointing at the same view for the
 * binding's lifetime, and the observed-field count goes straight through to ViewDataBinding.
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

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.third_party.third_party_videorangeslider.CutoutRangeSlider;
import com.telmevel.androidvideoeditor.third_party.third_party_videorangeslider.RangeSlider;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.telmevel.androidvideoeditor.utils.LayoutClickAnimView;

public abstract class EditVideoBindingBase extends ViewDataBinding {
  /**
   * Every view argument is positional and many share a type, so swapping two RelativeLayout or
   * TextView arguments still compiles but files the wrong view under each name. The argument list
   * in the implementation class must stay in exactly this order. _localFieldCount sizes the table
   * of observed objects kept by ViewDataBinding, and the implementation passes 0 because this
   * screen observes nothing.
   */
  public EditVideoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button addMusicButton, ImageClickAnimView backButton, Button changeMusicButton,
      Button removeMusicButton, ImageView doneEffectImage, ImageView doneMusicImage,
      ImageView doneMuteImage, ImageView doneTrimImage, FrameLayout trimPlayContainer,
      LayoutClickAnimView cutFunctionLayout, LayoutClickAnimView effectFunctionLayout,
      LayoutClickAnimView musicFunctionLayout, LayoutClickAnimView muteFunctionLayout,
      ImageClickAnimView doneImage, ImageClickAnimView resetImage, RelativeLayout topLayout,
      RelativeLayout bottomLayout, RelativeLayout cutLayout, RelativeLayout layoutEffect,
      RelativeLayout playVideoLayout, LinearLayout resLayout,
      ImageClickAnimView playVideoButton, RecyclerView loadImageRecycler,
      Button saveEditButton, SeekBar seekBarEdit, TextView endTimeText, TextView startTimeText,
      TextView titleEditText, LinearLayout mainLayout, ImageView muteImage,
      ImageClickAnimView playTrimCutButton, FrameLayout playerContainer,
      RangeSlider rangeSlider, CutoutRangeSlider cutoutRangeSlider,
      RecyclerView effectRecycler, RelativeLayout relativeTop, RelativeLayout relativeBottom,
      RelativeLayout relativeMusic, RelativeLayout playerLayout, SeekBar rangeSeekBar,
      TextView timeCutText, RelativeLayout cutOutTabText, TextView endEditText,
      TextView songNameText, TextView startEditText, TextView timeOneText,
      TextView timeTwoText, RelativeLayout trimTabText, View cutoutUnderline,
      View trimUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMusicButton = addMusicButton;
    this.backButton = backButton;
    this.changeMusicButton = changeMusicButton;
    this.removeMusicButton = removeMusicButton;
    this.doneEffectImage = doneEffectImage;
    this.doneMusicImage = doneMusicImage;
    this.doneMuteImage = doneMuteImage;
    this.doneTrimImage = doneTrimImage;
    this.trimPlayContainer = trimPlayContainer;
    this.cutFunctionLayout = cutFunctionLayout;
    this.effectFunctionLayout = effectFunctionLayout;
    this.musicFunctionLayout = musicFunctionLayout;
    this.muteFunctionLayout = muteFunctionLayout;
    this.doneImage = doneImage;
    this.resetImage = resetImage;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.cutLayout = cutLayout;
    this.layoutEffect = layoutEffect;
    this.playVideoLayout = playVideoLayout;
    this.resLayout = resLayout;
    this.playVideoButton = playVideoButton;
    this.loadImageRecycler = loadImageRecycler;
    this.saveEditButton = saveEditButton;
    this.seekBarEdit = seekBarEdit;
    this.endTimeText = endTimeText;
    this.startTimeText = startTimeText;
    this.titleEditText = titleEditText;
    this.mainLayout = mainLayout;
    this.muteImage = muteImage;
    this.playTrimCutButton = playTrimCutButton;
    this.playerContainer = playerContainer;
    this.rangeSlider = rangeSlider;
    this.cutoutRangeSlider = cutoutRangeSlider;
    this.effectRecycler = effectRecycler;
    this.relativeTop = relativeTop;
    this.relativeBottom = relativeBottom;
    this.relativeMusic = relativeMusic;
    this.playerLayout = playerLayout;
    this.rangeSeekBar = rangeSeekBar;
    this.timeCutText = timeCutText;
    this.cutOutTabText = cutOutTabText;
    this.endEditText = endEditText;
    this.songNameText = songNameText;
    this.startEditText = startEditText;
    this.timeOneText = timeOneText;
    this.timeTwoText = timeTwoText;
    this.trimTabText = trimTabText;
    this.cutoutUnderline = cutoutUnderline;
    this.trimUnderline = trimUnderline;
  }

  /**
   * Filled from slot 47, the view with id btnAddMusic; changeMusicButton and removeMusicButton
   * come from btnChange (slot 50) and btnRemove (slot 49).
   */
  @NonNull
  public final Button addMusicButton;

  /**
   * Filled from btnBack in slot 2; like doneImage (imgDone, slot 5) and resetImage (imgReset, slot
   * 39), it is an ImageClickAnimView rather than a plain ImageView.
   */
  @NonNull
  public final ImageClickAnimView backButton;

  @NonNull
  public final Button changeMusicButton;

  @NonNull
  public final Button removeMusicButton;

  /**
   * The four done images map to ids doneEff, doneMusic, doneMute and doneTrim, in slots 22, 20, 25
   * and 18.
   */
  @NonNull
  public final ImageView doneEffectImage;

  @NonNull
  public final ImageView doneMusicImage;

  @NonNull
  public final ImageView doneMuteImage;

  @NonNull
  public final ImageView doneTrimImage;

  /**
   * Comes from flPlayTrimCut in slot 8, a separate view from playTrimCutButton, which is
   * playTrimCut in slot 9.
   */
  @NonNull
  public final FrameLayout trimPlayContainer;

  /**
   * The four function layouts come from funCut, funEffect, funMusic and funMute, in slots 17, 21,
   * 19 and 23.
   */
  @NonNull
  public final LayoutClickAnimView cutFunctionLayout;

  @NonNull
  public final LayoutClickAnimView effectFunctionLayout;

  @NonNull
  public final LayoutClickAnimView musicFunctionLayout;

  @NonNull
  public final LayoutClickAnimView muteFunctionLayout;

  @NonNull
  public final ImageClickAnimView doneImage;

  @NonNull
  public final ImageClickAnimView resetImage;

  /**
   * topLayout and bottomLayout are the views with ids layout1 (slot 1) and layout3 (slot 10), not
   * relative1 and relative2, which feed relativeTop and relativeBottom.
   */
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout cutLayout;

  @NonNull
  public final RelativeLayout layoutEffect;

  @NonNull
  public final RelativeLayout playVideoLayout;

  @NonNull
  public final LinearLayout resLayout;

  @NonNull
  public final ImageClickAnimView playVideoButton;

  /**
   * Filled from mRvLoadImage in slot 32; effectRecycler is a different list, rcvEffect in slot 45.
   */
  @NonNull
  public final RecyclerView loadImageRecycler;

  @NonNull
  public final Button saveEditButton;

  /**
   * seekBarEdit is mSeekBarEdit (slot 14), distinct from rangeSeekBar, which is seekbar_range
   * (slot 33).
   */
  @NonNull
  public final SeekBar seekBarEdit;

  /**
   * endTimeText and startTimeText are mTimeEndEdit and mTimeStartEdit (slots 15 and 13).
   * endEditText and startEditText further down are txtEndEdit and txtStartEdit (slots 37 and 36).
   */
  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView titleEditText;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView muteImage;

  @NonNull
  public final ImageClickAnimView playTrimCutButton;

  /**
   * playerContainer is the FrameLayout with id playerView (slot 7), while playerLayout is
   * rlPlayerView (slot 6).
   */
  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final CutoutRangeSlider cutoutRangeSlider;

  @NonNull
  public final RecyclerView effectRecycler;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final RelativeLayout relativeBottom;

  @NonNull
  public final RelativeLayout relativeMusic;

  @NonNull
  public final RelativeLayout playerLayout;

  @NonNull
  public final SeekBar rangeSeekBar;

  @NonNull
  public final TextView timeCutText;

  /**
   * Despite the Text in its name, this field is a RelativeLayout, from txtCutOut in slot 42;
   * trimTabText is likewise the RelativeLayout txtTrim in slot 40.
   */
  @NonNull
  public final RelativeLayout cutOutTabText;

  @NonNull
  public final TextView endEditText;

  @NonNull
  public final TextView songNameText;

  @NonNull
  public final TextView startEditText;

  @NonNull
  public final TextView timeOneText;

  @NonNull
  public final TextView timeTwoText;

  @NonNull
  public final RelativeLayout trimTabText;

  /**
   * The two underline fields are plain Views, from underLineCutout (slot 43) and underLineTrim
   * (slot 41).
   */
  @NonNull
  public final View cutoutUnderline;

  @NonNull
  public final View trimUnderline;
}
