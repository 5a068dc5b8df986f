/*
 * Binds one VideoAlbum to a row. setVariable stores the album under variable id 1 and marks it
 * dirty. executeBindings then writes the album's title into the text view and loads the path3 of
 * the album's first item into the image. None of the three views has an id; all are found by tag.
 * Bit 0x1 means the album changed and bit 0x2 means a full refresh, and either bit triggers the
 * same writes.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.media.VideoAlbum;
import app.media.VideoItem;

@SuppressWarnings("unchecked")
public class VideoItemBinding extends VideoItemBaseBinding  {

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public VideoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: root at 0, image at 1 and title at 2. With no id or include table,
        // every view is found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Tags used for mapping are cleared once each view is in its field.
        this.imageView.setTag(null);
        this.titleTextView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 makes the next pass write both views even if no album has been set.
                mDirtyFlags = 0x2l;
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
            // variable id 1 holds the video album
            if (1 == variableId) {
                // The reference is stored as given, null included. Setting bit 0x1, notifying
                // property 1 and requesting a rebind make the new album appear on the next pass.
                // Any other id changes nothing and returns false.
                this.videoModel = (VideoAlbum) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1l;
                }
                notifyPropertyChanged(1);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made while this pass runs
            // sets new bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The album is read once, so the whole pass uses one album even if setVariable runs
        // meanwhile.
        final VideoAlbum videoModel = this.videoModel;

        java.lang.String videoModelTitle = null;
        java.util.List<VideoItem> videoModelListItem = null;
        VideoItem videoModelListItem0VideoItem = null;
        java.lang.String videoModelListItem0VideoItemPath3 = null;

        // The mask 0x3 covers both the album bit and the full-refresh bit.
        if ((dirtyFlags & 0x3l) != 0) {



                // read videoModel != null
                boolean videoModelJavaLangObjectNull = false;
                // read videoModel
                videoModelJavaLangObjectNull = (videoModel) != (null);
            if (videoModelJavaLangObjectNull) {


                // read videoModel.title
                videoModelTitle = videoModel.title;
                // read videoModel.listItem
                videoModelListItem = videoModel.listItem;


                // Each step is guarded against null. A null album, a null list, an empty list or a
                // null first item leaves the later values null.
                if (videoModelListItem != null) {
                    // first item of videoModel.listItem, or null when the list is empty
                    videoModelListItem0VideoItem = !videoModelListItem.isEmpty() ? videoModelListItem.get(0) : null;

                    if (videoModelListItem0VideoItem != null) {
                        // read first item's path3
                        videoModelListItem0VideoItemPath3 = videoModelListItem0VideoItem.path3;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x3l) != 0) {
            // For example, an album with an empty list gives a null first item, so loadImage is
            // skipped and the image view keeps what it already showed, while the title is still
            // set.
            if (videoModelListItem0VideoItem != null) {
                app.binding2.ImageBindingsKt.loadImage(this.imageView, videoModelListItem0VideoItemPath3);
            }
            // This runs whenever the mask matches, so a null album sets a null title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, videoModelTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): videoModel
        flag 1 (0x2l): null
    flag mapping end*/
}
