/*
 * Binds a video selection cell that has no data variables. The four views it finds by id are
 * passed to the ImageTitleBinding constructor, and the remaining methods only keep the dirty flag
 * that ViewDataBinding expects. invalidateAll, called from the constructor, sets bit 0x1 and
 * requests a rebind. executeBindings clears that bit without writing to any view, so
 * hasPendingBindings is true only until the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telmevel.androidvideoeditor.R;

@SuppressWarnings("unchecked")
public class VideoSelectItemBinding extends ImageTitleBinding  {

    /**
     * Slots 1 to 4 hold the preview image, the opacity view, the selected-state image and the
     * duration text. Slot 0 is the root, which is why the constructor asks mapBindings for 5
     * slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPreviewVideo, 1);
        sViewsWithIds.put(R.id.viewOpacity, 2);
        sViewsWithIds.put(R.id.ivSelectedState, 3);
        sViewsWithIds.put(R.id.tvVideoDuration, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VideoSelectItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private VideoSelectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed as 1, 3, 4 and then 2, following the superclass parameter order of
        // two AppCompatImageViews, a TextView and a plain View. Reordering them would fail with
        // ClassCastException or put the wrong view in a field.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root has no id entry, so it is found by its tag, which is cleared here once mapped.
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets the binding be found again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
