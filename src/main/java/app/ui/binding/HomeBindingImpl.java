/*
 * Feeds a HomeViewModel into the home list. setViewModel stores the model and marks it dirty, and
 * a change inside the model's selectedMedia list marks a second bit. executeBindings later reads
 * the model and passes its click callback, adapter and media list to BindingAdapters for
 * homeRecycler. The list is watched through observed slot 0, re-registered on every pass so the
 * listener follows whichever list the current model holds. Three flag bits decide what is
 * reapplied: 0x1 for list content, 0x2 for a replaced model and 0x4 for full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.BindingAdapters;
import app.media.VideoItem;
import app.recycler.ItemClickListener;
import app.recycler.binder.ItemBinder;
import app.home.factory.HomeViewModel;

import com.telmevel.androidvideoeditor.R;

public class HomeBindingImpl extends HomeBindingBase {
  /**
   * Only slots 3 to 13 are listed; slots 0, 1 and 2 (root, frameContainer and homeRecycler) are
   * not, and those are the views whose tags the constructor clears.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtTitle, 3);
    sViewsWithIds.put(R.id.imageVipAndRate, 4);
    sViewsWithIds.put(R.id.llButton1, 5);
    sViewsWithIds.put(R.id.ccVideoCuter, 6);
    sViewsWithIds.put(R.id.ccSlowMotion, 7);
    sViewsWithIds.put(R.id.txtAdvanced, 8);
    sViewsWithIds.put(R.id.nativeHome, 9);
    sViewsWithIds.put(R.id.txtAlroLio, 10);
    sViewsWithIds.put(R.id.txtViewAll, 11);
    sViewsWithIds.put(R.id.frameMain, 12);
    sViewsWithIds.put(R.id.rlEmpty, 13);
  }
  // views
  @Nullable
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public HomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed slot is declared, matching the single updateRegistration(0, ...) call in
    // executeBindings.
    super(bindingComponent, root, 1
        , (com.lhd.views.cornercard.FlexibleCornerCardView) bindings[7]
        , (com.lhd.views.cornercard.FlexibleCornerCardView) bindings[6]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (com.telmevel.androidvideoeditor.utils.TextViewClickAnimView) bindings[11]
        );
    this.frameContainer.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.homeRecycler.setTag(null);
    // registers this binding on the root view
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    if (8 == variableId) {
      setViewModel((HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 0x2 so the next pass reapplies the callback and adapter as well as the list, and
   * notifies listeners on this binding of property id 8 before queuing the rebind.
   */
  @Override
  public void setViewModel(@Nullable HomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelectedMedia((androidx.databinding.ObservableArrayList<VideoItem>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, the whole-object change id, marks bit 0x1; other ids return false, so no
   * rebind is triggered.
   */
  private boolean onChangeViewModelSelectedMedia(androidx.databinding.ObservableArrayList<VideoItem> ViewModelSelectedMedia, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Copies and clears the flags under the lock, so a change arriving while views are being updated
   * sets fresh bits for another pass instead of being lost.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeViewModel viewModel = mViewModel;
    ItemClickListener<VideoItem> viewModelItemClickCallback = null;
    androidx.databinding.ObservableArrayList<VideoItem> viewModelSelectedMedia = null;
    ItemBinder<VideoItem> viewModelMediaAdapter = null;

    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemClickCallback
                    viewModelItemClickCallback = viewModel.itemClickCallback;
                    // read viewModel.mediaAdapter
                    viewModelMediaAdapter = viewModel.mediaAdapter;
                    // read viewModel.selectedMedia
                    viewModelSelectedMedia = viewModel.selectedMedia;
                }
            // Moves the list listener to the current selectedMedia, or drops it when the model or
            // list is null; without this call the previous list would stay registered and keep
            // driving rebinds.
            updateRegistration(0, viewModelSelectedMedia);
    }
    // Example: a list change alone leaves dirtyFlags at 0x1, and 0x1 & 0x6 is 0, so the click
    // listener and adapter are not reset while setItems below still runs. setViewModel gives 0x2,
    // which passes both checks.
    if ((dirtyFlags & 0x6L) != 0) {
        BindingAdapters.setItemClickListener(this.homeRecycler, viewModelItemClickCallback);
        BindingAdapters.bindItems(this.homeRecycler, viewModelMediaAdapter);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        BindingAdapters.setItems(this.homeRecycler, viewModelSelectedMedia);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
