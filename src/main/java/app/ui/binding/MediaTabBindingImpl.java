/*
 * Binds a tab layout's three RecyclerViews to a VideoPickerViewModel through the data binding
 * library. A setter or invalidateAll sets bits in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, reads only the view model
 * parts whose bits are set, and pushes them through BindingAdapters. The three observable lists
 * are registered as local fields 0, 1 and 2. A change in one of them comes back through
 * onFieldChange, sets that list's own bit, and leads to a rebind of only the matching
 * RecyclerView.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.videoslowmotion.ui.widget.TabView;

import app.binding.BindingAdapters;
import app.media.VideoAlbum;
import app.media.VideoItem;
import app.recycler.ItemClickListener;
import app.recycler.adapter.SelectionListener;
import app.recycler.binder.ItemBinder;
import app.viewmodel3.MediaViewModel;
import app.viewmodel3.VideoPickerViewModel;

public class MediaTabBindingImpl extends SlowMotionBindingBase {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slots 0 to 3 are left to
     * views the layout tags itself, which the constructor reads as the root LinearLayout and the
     * three RecyclerViews.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Bit set of pending work: 1, 2 and 4 mark a change in folder items, video items and video
     * list, 16 marks a new view model and 32 a full invalidation. It starts at all ones, and the
     * constructor's invalidateAll narrows it to 32.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(R.id.ctlTab, 4);
        viewIdIndexes.put(R.id.lineSeparator, 5);
        viewIdIndexes.put(R.id.llTabItems, 6);
        viewIdIndexes.put(R.id.tabAll, 7);
        viewIdIndexes.put(R.id.tabAlbum, 8);
        viewIdIndexes.put(R.id.scvListWrapper, 9);
        viewIdIndexes.put(R.id.llListWrapper, 10);
    }

    public MediaTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots cover indexes 0 to 10, the highest being 10 in viewIdIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdIndexes));
    }

    private MediaTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (LinearLayout)bindings[4], (View)bindings[5], (LinearLayout)bindings[0], (LinearLayout)bindings[10], (LinearLayout)bindings[6], (RecyclerView)bindings[1], (RecyclerView)bindings[2], (RecyclerView)bindings[3], (ScrollView)bindings[9], (TabView)bindings[8], (TabView)bindings[7]);
        // Clears the tags mapBindings used to find these views, now that they are held in fields.
        this.layoutLeft.setTag((Object)null);
        this.recyclerFirst.setTag((Object)null);
        this.recyclerSecond.setTag((Object)null);
        this.recyclerThird.setTag((Object)null);
        // Storing the binding on the root lets the library find this instance from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a change reported while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        VideoPickerViewModel viewModel = this.viewModel;
        ItemClickListener<VideoAlbum> folderClickListener = null;
        SelectionListener videoClickListener = null;
        ItemBinder<VideoItem> folderAdapter = null;
        ItemBinder<VideoItem> videoAdapter = null;
        androidx.databinding.ObservableArrayList<VideoAlbum> folderItems = null;
        androidx.databinding.ObservableArrayList<VideoItem> videoItems = null;
        androidx.databinding.ObservableArrayList<VideoItem> videoList = null;
        // 55 is 32|16|4|2|1, so this block runs if anything at all is pending.
        if ((dirtyFlags & 55L) != 0L) {
            // 48 is 32|16, so listeners and adapters are reread only on a full invalidation or a
            // new view model, never on a change to a list's contents.
            if ((dirtyFlags & 48L) != 0L && viewModel != null) {
                folderClickListener = viewModel.getFolderClickListener();
                videoClickListener = viewModel.getVideoClickListener();
                folderAdapter = viewModel.getFolderAdapter();
                videoAdapter = viewModel.getVideoAdapter();
            }

            // 49 adds bit 1 to 48. Re-registering slot 0 moves the list observer to the current
            // folder list, or drops it when the view model is null.
            if ((dirtyFlags & 49L) != 0L) {
                folderItems = viewModel != null ? viewModel.getFolderItems() : null;
                this.updateRegistration(0, folderItems);
            }

            if ((dirtyFlags & 50L) != 0L) {
                videoItems = viewModel != null ? viewModel.getVideoItems() : null;
                this.updateRegistration(1, videoItems);
            }

            if ((dirtyFlags & 52L) != 0L) {
                videoList = viewModel != null ? viewModel.getVideoList() : null;
                this.updateRegistration(2, videoList);
            }
        }

        // recyclerFirst and recyclerThird share the same video adapter and selection listener,
        // while recyclerSecond gets the folder adapter and click listener. All six calls receive
        // null when no view model is set.
        if ((dirtyFlags & 48L) != 0L) {
            BindingAdapters.bindSelectItems(this.recyclerFirst, videoAdapter);
            BindingAdapters.setSelectionListener(this.recyclerFirst, videoClickListener);
            BindingAdapters.setItemClickListener(this.recyclerSecond, folderClickListener);
            BindingAdapters.bindItems(this.recyclerSecond, folderAdapter);
            BindingAdapters.bindSelectItems(this.recyclerThird, videoAdapter);
            BindingAdapters.setSelectionListener(this.recyclerThird, videoClickListener);
        }

        // recyclerFirst shows getVideoList and recyclerThird shows getVideoItems, so a change to
        // one video list never redraws the other.
        if ((dirtyFlags & 52L) != 0L) {
            BindingAdapters.setItems(this.recyclerFirst, videoList);
        }

        if ((dirtyFlags & 49L) != 0L) {
            BindingAdapters.setItems(this.recyclerSecond, folderItems);
        }

        if ((dirtyFlags & 50L) != 0L) {
            BindingAdapters.setItems(this.recyclerThird, videoItems);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and only fieldId 0 counts as a
        // change. Returning true tells the library a rebind is needed.
        switch(localFieldId) {
            case 0:
                androidx.databinding.ObservableArrayList folderItems = (androidx.databinding.ObservableArrayList) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                        return true;
                    }
                }

                return false;
            case 1:
                androidx.databinding.ObservableArrayList videoItems = (androidx.databinding.ObservableArrayList) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                        return true;
                    }
                }

                return false;
            case 2:
                androidx.databinding.ObservableArrayList videoList = (androidx.databinding.ObservableArrayList) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                        return true;
                    }
                }

                return false;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(VideoPickerViewModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized(this) {
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Id 14 is reported as handled, but the MediaViewModel is only cast and not stored, so
        // nothing binds to it. A value of another type still throws ClassCastException.
        if (14 == variableId) {
            MediaViewModel mediaViewModel = (MediaViewModel)variable;
            handled = true;
        } else if (22 == variableId) {
            this.setViewModel((VideoPickerViewModel)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}
