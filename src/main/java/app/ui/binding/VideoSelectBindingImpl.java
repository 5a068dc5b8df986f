/*
 * Binds a VideoPickerViewModel to the picker screen and drives an included bottom-selection
 * binding alongside it. The selectedFolder LiveData fills the title label, and hasPermission
 * chooses the image button icon; the other views are only located. Five dirty bits steer
 * executeBindings: 0x1 folder changed, 0x2 permission changed, 0x4 included binding changed, 0x8
 * new view model, 0x10 full invalidation. Invalidation, pending-binding checks, the lifecycle
 * owner and bind passes are each forwarded to the included binding, so the two stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding2.ImageBindingsKt;
import app.viewmodel3.VideoPickerViewModel;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.google.android.exoplayer2.ui.PlayerView;

public class VideoSelectBindingImpl extends VideoSelectBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // The table has 21 slots. The view in slot 2, the coordinator layout, hosts the
    // layout_bottom_select_video_type_one include, whose binding lands in slot 5 and becomes
    // bottomSelectLayout.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    sIncludes.layouts[2] = new String[]{"layout_bottom_select_video_type_one"};
    sIncludes.indexes[2] = new int[]{5};
    sIncludes.layoutIds[2] = new int[]{R.layout.layout_bottom_select_video_type_one};
  }
  public static final SparseIntArray sViewsWithIds;
  static {
    // Views found only by id take slots 4 and 6 to 20; slots 0 to 3 are bound views, and slot 5 is
    // the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading, 4);
    sViewsWithIds.put(R.id.mToolbarSelect, 6);
    sViewsWithIds.put(R.id.mBackSelect, 7);
    sViewsWithIds.put(R.id.mBtnNext, 8);
    sViewsWithIds.put(R.id.mLayoutVideo, 9);
    sViewsWithIds.put(R.id.playerView, 10);
    sViewsWithIds.put(R.id.rlDuplicate, 11);
    sViewsWithIds.put(R.id.mTextCount, 12);
    sViewsWithIds.put(R.id.mTimeVideoStart, 13);
    sViewsWithIds.put(R.id.seekBarSelect, 14);
    sViewsWithIds.put(R.id.mTimeVideoEnd, 15);
    sViewsWithIds.put(R.id.clEmpty, 16);
    sViewsWithIds.put(R.id.clBtnEmpty, 17);
    sViewsWithIds.put(R.id.imgCamera, 18);
    sViewsWithIds.put(R.id.txt1, 19);
    sViewsWithIds.put(R.id.txt2, 20);
  }

  // dirty flag
  public long mDirtyFlags = -1;

  public VideoSelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private VideoSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three observed fields: onFieldChange treats slot 0 as selectedFolder, slot 1 as
    // hasPermission and slot 2 as the included binding.
    super(bindingComponent, root, 3
        , (ConstraintLayout) bindings[17]
        , (ConstraintLayout) bindings[16]
        , (CoordinatorLayout) bindings[2]
        , (ImageView) bindings[18]
        , (ImageClickAnimView) bindings[3]
        , (SlowMotionBindingBase) bindings[5]
        , (View) bindings[4]
        , (ImageClickAnimView) bindings[7]
        , (Button) bindings[8]
        , (RelativeLayout) bindings[9]
        , (TextView) bindings[12]
        , (TextView) bindings[15]
        , (TextView) bindings[13]
        , (ConstraintLayout) bindings[6]
        , (PlayerView) bindings[10]
        , (RelativeLayout) bindings[11]
        , (ConstraintLayout) bindings[0]
        , (SeekBar) bindings[14]
        , (TextView) bindings[19]
        , (TextView) bindings[20]
        , (TextView) bindings[1]
        );
    this.coordinatorLayout.setTag(null);
    this.imageButton.setTag(null);
    this.contentLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is in both refresh masks, so a full invalidation re-reads and re-registers both
        // LiveData values.
        mDirtyFlags = 0x10L;
    }
    // The included binding is invalidated too, so a full refresh also rebinds the bottom-selection
    // views.
    this.bottomSelectLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here, even when this binding's own
    // flags are clear.
    if (this.bottomSelectLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only variable id 22 and reports any other id as not set.
    if (22 == variableId) {
      setViewModel((VideoPickerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable VideoPickerViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 appears in both 0x19 and 0x1a, so a new model re-reads both LiveData fields and
      // moves their observers to the new model's instances.
      mDirtyFlags |= 0x8L;
    }
    // Notifies under the same id that setVariable accepts.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The included binding gets the same owner; without one, its LiveData registrations would not
    // deliver changes.
    super.setLifecycleOwner(lifecycleOwner);
    this.bottomSelectLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 and 1 are the two LiveData fields and slot 2 is the included binding; any other slot
    // reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelectedFolder((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelHasPermission((MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeBottomSelectLayout((SlowMotionBindingBase) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelectedFolder(MutableLiveData<String> ViewModelSelectedFolder, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHasPermission(MutableLiveData<Boolean> ViewModelHasPermission, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBottomSelectLayout(SlowMotionBindingBase BottomSelectLayout, int fieldId) {
    // A whole-object change in the included binding sets 0x4 and returns true to request a rebind.
    // Because executeBindingsOn runs on every pass, that rebind also reaches the included binding.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are snapshotted and cleared together under the lock, so a change during the pass
      // queues another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VideoPickerViewModel viewModel = mViewModel;
    LiveData<String> viewModelSelectedFolder = null;
    Boolean viewModelHasPermissionGet = null;
    String viewModelSelectedFolderGet = null;
    LiveData<Boolean> viewModelHasPermission = null;

    // Worked example: a hasPermission change gives dirtyFlags 0x2. Since 0x2 & 0x19 is 0, the
    // folder is not re-read, while 0x2 & 0x1a is 0x2, so only the permission value is fetched and
    // the icon updated.
    if ((dirtyFlags & 0x19L) != 0) {
        if (viewModel != null) {
            // read viewModel.selectedFolder
            viewModelSelectedFolder = viewModel.selectedFolder;
        }
        updateLiveDataRegistration(0, viewModelSelectedFolder);

        // getValue is null before the LiveData is first set, and that null is passed on to setText
        // unchanged.
        if (viewModelSelectedFolder != null) {
            // read viewModel.selectedFolder.getValue()
            viewModelSelectedFolderGet = viewModelSelectedFolder.getValue();
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        if (viewModel != null) {
            // read viewModel.hasPermission
            viewModelHasPermission = viewModel.hasPermission;
        }
        updateLiveDataRegistration(1, viewModelHasPermission);

        if (viewModelHasPermission != null) {
            // read viewModel.hasPermission.getValue()
            viewModelHasPermissionGet = viewModelHasPermission.getValue();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x1aL) != 0) {
        ImageBindingsKt.setVideoPlayIcon(this.imageButton, viewModelHasPermissionGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, viewModelSelectedFolderGet);
    }
    // The included binding is executed on every pass, whatever the flags, after this binding's own
    // views are updated.
    executeBindingsOn(bottomSelectLayout);
  }
}
