/*
 * Binds one circle list item layout. The constructor pulls the container, avatar and title out of
 * the inflated root and marks everything dirty. setVariable stores a ResolveInfoItem and sets a
 * dirty bit. executeBindings reads those bits to load the item's label and icon, clip the avatar
 * to a circle, and push both values into the views. The dirty bits are the only state the two
 * paths share, and the instance lock guards them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ClipOutlineProvider;
import app.util.NavUtils;

public class CircleItemBinding extends MusicItemBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.telmevel.androidvideoeditor.videoslowmotion.ui.widget.CircleImageView avatar;

    public CircleItemBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the root: slot 0 is the container, slot 1 the
        // avatar and slot 2 the title, the order in which the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CircleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.avatar = (com.telmevel.androidvideoeditor.videoslowmotion.ui.widget.CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.title.setTag(null);
        // Tagging the root with this binding lets data binding return this same object for that
        // view instead of building a second one.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the circle bit is set, yet both 0x3 masks in executeBindings also match 0x2, so
            // a full invalidate reloads the item as well as reapplying the clip.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 12 is accepted; any other id returns false and leaves the flags untouched.
        if (12 == variableId) {
            this.musicItem = (app.resolve.ResolveInfoItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then clearing the flags under the lock means a setVariable that lands
            // mid-bind sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence musicItemLabel = null;
        android.graphics.drawable.Drawable musicItemIcon = null;
        boolean circle = true;
        app.resolve.ResolveInfoItem musicItem = this.musicItem;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item the label and icon stay null, so the avatar image is cleared and
            // the title is handed null.
            if (musicItem != null) {
                // read musicItem.label
                musicItemLabel = musicItem.loadLabel(getRoot().getContext());
                // read musicItem.icon
                musicItemIcon = musicItem.loadIcon(getRoot().getContext());
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // clip the avatar to a circle
            com.telmevel.androidvideoeditor.videoslowmotion.ui.widget.CircleImageView view = this.avatar;
            boolean to = circle;
            if (to) {
                view.setOutlineProvider(new ClipOutlineProvider());
                view.setClipToOutline(true);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.telmevel.androidvideoeditor.videoslowmotion.ui.widget.CircleImageView viewAvatar = this.avatar;
            viewAvatar.setImageDrawable(musicItemIcon);
            NavUtils.setText(this.title, musicItemLabel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): musicItem
        flag 1 (0x2L): circle
    flag mapping end*/
}
