/*
 * Binds a StudioViewModel to a screen with two item lists, a search bar, a selection bar and two
 * tabs. The constructor maps the inflated views into an array and hands most of them to the
 * superclass. It then calls invalidateAll, which schedules the first executeBindings. Five
 * observed sources (mp3s, isSelectionMode, videos, selectedFiles, isEmpty) each own one dirty bit,
 * which the onChange methods set when onFieldChange routes a change to them; setPlaylist and
 * invalidateAll set two further bits. executeBindings snapshots and clears the bits under the
 * lock, reads only the view-model members whose bits are set, re-registers their observers and
 * pushes the values into the views.
 */
package app.ui.binding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.telmevel.androidvideoeditor.utils.TextViewClickAnimView;

import java.util.Collection;

import app.binding.BindingAdapters;
import app.binding2.VisibilityBindingsKt;
import app.media.Mp3Item;
import app.media.VideoItem;
import app.preview.model.ItemShare;
import app.recycler.ItemAdapter;
import app.recycler.ItemClickListener;
import app.recycler.ItemLongClickListener;
import app.recycler.ViewHolderListener;
import app.recycler.adapter.ItemActionListener;
import app.recycler.adapter.SelectableAdapter;
import app.recycler.binder.ItemBinder;
import app.studio.viewmodel.StudioViewModel;
import app.util.NavUtils;

public class MediaListBinding
  extends StoreMusicBaseBinding
{
  /**
   * Slots 9 to 19 are found by view id. Slots 0 to 8 are not in this map; mapBindings fills them
   * from the tags it finds in the layout, and the constructor then clears those tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Pending-update bits: 0x1 mp3s, 0x2 isSelectionMode, 0x4 videos, 0x8 selectedFiles, 0x10
   * isEmpty, 0x20 the view model, 0x40 full refresh. The field starts as all ones, but the
   * constructor's invalidateAll replaces it with 0x40 at once.
   */
  public long mDirtyFlags = -1L;
  public final ConstraintLayout rootLayout;
  public final TextView selectedCountText;
  public final View selectionView;
  
  static
  {
    sViewsWithIds.put(R.id.toolBar, 9);
    sViewsWithIds.put(R.id.center_view, 10);
    sViewsWithIds.put(R.id.imgBack, 11);
    sViewsWithIds.put(R.id.lineTop, 12);
    sViewsWithIds.put(R.id.selectBack, 13);
    sViewsWithIds.put(R.id.centertext, 14);
    sViewsWithIds.put(R.id.rlEmpty, 15);
    sViewsWithIds.put(R.id.imgType, 16);
    sViewsWithIds.put(R.id.txtType, 17);
    sViewsWithIds.put(R.id.btnShare, 18);
    sViewsWithIds.put(R.id.btnDelete, 19);
  }
  
  public MediaListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
  {
    // Twenty slots cover indices 0 to 19, the indices the private constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }
  
  private MediaListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The local field count of 5 gives one observer slot for each id 0 to 4 that onFieldChange
    // handles. Each cast must match the view type in the layout, or construction fails with a
    // ClassCastException.
    super(bindingComponent, root, 5, (LinearLayout)bindings[19], (LinearLayout)bindings[18], (View)bindings[10],
        (TextView)bindings[14], (ImageClickAnimView)bindings[11], (ImageView)bindings[16], (View)bindings[12],
        (LinearLayout)bindings[8], (RecyclerView)bindings[6], (RecyclerView)bindings[5], (RelativeLayout)bindings[15],
        (RelativeLayout)bindings[3], (ImageClickAnimView)bindings[13], (ConstraintLayout)bindings[9],
        (TextViewClickAnimView)bindings[2], (TextViewClickAnimView)bindings[1], (TextView)bindings[17]);
    // Clears the plain tags that mapBindings read to locate these views.
    this.emptyLayout.setTag(null);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.selectedCountText = ((TextView)bindings[4]);
    this.selectedCountText.setTag(null);
    this.selectionView = ((View)bindings[7]);
    this.selectionView.setTag(null);
    this.offlineList.setTag(null);
    this.onlineList.setTag(null);
    this.searchBar.setTag(null);
    this.storeTab.setTag(null);
    this.yourMusicTab.setTag(null);
    // Stores this binding on the root under the library's dataBinding key, so it can be looked up
    // from the view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  
  /**
   * Each onChange method is reached through onFieldChange. A fieldId of 0 means the whole source
   * changed, so the method sets its dirty bit and returns true; any other fieldId returns false
   * and marks nothing.
   */
  private boolean onChangePlaylistIsEmpty(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        // Bit 0x10 is read back by the 0x70 mask in executeBindings, together with the view-model
        // and full-refresh bits.
        this.mDirtyFlags |= 0x10;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangePlaylistIsSelectionMode(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangePlaylistMp3s(androidx.databinding.ObservableArrayList<Mp3Item> list, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangePlaylistSelectedFiles(androidx.databinding.ObservableArrayList<ItemShare> list, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangePlaylistVideos(androidx.databinding.ObservableArrayList<VideoItem> list, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    // Takes and clears the pending bits under the lock. A change reported while the bindings run
    // therefore sets a fresh bit and triggers another pass instead of being lost.
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Read once into a local so every block in this pass uses the same view model.
    StudioViewModel viewModel = this.mPlaylist;
    ItemBinder mp3Binder;
    ItemLongClickListener<VideoItem> videoLongClickListener;
    Boolean isEmpty;
    boolean notEmpty;
    boolean storeTabActive;
    boolean empty;
    boolean selectionMode;
    ItemActionListener itemActionListener;
    ItemClickListener<VideoItem> videoClickListener;
    ItemBinder<VideoItem> videoBinder;
    ItemClickListener<Mp3Item> mp3ClickListener;
    ItemLongClickListener<Mp3Item> mp3LongClickListener;
    Boolean isSelectionMode;
    String countString;
    androidx.databinding.ObservableArrayList<VideoItem> videos;
    androidx.databinding.ObservableArrayList<Mp3Item> mp3s;
    // 0x7F is the union of all seven bits. With none set, every local stays null or false and none
    // of the view updates below runs.
    if ((0x7F & dirtyFlags) != 0L)
    {
      // Listeners and binders are plain fields that are not observed. They are re-read only when
      // the view model is replaced (0x20) or everything is invalidated (0x40).
      if (((dirtyFlags & 0x60) != 0L) && (viewModel != null))
      {
        mp3LongClickListener = viewModel.mp3LongClickListener;
        mp3ClickListener = viewModel.mp3ClickListener;
        videoBinder = viewModel.videoBinder;
        mp3Binder = viewModel.mp3Binder;
        videoLongClickListener = viewModel.videoLongClickListener;
        videoClickListener = viewModel.videoClickListener;
        itemActionListener = viewModel.itemActionListener;
      }
      else
      {
        mp3LongClickListener = null;
        mp3ClickListener = null;
        mp3Binder = null;
        videoLongClickListener = null;
        videoClickListener = null;
        itemActionListener = null;
        videoBinder = null;
      }
      // Each mask combines one source bit with 0x60. For example, a change only in mp3s gives
      // dirty bits 0x1, and 0x1 & 0x61 is non-zero, so only this read and the later setItems on
      // offlineList are redone.
      if ((dirtyFlags & 0x61) != 0L)
      {
        if (viewModel != null) {
          mp3s = viewModel.mp3s;
        } else {
          mp3s = null;
        }
        // Re-registers observer slot 0 on the list the view model currently holds, moving the
        // observer off any list it replaced.
        updateRegistration(0, mp3s);
      }
      else
      {
        mp3s = null;
      }
      if ((dirtyFlags & 0x62) != 0L)
      {
        LiveData selectionModeData;
        if (viewModel != null) {
          selectionModeData = viewModel.isSelectionMode;
        } else {
          selectionModeData = null;
        }
        updateLiveDataRegistration(1, selectionModeData);
        if (selectionModeData != null) {
          isSelectionMode = (Boolean)selectionModeData.getValue();
        } else {
          isSelectionMode = null;
        }
        // safeUnbox turns a null LiveData value into false.
        selectionMode = ViewDataBinding.safeUnbox(isSelectionMode);
      }
      else
      {
        isSelectionMode = null;
        selectionMode = false;
      }
      if ((dirtyFlags & 0x64) != 0L)
      {
        if (viewModel != null) {
          videos = viewModel.videos;
        } else {
          videos = null;
        }
        updateRegistration(2, videos);
      }
      else
      {
        videos = null;
      }
      if ((dirtyFlags & 0x68) != 0L)
      {
        androidx.databinding.ObservableArrayList<ItemShare> selectedFiles;
        if (viewModel != null) {
          selectedFiles = viewModel.selectedFiles;
        } else {
          selectedFiles = null;
        }
        updateRegistration(3, selectedFiles);
        // Builds the suffix shown beside the selection count: 3 selected files give " (3)", and a
        // missing list gives " (0)".
        countString = " (" + (selectedFiles != null ? selectedFiles.size() : 0) + ")";
      }
      else
      {
        countString = null;
      }
      if ((dirtyFlags & 0x70) != 0L)
      {
        LiveData emptyData;
        if (viewModel != null) {
          emptyData = viewModel.isEmpty;
        } else {
          emptyData = null;
        }
        updateLiveDataRegistration(4, emptyData);
        if (emptyData != null) {
          isEmpty = (Boolean)emptyData.getValue();
        } else {
          isEmpty = null;
        }
        // notEmpty is always the inverse of empty, so storeTabActive and empty are never both
        // true. A null isEmpty value counts as false, which makes the store tab the active one.
        empty = ViewDataBinding.safeUnbox(isEmpty);
        notEmpty = !empty;
        storeTabActive = ViewDataBinding.safeUnbox(notEmpty);
      }
      else
      {
        isEmpty = null;
        storeTabActive = false;
        notEmpty = false;
        empty = false;
      }
    }
    else
    {
      isEmpty = null;
      isSelectionMode = null;
      mp3LongClickListener = null;
      mp3ClickListener = null;
      mp3Binder = null;
      videoLongClickListener = null;
      videoBinder = null;
      videoClickListener = null;
      itemActionListener = null;
      selectionMode = false;
      empty = false;
      videos = null;
      notEmpty = false;
      storeTabActive = false;
      countString = null;
      mp3s = null;
    }
    if ((dirtyFlags & 0x62) != 0L)
    {
      // The boxed value is passed, so a null isSelectionMode reaches setVisibleOrGone as null
      // rather than false.
      VisibilityBindingsKt.setVisibleOrGone(this.searchBar, isSelectionMode);
      VisibilityBindingsKt.setVisibleOrGone(this.selectionView, isSelectionMode);
      RecyclerView recyclerView = this.offlineList;
      RecyclerView.Adapter adapter = recyclerView.getAdapter();
      if (adapter != null)
      {
        SelectableAdapter selectableAdapter = (SelectableAdapter)adapter;
        selectableAdapter.selectable = selectionMode;
        // notifyDataSetChanged redraws every row, so each row picks up the new selectable value.
        selectableAdapter.notifyDataSetChanged();
      }
      else
      {
        // No adapter yet: keep the flag in a view tag.
        recyclerView.setTag(-127, Boolean.valueOf(selectionMode));
      }
      VisibilityBindingsKt.setVisibleOrGone(this.emptyLayout, isSelectionMode);
    }
    if ((dirtyFlags & 0x68) != 0L) {
      // countString is non-null here because this block uses the same 0x68 mask that built it.
      NavUtils.setText(this.selectedCountText, countString);
    }
    if ((dirtyFlags & 0x70) != 0L)
    {
      VisibilityBindingsKt.setVisibleOrGoneBinding(this.offlineList, notEmpty);
      VisibilityBindingsKt.setVisibleOrGoneBinding(this.onlineList, isEmpty);
      TextViewClickAnimView localTextViewClickAnimView = this.storeTab;
      String str1;
      // storeTab and yourMusicTab always get opposite colours. With isEmpty false, storeTab gets
      // "#F94B25" and yourMusicTab "#8A000000"; with isEmpty true the two swap.
      if (storeTabActive) {
        str1 = "#F94B25";
      } else {
        str1 = "#8A000000";
      }
      localTextViewClickAnimView.setTextColor(Color.parseColor(str1));
      localTextViewClickAnimView = this.yourMusicTab;
      String str2;
      if (empty) {
        str2 = "#F94B25";
      } else {
        str2 = "#8A000000";
      }
      localTextViewClickAnimView.setTextColor(Color.parseColor(str2));
    }
    if ((dirtyFlags & 0x60) != 0L)
    {
      // A new SelectableAdapter is built every time the view model is set or everything is
      // invalidated, replacing whatever adapter offlineList held.
      RecyclerView recyclerView = this.offlineList;
      // Items and listeners kept in view tags while the list had no adapter.
      Object itemsTag = recyclerView.getTag(-123);
      Object clickListenerTag = recyclerView.getTag(-124);
      Object holderListenerTag = recyclerView.getTag(-126);
      if (itemsTag == null) {
        recyclerView.setAdapter(new SelectableAdapter<>(mp3Binder, null));
      } else {
        recyclerView.setAdapter(new SelectableAdapter<>(mp3Binder, (Collection)itemsTag));
      }
      if (clickListenerTag != null)
      {
        ItemAdapter itemAdapter = (SelectableAdapter)recyclerView.getAdapter();
        if (itemAdapter != null) {
          itemAdapter.clickListener = (ItemClickListener)clickListenerTag;
        }
      }
      if (holderListenerTag != null)
      {
        ItemAdapter itemAdapter = (SelectableAdapter)recyclerView.getAdapter();
        if (itemAdapter != null) {
          itemAdapter.bindListener = (ViewHolderListener)holderListenerTag;
        }
      }
      BindingAdapters.setItemClickListener(this.offlineList, mp3ClickListener);
      BindingAdapters.setViewBinder(this.offlineList, mp3LongClickListener);
      RecyclerView offlineRecyclerView = this.offlineList;
      RecyclerView.Adapter adapter = offlineRecyclerView.getAdapter();
      if (adapter != null) {
        ((SelectableAdapter)adapter).itemListener = itemActionListener;
      } else {
        offlineRecyclerView.setTag(-124, itemActionListener);
      }
      // The online list gets its binder and listeners here, before its items.
      BindingAdapters.bindItems(this.onlineList, videoBinder);
      BindingAdapters.setItemClickListener(this.onlineList, videoClickListener);
      BindingAdapters.setViewBinder(this.onlineList, videoLongClickListener);
    }
    // This runs after the 0x60 block, so on a full refresh or a new view model the mp3s reach the
    // newly created adapter rather than the one it replaced.
    if ((dirtyFlags & 0x61) != 0L) {
      BindingAdapters.setItems(this.offlineList, mp3s);
    }
    if ((dirtyFlags & 0x64) != 0L) {
      BindingAdapters.setItems(this.onlineList, videos);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    // Returns true while any dirty bit, including one set by setPlaylist or invalidateAll, has not
    // yet been consumed by executeBindings.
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
      // Assigns rather than ORs. 0x40 alone is enough because every mask tested in executeBindings
      // includes it.
      this.mDirtyFlags = 64L;
    }
    // requestRebind schedules executeBindings instead of running it right away.
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Local ids match the registration slots used in executeBindings: 0 mp3s, 1 isSelectionMode, 2
    // videos, 3 selectedFiles, 4 isEmpty. Any other id returns false.
    if (localFieldId != 0)
    {
      if (localFieldId != 1)
      {
        if (localFieldId != 2)
        {
          if (localFieldId != 3)
          {
            if (localFieldId != 4) {
              return false;
            }
            return onChangePlaylistIsEmpty((androidx.lifecycle.MutableLiveData)object, fieldId);
          }
          return onChangePlaylistSelectedFiles((androidx.databinding.ObservableArrayList)object, fieldId);
        }
        return onChangePlaylistVideos((androidx.databinding.ObservableArrayList)object, fieldId);
      }
      return onChangePlaylistIsSelectionMode((androidx.lifecycle.MutableLiveData)object, fieldId);
    }
    return onChangePlaylistMp3s((androidx.databinding.ObservableArrayList)object, fieldId);
  }
  
  @Override
  public void setPlaylist(StudioViewModel viewModel)
  {
    // The field is written before the dirty bit, so the next executeBindings reads the new view
    // model. Bit 0x20 re-reads every source and listener because every mask includes it.
    this.mPlaylist = viewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x20;
    }
    // Notifies observers of property 23, the same id that setVariable accepts.
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Returns whether the id was handled. Only 23 is; any other id leaves the binding unchanged.
    boolean bool = true;
    if (23 == variableId) {
      setPlaylist((StudioViewModel)variable);
    } else {
      bool = false;
    }
    return bool;
  }
}
