/*
 * Binds a DialogViewModel to the preview screen. The loading LiveData picks the play button icon,
 * and the successMessage LiveData fills the title label; the player, seek bar and time labels are
 * only located, never bound. The dirty mask has four bits: 0x1 loading changed, 0x2 message
 * changed, 0x4 new view model, 0x8 full invalidation. executeBindings refreshes each view only
 * when a bit in its mask is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding2.ImageBindingsKt;
import app.viewmodel2.DialogViewModel;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.google.android.exoplayer2.ui.PlayerView;

public class VideoPreviewBindingImpl2 extends VideoPreviewBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Eight views are found by id in slots 3 to 10. The root in slot 0, the title in slot 1 and
    // the play button in slot 2 are bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llLayoutPlayer, 3);
    sViewsWithIds.put(R.id.playerVideoPreview, 4);
    sViewsWithIds.put(R.id.llLayoutAppBar, 5);
    sViewsWithIds.put(R.id.btnBack, 6);
    sViewsWithIds.put(R.id.llLayoutController, 7);
    sViewsWithIds.put(R.id.txtCurrent, 8);
    sViewsWithIds.put(R.id.sbPlayer, 9);
    sViewsWithIds.put(R.id.txtDuration, 10);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  // dirty flag
  public long mDirtyFlags = -1;

  public VideoPreviewBindingImpl2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots: the root, two bound views and eight id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private VideoPreviewBindingImpl2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed fields: slot 0 tracks loading and slot 1 tracks successMessage.
    super(bindingComponent, root, 2
        , (ImageClickAnimView) bindings[6]
        , (ImageClickAnimView) bindings[2]
        , (RelativeLayout) bindings[5]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[3]
        , (PlayerView) bindings[4]
        , (AppCompatSeekBar) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        , (TextView) bindings[1]
        );
    this.playButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone is enough for a full refresh, because both masks in executeBindings contain
        // it.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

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
    // Accepts only variable id 20 and returns false for any other.
    if (20 == variableId) {
      setViewModel((DialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DialogViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Setting 0x4 re-reads both LiveData fields from the new model, since 0xd and 0xe each
      // include it.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 routes to the loading handler and slot 1 to the message handler; other slots report
    // no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelSuccessMessage((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
    // Only a whole-object change, fieldId 0, marks loading dirty and asks for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSuccessMessage(MutableLiveData<String> ViewModelSuccessMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock lets changes made during this pass set new bits for a
      // later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean viewModelLoadingGet = null;
    LiveData<Boolean> viewModelLoading = null;
    DialogViewModel viewModel = mViewModel;
    LiveData<String> viewModelSuccessMessage = null;
    String viewModelSuccessMessageGet = null;

    // Worked example: a successMessage change leaves dirtyFlags at 0x2. Since 0x2 & 0xd is 0, the
    // loading LiveData is neither re-read nor re-registered, and only the title text is updated.
    if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
            // read viewModel.loading
            viewModelLoading = viewModel.loading;
        }
        // The registration is refreshed before the value is read, so later changes to this
        // LiveData come back through onFieldChange slot 0.
        updateLiveDataRegistration(0, viewModelLoading);

        // getValue is null before the LiveData is first set, and that null is passed to
        // setMainPlayIcon as it is.
        if (viewModelLoading != null) {
            // read viewModel.loading.getValue()
            viewModelLoadingGet = viewModelLoading.getValue();
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
            // read viewModel.successMessage
            viewModelSuccessMessage = viewModel.successMessage;
        }
        updateLiveDataRegistration(1, viewModelSuccessMessage);

        if (viewModelSuccessMessage != null) {
            // read viewModel.successMessage.getValue()
            viewModelSuccessMessageGet = viewModelSuccessMessage.getValue();
        }
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {
        ImageBindingsKt.setMainPlayIcon(this.playButton, viewModelLoadingGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // TextViewBindingAdapter.setText skips the update when the text has not changed, so an
        // unchanged message costs no relayout.
        TextViewBindingAdapter.setText(this.titleText, viewModelSuccessMessageGet);
    }
  }
}
