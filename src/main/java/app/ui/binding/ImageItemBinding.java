package app.ui.binding;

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

import com.telmevel.androidvideoeditor.R;

/**
 * Binds one media item row: thumbnail, duration text, selection mark and checkbox. Dirty bits: 0x1
 * local field 0, 0x2 playback state, 0x4 name data, 0x8 item, 0x10 position, 0x20 selection state,
 * 0x40 full rebind.
 */
public class ImageItemBinding extends MediaItemBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Starts with every bit set, but the k() call at the end of the constructor replaces it with
     * 0x40.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final View.OnClickListener onSecondaryClick;
    public final View.OnClickListener onPrimaryClick;

    // ===========================================================
    // Constructors
    // ===========================================================

    public ImageItemBinding(z.l.f_2 bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.n(bindingComponent, root, 5, null, null));
    }

    /**
     * Bindings slot 0 is the root layout and slots 1 to 4 are the child views. The 3 local fields
     * match the three cases handled in o().
     */
    private ImageItemBinding(z.l.f_2 bindingComponent, View root, Object[] bindings) {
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
        root.setTag(z.l.q.a.dataBinding, this);
        // The ids 1 and 2 are the action values that onItemClick dispatches on.
        this.onPrimaryClick = new ItemClickListener(this, 1);
        this.onSecondaryClick = new ItemClickListener(this, 2);
        k();
    }

    // ===========================================================
    // Methods Overrides, implements
    // ===========================================================

    @Override
    public void f() {
        long dirtyFlags;
        // Flags are read and cleared under one lock, so bits set during this pass stay pending for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoItem item = mItem;
        LiveData nameData = mNameData;
        String path = null;
        long duration = 0;
        boolean viewSelected = false;
        int checkboxVisibility = 0;

        // Every mask includes 0x40, so a full rebind reaches every block. Example: after only y(9,
        // item) the flags are 0x8. That matches 0x4a, 0x4c and 0x48, but not the 0x40 listener
        // block.
        if ((dirtyFlags & 0x4eL) != 0) {
            if ((dirtyFlags & 0x4aL) != 0) {
                // read item.playbackState
                z.l.l viewSelectableModel = (item != null) ? item.playbackState : null;
                // Local field id 1 must match case 1 in o().
                A(1, viewSelectableModel);
                viewSelected = viewSelectableModel != null ? viewSelectableModel.f : false;
            }
            if ((dirtyFlags & 0x4cL) != 0 && item != null) {
                path = item.path;
            }
            if ((dirtyFlags & 0x48L) != 0 && item != null) {
                duration = item.duration;
            }
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // the checkbox is shown only when the current name value is this item's path
            boolean isCurrent = (nameData != null ? (String) nameData.d() : null) == path;
            dirtyFlags |= isCurrent ? 0x100L : 0x80L;
            checkboxVisibility = isCurrent ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.ivSelected.setOnClickListener(onSecondaryClick);
            this.rootLayout.setOnClickListener(onPrimaryClick);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            this.ivSelected.setImageResource(viewSelected ? R.drawable.vc_ic_checked : R.drawable.vc_ic_checked_item);
        }
        // Any flags that match 0x48 also match 0x4c, so path has already been read by this point.
        if ((dirtyFlags & 0x48L) != 0) {
            // no selection mark for items without a path
            if (path == null || d0.v.g.g(path)) {
                this.ivSelected.setVisibility(View.GONE);
            } else {
                this.ivSelected.setVisibility(View.VISIBLE);
            }
            ImageView thumbnail = this.ivThumbnail;
            if ("".equals(item != null ? item.path : null)) {
                // an empty path stands for the camera entry: load its icon with a resource signature, center-cropped
                f.f.a.i requestManager = f.f.a.b.e(thumbnail);
                Integer resourceId = R.drawable.vc_ic_image_camera;
                f.f.a.h requestBuilder = requestManager.i();
                requestBuilder.J = resourceId;
                requestBuilder.N = true;
                f.f.a.m.m signature = f.f.a.r.a.c(requestBuilder.E);
                ((f.f.a.h) requestBuilder.b(new f.f.a.q.e().o(signature)).c()).z(thumbnail);
            } else {
                ImageBindingsKt.loadImage(thumbnail, item != null ? item.path : null);
            }
            // duration stays 0 when item is null.
            TextBindingsKt.setTimeText(this.tvName, duration);
            this.tvName.setVisibility(d0.v.g.g(path) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            this.viewCheckbox.setVisibility(checkboxVisibility);
        }
    }

    @Override
    public boolean o(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 2 report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((z.q.r) object, fieldId);
            case 1 :
                return onChangeViewSelectableModel((z.l.l) object, fieldId);
            case 2 :
                return onChangeNameData((z.q.r) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means that all properties changed
    private boolean onChangeData(z.q.r data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewSelectableModel(z.l.l ViewSelectableModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeNameData(z.q.r NameData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }

    @Override
    public boolean y(int variableId, Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            z.q.r nameData = (z.q.r) variable;
            // Local field id 2 must match case 2 in o().
            z(2, nameData);
            mNameData = nameData;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            d(17);
            super.t();
        } else if (13 == variableId) {
            mSelectionState = (SelectionListener) variable;
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            d(13);
            super.t();
        } else if (9 == variableId) {
            mItem = (VideoItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            d(9);
            super.t();
        } else if (11 == variableId) {
            mPosition = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            d(11);
            super.t();
        } else if (5 == variableId) {
            // declared in the layout but not used by any binding
            z.q.r ignored = (z.q.r) variable;
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onItemClick(int action, View view) {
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
    public boolean j() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void k() {
        // Replaces the flags instead of ORing into them, so earlier partial bits are dropped. 0x40
        // alone matches every mask in f().
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        t();
    }
}
