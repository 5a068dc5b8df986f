/*
 * Binds a CropStateViewModel to the crop screen, where the only bound view is the play icon,
 * driven by the model's loadingState LiveData. Three dirty bits track the work: 0x1 when
 * loadingState changes, 0x2 when a new view model is set and 0x4 for a full refresh from
 * invalidateAll. onFieldChange routes observer callbacks to onChangeCropViewModelLoadingState,
 * which sets 0x1. executeBindings then consumes the bits, re-registers the observer and passes the
 * current value to setMainPlayIcon.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.telmevel.androidvideoeditor.videocrop.view.CropVideoView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.binding2.ImageBindingsKt;
import app.share.viewmodel.CropStateViewModel;

public class VideoCropBindingImpl
  extends VideoCropBinding
{
  /**
   * Slots 2 to 18 are located by view id. Slot 0, the root layout, and slot 1, the play button,
   * are filled by mapBindings outside this map.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts as all ones, but the constructor's invalidateAll replaces it with 0x4 at once.
   */
  public long mDirtyFlags = -1L;
  public final ConstraintLayout rootLayout;
  
  static
  {
    sViewsWithIds.put(R.id.loading, 2);
    sViewsWithIds.put(R.id.toolBar, 3);
    sViewsWithIds.put(R.id.btnBack, 4);
    sViewsWithIds.put(R.id.txtVideoSize, 5);
    sViewsWithIds.put(R.id.btnSave, 6);
    sViewsWithIds.put(R.id.container, 7);
    sViewsWithIds.put(R.id.videoContainer, 8);
    sViewsWithIds.put(R.id.playerVideoEdit, 9);
    sViewsWithIds.put(R.id.cropVideo, 10);
    sViewsWithIds.put(R.id.cropVideoView, 11);
    sViewsWithIds.put(R.id.guideline, 12);
    sViewsWithIds.put(R.id.layoutControl, 13);
    sViewsWithIds.put(R.id.txtStartEdit, 14);
    sViewsWithIds.put(R.id.seekBarEdit, 15);
    sViewsWithIds.put(R.id.txtEndEdit, 16);
    sViewsWithIds.put(R.id.flBottom, 17);
    sViewsWithIds.put(R.id.rcvCrop, 18);
  }
  
  public VideoCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root)
  {
    // Nineteen slots cover indices 0 to 18.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }
  
  private VideoCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // One local field, observer slot 0, watches loadingState. bindings[1] is cast to the view
    // stored as imgPlay.
    super(bindingComponent, root, 1, (ImageClickAnimView)bindings[4], (Button)bindings[6], (FrameLayout)bindings[7],
        (CropImageView)bindings[10], (CropVideoView)bindings[11], (FrameLayout)bindings[17], (Guideline)bindings[12],
        (ImageClickAnimView)bindings[1], (RelativeLayout)bindings[13], (View)bindings[2], (PlayerView)bindings[9],
        (RecyclerView)bindings[18], (SeekBar)bindings[15], (RelativeLayout)bindings[3], (TextView)bindings[16],
        (TextView)bindings[14], (TextView)bindings[5], (FrameLayout)bindings[8]);
    // Clears the tags mapBindings read to find the play button and the root layout.
    this.imgPlay.setTag(null);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  
  private boolean onChangeCropViewModelLoadingState(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId)
  {
    // Only fieldId 0, the LiveData value itself, marks loadingState dirty; other ids return false.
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
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    CropStateViewModel viewModel = this.mCropViewModel;
    Boolean loading = null;
    // 0x7 covers all three bits, so a value change, a new model or a full refresh each re-read
    // loadingState. For example, a setCropViewModel call alone gives 0x2, and 0x2 & 0x7 is
    // non-zero.
    long loadingFlags = dirtyFlags & 0x7;
    if (loadingFlags != 0L)
    {
      LiveData loadingData;
      if (viewModel != null) {
        loadingData = viewModel.loadingState;
      } else {
        loadingData = null;
      }
      // Moves observer slot 0 onto the current model's LiveData, so a replaced model no longer
      // drives the icon. loading stays null when there is no model or no LiveData.
      updateLiveDataRegistration(0, loadingData);
      if (loadingData != null) {
        loading = (Boolean)loadingData.getValue();
      }
    }
    if (loadingFlags != 0L) {
      // loading is passed boxed, so a missing value reaches setMainPlayIcon as null.
      ImageBindingsKt.setMainPlayIcon(this.imgPlay, loading);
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
      // 0x4 alone is enough because the 0x7 mask in executeBindings includes it.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeCropViewModelLoadingState((androidx.lifecycle.MutableLiveData)object, fieldId);
  }
  
  @Override
  public void setCropViewModel(CropStateViewModel viewModel)
  {
    this.mCropViewModel = viewModel;
    synchronized (this)
    {
      // Bit 0x2 makes executeBindings read loadingState from the new model even if that LiveData
      // never reported a change.
      this.mDirtyFlags |= 0x2;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Only variable id 24 is handled. Other ids return false, so the caller knows the value was
    // not applied.
    if (24 == variableId)
    {
      setCropViewModel((CropStateViewModel)variable);
      return true;
    }
    return false;
  }
}
