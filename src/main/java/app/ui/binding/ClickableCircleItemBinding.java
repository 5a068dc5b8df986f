/*
 * Binds a circle list item that also reacts to taps. The constructor maps the container, avatar
 * and title views, then invalidates. setVariable accepts a click listener or a ResolveInfoItem,
 * each with its own dirty bit. executeBindings uses those bits to decide whether to rewire the
 * container's listener, reload the icon and label, or do both. Unlike the plain circle item, it
 * applies no outline clipping.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.NavUtils;

public class ClickableCircleItemBinding extends CircleItemBaseBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.telmevel.androidvideoeditor.videoslowmotion.ui.widget.CircleImageView avatar;

    public ClickableCircleItemBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ClickableCircleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.avatar = (com.telmevel.androidvideoeditor.videoslowmotion.ui.widget.CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.title.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is a bit of its own, outside both variables; it is part of both the 0x5 and 0x6
            // masks, so a full invalidate rebinds the listener, icon and label together.
            mDirtyFlags = 0x4L;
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
        // Id 7 carries the click listener and id 26 the item; any other id returns false without
        // touching the flags.
        if (7 == variableId) {
            this.clickListener = (android.view.View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        } else if (26 == variableId) {
            this.musicItem = (app.resolve.ResolveInfoItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(26);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.CharSequence musicItemLabel = null;
        app.resolve.ResolveInfoItem musicItem = this.musicItem;
        android.graphics.drawable.Drawable musicItemIcon = null;

        // 0x6 matches a changed item (0x2) or a full invalidate (0x4), so a listener-only change
        // skips the icon and label loads. Example: after setVariable(7, l) alone the flags are
        // 0x1, so only the container's listener is set.
        if ((dirtyFlags & 0x6L) != 0) {


            if (musicItem != null) {
                // read musicItem.icon
                musicItemIcon = musicItem.loadIcon(getRoot().getContext());
                // read musicItem.label
                musicItemLabel = musicItem.loadLabel(getRoot().getContext());
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The listener goes on the whole container, so a tap anywhere in the row reaches it; a
            // null listener is passed through as it is.
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.telmevel.androidvideoeditor.videoslowmotion.ui.widget.CircleImageView viewAvatar = this.avatar;
            // A null item leaves the icon null, which clears the avatar image.
            viewAvatar.setImageDrawable(musicItemIcon);
            NavUtils.setText(this.title, musicItemLabel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): musicItem
    flag mapping end*/
}
