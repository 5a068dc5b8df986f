/*
 * Binds a PreviewViewModel to the player screen: the play button follows the playing LiveData, and
 * two text views show times taken from the duration and position LiveData. Bits 0x1, 0x2 and 0x4
 * mark changes to playing, duration and position, 0x8 a new view model and 0x10 a full refresh.
 * onFieldChange routes observer callbacks by slot to the three onChange methods. executeBindings
 * snapshots and clears the bits under the lock, re-reads only the affected LiveData, re-registers
 * their observers and writes the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.google.android.exoplayer2.ui.PlayerView;

import app.binding2.ImageBindingsKt;
import app.binding2.TextBindingsKt;
import app.preview.viewmodel.PreviewViewModel;

public class VideoPlayerBindingImpl
  extends VideoPlayerBinding
{
  /**
   * Slots 4 to 8 are located by view id. Slots 0 to 3 (the root, the play button and the two time
   * text views) are filled by mapBindings outside this map, and the constructor clears their tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts as all ones until the constructor's invalidateAll sets it to 0x10.
   */
  public long mDirtyFlags = -1L;
  public final ConstraintLayout rootLayout;
  
  static
  {
    sViewsWithIds.put(R.id.videoViewPRV, 4);
    sViewsWithIds.put(R.id.imgBack, 5);
    sViewsWithIds.put(R.id.btnShare, 6);
    sViewsWithIds.put(R.id.imgDelete, 7);
    sViewsWithIds.put(R.id.seekBar, 8);
  }
  
  public VideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  
  private VideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Three local fields, one per observed LiveData. The casts follow the superclass parameter
    // order, so bindings[3] becomes timerEdit and bindings[2] totalDuration.
    super(bindingComponent, root, 3, (ImageClickAnimView)bindings[6], (ImageClickAnimView)bindings[5],
        (ImageClickAnimView)bindings[7], (ImageClickAnimView)bindings[1], (SeekBar)bindings[8],
        (TextView)bindings[3], (TextView)bindings[2], (PlayerView)bindings[4]);
    this.playButton.setTag(null);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.timerEdit.setTag(null);
    this.totalDuration.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  
  /**
   * Marks duration dirty (0x2) only when fieldId is 0; the 0x1A mask in executeBindings tests that
   * bit.
   */
  private boolean onChangePlayerViewModelDuration(androidx.lifecycle.MutableLiveData<Long> liveData, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangePlayerViewModelPlaying(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangePlayerViewModelPosition(androidx.lifecycle.MutableLiveData<Long> liveData, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    PreviewViewModel viewModel = this.mPlayerViewModel;
    Long position = null;
    Boolean playing = null;
    long durationValue;
    long positionValue;
    // 0x1F is the union of all five bits. With none set, both time values stay 0 and no view is
    // touched.
    if ((0x1F & dirtyFlags) != 0L)
    {
      // Each mask pairs one LiveData bit with 0x18. For example, a position-only change sets 0x4;
      // 0x19 & 0x4 and 0x1A & 0x4 are both zero, so only the position branch runs.
      if ((dirtyFlags & 0x19) != 0L)
      {
        LiveData playingData;
        if (viewModel != null) {
          playingData = viewModel.playing;
        } else {
          playingData = null;
        }
        updateLiveDataRegistration(0, playingData);
        if (playingData != null) {
          playing = (Boolean)playingData.getValue();
        } else {
          playing = null;
        }
      }
      else
      {
        playing = null;
      }
      if ((dirtyFlags & 0x1A) != 0L)
      {
        LiveData durationData;
        if (viewModel != null) {
          durationData = viewModel.duration;
        } else {
          durationData = null;
        }
        // Re-registering moves observer slot 1 onto the current model's duration LiveData.
        updateLiveDataRegistration(1, durationData);
        Long duration;
        if (durationData != null) {
          duration = (Long)durationData.getValue();
        } else {
          duration = null;
        }
        // A missing model, LiveData or value all collapse to 0, so the text binding always
        // receives a number.
        if (duration != null) {
          durationValue = duration;
        } else {
          durationValue = 0L;
        }
      }
      else
      {
        durationValue = 0L;
      }
      if ((dirtyFlags & 0x1C) != 0L)
      {
        LiveData positionData;
        if (viewModel != null) {
          positionData = viewModel.position;
        } else {
          positionData = null;
        }
        // Slot 2 follows position the same way, and a null value again becomes 0.
        updateLiveDataRegistration(2, positionData);
        if (positionData != null) {
          position = (Long)positionData.getValue();
        }
        positionValue = position == null ? 0L : position.longValue();
      }
      else
      {
        positionValue = 0L;
      }
    }
    else
    {
      durationValue = 0L;
      positionValue = 0L;
    }
    // The play icon receives the boxed value, so null reaches setVideoPlayIcon when no value is
    // known.
    if ((0x19 & dirtyFlags) != 0L) {
      ImageBindingsKt.setVideoPlayIcon(this.playButton, playing);
    }
    if ((0x1A & dirtyFlags) != 0L) {
      TextBindingsKt.setTimeText(this.timerEdit, durationValue);
    }
    if ((dirtyFlags & 0x1C) != 0L) {
      TextBindingsKt.setTimeText(this.totalDuration, positionValue);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 0x10 alone is enough because every mask checked in executeBindings includes it.
      this.mDirtyFlags = 16L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Local ids match the registration slots: 0 playing, 1 duration, 2 position. Any other id
    // returns false.
    if (localFieldId != 0)
    {
      if (localFieldId != 1)
      {
        if (localFieldId != 2) {
          return false;
        }
        return onChangePlayerViewModelPosition((androidx.lifecycle.MutableLiveData)object, fieldId);
      }
      return onChangePlayerViewModelDuration((androidx.lifecycle.MutableLiveData)object, fieldId);
    }
    return onChangePlayerViewModelPlaying((androidx.lifecycle.MutableLiveData)object, fieldId);
  }
  
  @Override
  public void setPlayerViewModel(PreviewViewModel viewModel)
  {
    this.mPlayerViewModel = viewModel;
    synchronized (this)
    {
      // Bit 0x8 makes the next pass re-read and re-observe every LiveData from the new model.
      this.mDirtyFlags |= 0x8;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Only variable id 18 is handled; other ids return false.
    if (18 == variableId)
    {
      setPlayerViewModel((PreviewViewModel)variable);
      return true;
    }
    return false;
  }
}
