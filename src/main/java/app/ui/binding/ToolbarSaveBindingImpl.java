/*
 * Binds a CropShareViewModel to the save toolbar. Its title drives the image button; its adapter,
 * click listener and share items drive the list; and two clicks fire one-shot events. A four-bit
 * dirty mask decides what each executeBindings pass refreshes: 0x1 share items changed, 0x2 title
 * changed, 0x4 a new view model, 0x8 a full invalidation. Changes arrive through onFieldChange,
 * setViewModel or invalidateAll, and each of these only sets bits and requests a rebind.
 * executeBindings then reads the model once and pushes values into the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdapters;
import app.ui.listener.ItemClickListener.ItemClickCallback;
import app.lazy.OnceValue;
import app.media.VideoItem;
import app.recycler.binder.ItemBinder;
import app.resolve.ResolveInfoItem;
import app.share.viewmodel.CropShareViewModel;
import app.recycler.ItemClickListener;
import kotlin.Unit;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;

public class ToolbarSaveBindingImpl extends ToolbarSaveBinding implements ItemClickCallback {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Only the toolbar row and the completion row are located by id, in slots 5 and 6; slots 0 to
    // 4 are bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llToolbar, 5);
    sViewsWithIds.put(R.id.llSaveComplete, 6);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  @NonNull
  public final ImageClickAnimView mboundView1;

  @NonNull
  public final Button mboundView3;

  // variables
  @NonNull
  public final View.OnClickListener mCallback1;

  /**
   * mCallback1 and mCallback2 carry source ids 2 and 1. executeBindings attaches them to
   * mboundView3 and mboundView1, and onItemClick maps id 2 to the cropEvent handler and id 1 to
   * the cropDone handler.
   */
  @NonNull
  public final View.OnClickListener mCallback2;

  // callback impls
  private void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    final CropShareViewModel viewModel = mViewModel;
    // viewModel != null
    final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

    // A click before any view model is set is ignored. Otherwise each click sets a new OnceValue
    // wrapping Unit on cropEvent, so observers get a distinct object per press.
    if(viewModelJavaLangObjectNull) {
      viewModel.cropEvent.setValue(new OnceValue<>(Unit.INSTANCE));
    }
  }
  /**
   * Same as the cropEvent handler but targets cropDone; reached through source id 1, which is the
   * mboundView1 icon.
   */
  private void _internalCallbackOnClick1(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    final CropShareViewModel viewModel = mViewModel;
    // viewModel != null
    final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

    if(viewModelJavaLangObjectNull) {
      viewModel.cropDone.setValue(new OnceValue<>(Unit.INSTANCE));
    }
  }

  public ToolbarSaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root in 0, bound views in 1 to 4, and the two id-only rows in 5 and 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ToolbarSaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed fields: slot 0 for the share items list and slot 1 for the title LiveData,
    // matching the slot numbers used in executeBindings and onFieldChange.
    super(bindingComponent, root, 2
        , (ImageClickAnimView) bindings[2]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[5]
        , (RecyclerView) bindings[4]
        );
    this.imageButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageClickAnimView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (Button) bindings[3];
    this.mboundView3.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new app.ui.listener.ItemClickListener(this, 2);
    mCallback2 = new app.ui.listener.ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit. Every mask tested in executeBindings includes it, so a full
        // invalidation rebinds every view and re-attaches the click listeners.
        mDirtyFlags = 8L;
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
    // Only variable id 20 is accepted; any other id returns false so the caller knows this binding
    // ignored it.
    if (20 == variableId) {
      setViewModel((CropShareViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CropShareViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 makes the next pass re-read every view-model property, but not the click
      // listeners, which only bit 0x8 re-attaches. It is ORed in so pending field changes are
      // kept.
      mDirtyFlags |= 0x4L;
    }
    // Notifies under the same id that setVariable accepts.
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration slot: 0 for shareItems, 1 for title. Returning true tells
    // the caller a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelShareItems((ObservableList<ResolveInfoItem>) object, fieldId);
      case 1 :
        return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShareItems(ObservableList<ResolveInfoItem> ViewModelShareItems, int fieldId) {
    // fieldId 0 marks a change of the whole observed object; any other id is ignored and returns
    // false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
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
      // Flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh bits
      // and schedules another pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableList<ResolveInfoItem> viewModelShareItems = null;
    CropShareViewModel viewModel = mViewModel;
    ItemBinder<VideoItem> viewModelAdapter = null;
    String viewModelTitleGet = null;
    ItemClickListener<ResolveInfoItem> viewModelItemClickListener = null;
    LiveData<String> viewModelTitle = null;

    // Worked example: after only the title changes, dirtyFlags is 0x2. Since 0x2 & 0xd and 0x2 &
    // 0xc are both 0, the list is left alone and only the 0xe blocks run.
    if ((dirtyFlags & 0xdL) != 0) {
        // read viewModel.shareItems
        viewModelShareItems = ((viewModel != null) ? viewModel.shareItems : null);
        // Re-registering slot 0 on each read keeps the observer on whichever list the current
        // model holds.
        updateRegistration(0, viewModelShareItems);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // With no model, the listener and adapter stay null and are passed to the binding adapters
        // as null.
        if (viewModel != null) {
            // read viewModel.itemClickListener
            viewModelItemClickListener = viewModel.itemClickListener;
            // read viewModel.adapter
            viewModelAdapter = viewModel.adapter;
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
            // read viewModel.title
            viewModelTitle = viewModel.title;
        }
        // A LiveData registration only delivers changes once a lifecycle owner has been set on
        // this binding.
        updateLiveDataRegistration(1, viewModelTitle);

        if (viewModelTitle != null) {
            // read viewModel.title.getValue()
            viewModelTitleGet = viewModelTitle.getValue();
        }
    }
    // batch finished
    if ((dirtyFlags & 0xeL) != 0) {
        BindingAdapters.loadImage(this.imageButton, viewModelTitleGet);
    }
    // Listeners are attached only on a full invalidation, which the constructor triggers, because
    // the callback objects never change.
    if ((dirtyFlags & 0x8L) != 0) {
        this.mboundView1.setOnClickListener(mCallback2);
        this.mboundView3.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // Both run whenever the model is replaced or everything is invalidated; neither reacts to
        // changes inside the list.
        BindingAdapters.setItemClickListener(this.recyclerView, viewModelItemClickListener);
        BindingAdapters.bindItems(this.recyclerView, viewModelAdapter);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // Items are also pushed on bit 0x1, so a change inside the observed list reaches the
        // RecyclerView without rebinding the adapter or listener.
        BindingAdapters.setItems(this.recyclerView, viewModelShareItems);
    }
  }

  // callback impls
  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // Unknown source ids match no case and do nothing.
    switch(sourceId) {
      case 2: {
        this._internalCallbackOnClick(sourceId, callbackArg_0);
        break;
      }
      case 1: {
        this._internalCallbackOnClick1(sourceId, callbackArg_0);
        break;
      }
    }
  }

  // dirty flag
  public long mDirtyFlags = -1;
}
