/*
 * Binds one media grid cell to a VideoItem: a thumbnail, a duration label, a selection icon and a
 * checkbox overlay. setVariable and the observer callbacks only store values and OR bits into
 * mDirtyFlags. The library later calls executeBindings, which snapshots and clears the flags,
 * reads the item fields and the name LiveData, and updates only the views whose bit mask is hit.
 * Clicks go through two ItemClickListener instances that call back into onItemClick, which
 * forwards the current item and position to the SelectionListener.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding2.ImageBindingsKt;
import app.binding2.TextBindingsKt;
import app.media.VideoItem;
import app.recycler.adapter.SelectionListener;
import app.ui.listener.ItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.telmevel.androidvideoeditor.R;
import kotlin.text.StringsKt;

public class ImageItemBinding extends MediaItemBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Bit layout: 0x2 means item.playbackState changed, 0x4 the name LiveData was set or changed,
     * 0x8 the item was set, 0x10 the position was set, 0x20 the selection listener was set, and
     * 0x40 a full invalidation; 0x1 is raised by local field 0. Starting at -1 marks everything
     * pending until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final View.OnClickListener onSecondaryClick;
    public final View.OnClickListener onPrimaryClick;

    // ===========================================================
    // Constructors
    // ===========================================================

    public ImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so all five views are found through their layout tags; that is
        // why the private constructor clears the tag on each of them.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three local fields, matching the ids 0 to 2 that onFieldChange dispatches on.
        super(bindingComponent, root, 3
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (View) bindings[2]
        );
        this.ivSelected.setTag(null);
        this.ivThumbnail.setTag(null);
        this.tvName.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewCheckbox.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Both listeners call back into onItemClick. executeBindings attaches onPrimaryClick
        // (action 1, select) to the row and onSecondaryClick (action 2, deselect) to the selection
        // icon.
        this.onPrimaryClick = new ItemClickListener(this, 1);
        this.onSecondaryClick = new ItemClickListener(this, 2);
        invalidateAll();
    }

    // ===========================================================
    // Methods Overrides, implements
    // ===========================================================

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying the flags and zeroing them under the lock lets changes that arrive while the
            // views update set new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoItem item = mItem;
        LiveData nameData = mNameData;
        String path = null;
        long duration = 0;
        boolean viewSelected = false;
        int checkboxVisibility = 0;

        // 0x4e covers full invalidation, item, name data and playbackState, and only these bits
        // lead to reading item-derived values. For example, setting only the position (0x10) skips
        // everything below and changes no view.
        if ((dirtyFlags & 0x4eL) != 0) {
            if ((dirtyFlags & 0x4aL) != 0) {
                // read item.playbackState
                androidx.databinding.ObservableBoolean viewSelectableModel = (item != null) ? item.playbackState : null;
                // Registers the current playbackState under local field 1, replacing any earlier
                // one, or unregisters it when there is no item. A later change to it then reaches
                // onChangeViewSelectableModel and sets 0x2 without a new item.
                updateRegistration(1, viewSelectableModel);
                viewSelected = viewSelectableModel != null ? viewSelectableModel.get() : false;
            }
            // The path is read for item or name changes because the checkbox comparison below
            // needs it; the duration is read only for item changes.
            if ((dirtyFlags & 0x4cL) != 0 && item != null) {
                path = item.path;
            }
            if ((dirtyFlags & 0x48L) != 0 && item != null) {
                duration = item.duration;
            }
        }
        // Example: a name value of "/a.jpg" against item path "/a.jpg" makes the checkbox VISIBLE,
        // while "/b.jpg" makes it GONE. TextUtils.equals also treats two nulls as equal, so with
        // no name value and no path the checkbox is shown.
        if ((dirtyFlags & 0x4cL) != 0) {
            // the checkbox is shown only when the current name value is this item's path
            boolean isCurrent = TextUtils.equals(nameData != null ? (String) nameData.getValue() : null, path);
            dirtyFlags |= isCurrent ? 0x100L : 0x80L;
            checkboxVisibility = isCurrent ? View.VISIBLE : View.GONE;
        }
        // The listeners are final and never change, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            this.ivSelected.setOnClickListener(onSecondaryClick);
            this.rootLayout.setOnClickListener(onPrimaryClick);
        }
        // The icon follows playbackState: true gives vc_ic_checked, and false or a missing item
        // gives vc_ic_checked_item.
        if ((dirtyFlags & 0x4aL) != 0) {
            this.ivSelected.setImageResource(viewSelected ? R.drawable.vc_ic_checked : R.drawable.vc_ic_checked_item);
        }
        // 0x48 means item or full invalidation; both bits are inside 0x4c, so path has already
        // been read above.
        if ((dirtyFlags & 0x48L) != 0) {
            // no selection mark for items without a path
            if (path == null || StringsKt.isBlank(path)) {
                this.ivSelected.setVisibility(View.GONE);
            } else {
                this.ivSelected.setVisibility(View.VISIBLE);
            }
            ImageView thumbnail = this.ivThumbnail;
            if ("".equals(item != null ? item.path : null)) {
                // an empty path stands for the camera entry: load its icon with a resource signature, center-cropped
                RequestManager requestManager = Glide.with(thumbnail);
                Integer resourceId = R.drawable.vc_ic_image_camera;
                RequestBuilder<Drawable> requestBuilder = requestManager.load(resourceId);
                // load(Integer) applies the resource signature itself
                requestBuilder.centerCrop().into(thumbnail);
            } else {
                // Any other path, including null when there is no item, goes to the shared
                // loadImage helper.
                ImageBindingsKt.loadImage(thumbnail, item != null ? item.path : null);
            }
            // duration stays 0 when the item is null.
            TextBindingsKt.setTimeText(this.tvName, duration);
            this.tvName.setVisibility(StringsKt.isBlank(path) ? View.GONE : View.VISIBLE);
        }
        // Only name or item changes reach this point, and the visibility applied here is the one
        // computed before the other views were touched.
        if ((dirtyFlags & 0x4cL) != 0) {
            this.viewCheckbox.setVisibility(checkboxVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id a value was registered under: 0 is a MutableLiveData, 1
        // is item.playbackState and 2 is the name LiveData. Returning true tells the library to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewSelectableModel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeNameData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means that all properties changed
    private boolean onChangeData(androidx.lifecycle.MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    /**
     * As in the other two handlers, any fieldId other than 0 is ignored and reports no change.
     */
    private boolean onChangeViewSelectableModel(androidx.databinding.ObservableBoolean ViewSelectableModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeNameData(androidx.lifecycle.MutableLiveData NameData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each accepted branch stores the value, ORs in its bit, notifies and schedules a rebind.
        // Ids 17, 13, 9 and 11 map to bits 0x4, 0x20, 0x8 and 0x10.
        if (17 == variableId) {
            androidx.lifecycle.MutableLiveData nameData = (androidx.lifecycle.MutableLiveData) variable;
            // Moves the LiveData registration for local field 2 to the new object, so later value
            // changes on it reach onChangeNameData.
            updateLiveDataRegistration(2, nameData);
            mNameData = nameData;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        } else if (13 == variableId) {
            // The selection listener and the position feed no view. They are read only when a
            // click arrives, which is why their bits appear in no mask of executeBindings.
            mSelectionState = (SelectionListener) variable;
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        } else if (9 == variableId) {
            mItem = (VideoItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        } else if (11 == variableId) {
            mPosition = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        } else if (5 == variableId) {
            // declared in the layout but not used by any binding
            androidx.lifecycle.MutableLiveData ignored = (androidx.lifecycle.MutableLiveData) variable;
        } else {
            // Unknown ids return false so the caller can tell that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onItemClick(int action, View view) {
        // With no SelectionListener set, a click is dropped. The item and position are passed as
        // last set and may still be null.
        if (action == 1) {
            // localize variables for thread safety
            VideoItem item = mItem;
            Integer position = mPosition;
            SelectionListener selectionState = mSelectionState;
            if (selectionState != null) {
                selectionState.onItemSelected(item, position);
            }
        }
        else if (action == 2) {
            VideoItem item = mItem;
            Integer position = mPosition;
            SelectionListener selectionState = mSelectionState;
            if (selectionState != null) {
                selectionState.onItemDeselected(item, position);
            }
        }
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
        synchronized(this) {
                // 0x40 is the only bit that attaches the click listeners, and it hits every mask
                // in executeBindings, so a full pass updates all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
