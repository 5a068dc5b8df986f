/*
 * Wires up the video editing screen at inflation time. A static table maps fifty layout view ids
 * to array slots, the public constructor asks ViewDataBinding.mapBindings to fill a 51-slot array
 * from the inflated tree, and the private constructor casts each slot and hands it to the base
 * class. The layout has no bound expressions or observed objects, so the dirty-flag methods only
 * track whether a rebind was requested, and executeBindings merely clears that state. Construction
 * ends by tagging the root with this binding and queuing a first rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmevel.androidvideoeditor.R;

public class EditVideoBindingImpl extends EditVideoBindingBase {
  /**
   * Keys are view ids and values are indexes into the bindings array; the values 1 through 50 each
   * appear once. Slot 0 has no entry, so the root reaches it by another route, and it is the one
   * view whose tag the constructor clears.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout1, 1);
    sViewsWithIds.put(R.id.btnBack, 2);
    sViewsWithIds.put(R.id.mTxtTitleEdit, 3);
    sViewsWithIds.put(R.id.mSaveEdit, 4);
    sViewsWithIds.put(R.id.imgDone, 5);
    sViewsWithIds.put(R.id.rlPlayerView, 6);
    sViewsWithIds.put(R.id.playerView, 7);
    sViewsWithIds.put(R.id.flPlayTrimCut, 8);
    sViewsWithIds.put(R.id.playTrimCut, 9);
    sViewsWithIds.put(R.id.layout3, 10);
    sViewsWithIds.put(R.id.layoutPlayVideo, 11);
    sViewsWithIds.put(R.id.mPlayVideoEdit, 12);
    sViewsWithIds.put(R.id.mTimeStartEdit, 13);
    sViewsWithIds.put(R.id.mSeekBarEdit, 14);
    sViewsWithIds.put(R.id.mTimeEndEdit, 15);
    sViewsWithIds.put(R.id.mainLil, 16);
    sViewsWithIds.put(R.id.funCut, 17);
    sViewsWithIds.put(R.id.doneTrim, 18);
    sViewsWithIds.put(R.id.funMusic, 19);
    sViewsWithIds.put(R.id.doneMusic, 20);
    sViewsWithIds.put(R.id.funEffect, 21);
    sViewsWithIds.put(R.id.doneEff, 22);
    sViewsWithIds.put(R.id.funMute, 23);
    sViewsWithIds.put(R.id.mute, 24);
    sViewsWithIds.put(R.id.doneMute, 25);
    sViewsWithIds.put(R.id.layoutCut, 26);
    sViewsWithIds.put(R.id.txtTime1, 27);
    sViewsWithIds.put(R.id.txtTime2, 28);
    sViewsWithIds.put(R.id.timeCut, 29);
    sViewsWithIds.put(R.id.relative1, 30);
    sViewsWithIds.put(R.id.relative2, 31);
    sViewsWithIds.put(R.id.mRvLoadImage, 32);
    sViewsWithIds.put(R.id.seekbar_range, 33);
    sViewsWithIds.put(R.id.range_slider, 34);
    sViewsWithIds.put(R.id.range_slider_cutout, 35);
    sViewsWithIds.put(R.id.txtStartEdit, 36);
    sViewsWithIds.put(R.id.txtEndEdit, 37);
    sViewsWithIds.put(R.id.layoutRes, 38);
    sViewsWithIds.put(R.id.imgReset, 39);
    sViewsWithIds.put(R.id.txtTrim, 40);
    sViewsWithIds.put(R.id.underLineTrim, 41);
    sViewsWithIds.put(R.id.txtCutOut, 42);
    sViewsWithIds.put(R.id.underLineCutout, 43);
    sViewsWithIds.put(R.id.layoutEffect, 44);
    sViewsWithIds.put(R.id.rcvEffect, 45);
    sViewsWithIds.put(R.id.relativeMusic, 46);
    sViewsWithIds.put(R.id.btnAddMusic, 47);
    sViewsWithIds.put(R.id.txtNameSong, 48);
    sViewsWithIds.put(R.id.btnRemove, 49);
    sViewsWithIds.put(R.id.btnChange, 50);
  }
  // views
  @Nullable
  public final android.widget.RelativeLayout rootLayout;

  /**
   * Requests 51 slots, the root plus the fifty ids above, so the count must cover the highest slot
   * number in the table. Passing null for includes means no included layout bindings are
   * collected.
   */
  public EditVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 51, null, sViewsWithIds));
  }
  /**
   * Each cast assumes the view in that slot is of the named class; if the layout gives an id a
   * different widget, construction fails here with ClassCastException. The argument order must
   * mirror the base constructor's parameter list, and 0 observed fields are declared.
   */
  private EditVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[47]
        , (com.telmevel.androidvideoeditor.utils.ImageClickAnimView) bindings[2]
        , (android.widget.Button) bindings[50]
        , (android.widget.Button) bindings[49]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.FrameLayout) bindings[8]
        , (com.telmevel.androidvideoeditor.utils.LayoutClickAnimView) bindings[17]
        , (com.telmevel.androidvideoeditor.utils.LayoutClickAnimView) bindings[21]
        , (com.telmevel.androidvideoeditor.utils.LayoutClickAnimView) bindings[19]
        , (com.telmevel.androidvideoeditor.utils.LayoutClickAnimView) bindings[23]
        , (com.telmevel.androidvideoeditor.utils.ImageClickAnimView) bindings[5]
        , (com.telmevel.androidvideoeditor.utils.ImageClickAnimView) bindings[39]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[26]
        , (android.widget.RelativeLayout) bindings[44]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[38]
        , (com.telmevel.androidvideoeditor.utils.ImageClickAnimView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[32]
        , (android.widget.Button) bindings[4]
        , (android.widget.SeekBar) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.ImageView) bindings[24]
        , (com.telmevel.androidvideoeditor.utils.ImageClickAnimView) bindings[9]
        , (android.widget.FrameLayout) bindings[7]
        , (com.telmevel.androidvideoeditor.third_party.third_party_videorangeslider.RangeSlider) bindings[34]
        , (com.telmevel.androidvideoeditor.third_party.third_party_videorangeslider.CutoutRangeSlider) bindings[35]
        , (androidx.recyclerview.widget.RecyclerView) bindings[45]
        , (android.widget.RelativeLayout) bindings[30]
        , (android.widget.RelativeLayout) bindings[31]
        , (android.widget.RelativeLayout) bindings[46]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.SeekBar) bindings[33]
        , (android.widget.TextView) bindings[29]
        , (android.widget.RelativeLayout) bindings[42]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[48]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.RelativeLayout) bindings[40]
        , (android.view.View) bindings[43]
        , (android.view.View) bindings[41]
        );
    // Slot 0 is the root view, which has no entry in sViewsWithIds; its tag is cleared once the
    // lookup is done.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // registers this binding on the root view
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Queued last, after every field and the root tag are set, so the first rebind sees a fully
    // built binding; it also replaces the all-ones initial dirty value with 0x1.
    invalidateAll();
  }

  /**
   * Overwrites the flags rather than ORing them, since 0x1 is the only bit this binding uses;
   * requestRebind schedules executeBindings, which clears it.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true from construction until the first executeBindings, and again after each
   * invalidateAll until the next pass runs.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }



  /**
   * No observable is ever registered, since the field count is 0 and updateRegistration is never
   * called, so there is no change to react to and no rebind is requested.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  /**
   * With no expressions to evaluate, a pass only resets the flags under the lock, which is what
   * turns hasPendingBindings back to false.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
