/*
 * Binds one video row to a VideoItem: the icon is loaded from path3, the duration is shown as time
 * text, and the toggle icon follows the item's observable playbackState flag. setVariable and the
 * flag's observer only set bits in mDirtyFlags, and executeBindings takes and clears those bits
 * and updates the views they cover.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telmevel.androidvideoeditor.R;

import app.binding2.ImageBindingsKt;
import app.binding2.TextBindingsKt;
import app.binding2.VisibilityBindingsKt;
import app.media.VideoItem;

public class OpacityItemBinding extends OpacityItemBindingBase {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the separator view has no binding expression, and it is placed in slot 4 of the mapped
    // array.
    sViewsWithIds.put(R.id.viewOpacity, 4);
  }
  // views
  public final CardView cardRoot;
  /**
   * 0x1 is the observed playbackState, 0x2 the view model and 0x4 a full rebind.
   */
  public long mDirtyFlags = -1;

  public OpacityItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private OpacityItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used for the playbackState flag.
    super(bindingComponent, root, 1, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2],
        (TextView) bindings[3], (View) bindings[4]);
    this.ivIcon.setTag(null);
    this.ivToggle.setTag(null);
    this.cardRoot = (CardView) bindings[0];
    this.cardRoot.setTag(null);
    this.tvValue.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Starts with the full-rebind bit so the first pass loads the icon, the text and the toggle.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = false;
    // 25 is the only variable id accepted; any other id returns false.
    if (25 == variableId) {
      {
        mViewModel = (VideoItem) variable;
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
      }
      variableSet = true;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelPlaybackState((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPlaybackState(androidx.databinding.ObservableBoolean ViewModelPlaybackState, int fieldId) {
    // Field id 0 is a whole-value change of the flag; its 0x1 bit then refreshes only the toggle.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VideoItem viewModel = mViewModel;
    boolean playbackChecked = false;
    androidx.databinding.ObservableBoolean viewModelPlaybackState = null;
    String viewModelPath3 = null;
    long stateDirty = dirtyFlags & 0x7L;
    long viewModelDuration;
    if (stateDirty != 0) {
      // A flag change alone (0x1) leaves path and duration unread, so the icon is not reloaded
      // when only the playback state flips.
      if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
        viewModelPath3 = viewModel.path3;
        viewModelDuration = viewModel.duration;
      } else {
        viewModelDuration = 0;
        viewModelPath3 = null;
      }
      if (viewModel != null) {
        viewModelPlaybackState = viewModel.playbackState;
      }
      // Runs on any dirty bit so the observed flag always belongs to the current model; a null
      // model removes the registration and the toggle is bound with false.
      updateRegistration(0, viewModelPlaybackState);
      if (viewModelPlaybackState != null) {
        playbackChecked = viewModelPlaybackState.get();
      }
    } else {
      viewModelDuration = 0;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ImageBindingsKt.loadImage(this.ivIcon, viewModelPath3);
      TextBindingsKt.setTimeText(this.tvValue, viewModelDuration);
    }
    if (stateDirty != 0) {
      VisibilityBindingsKt.setVisibleOrGoneBinding(this.ivToggle, playbackChecked);
    }
  }

}
