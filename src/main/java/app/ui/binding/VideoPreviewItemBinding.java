/*
 * Binds a video preview cell with a thumbnail, an opacity overlay, a selection icon and a duration
 * label, none of which is driven by a binding expression. The public constructor maps five views
 * by id into fixed slots, and the private constructor hands them to the base class.
 * executeBindings only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telmevel.androidvideoeditor.R;

public class VideoPreviewItemBinding extends VideoPreviewItemBindingBase {
    public static final SparseIntArray viewIds;
    static {
        // These slot indices are read back by the private constructor; viewOpacity at 2 becomes
        // the base class's fifth argument, so the argument order and these indices must stay in
        // step.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivPreviewVideo, 1);
        viewIds.put(R.id.viewOpacity, 2);
        viewIds.put(R.id.ivSelectedState, 3);
        viewIds.put(R.id.tvVideoDuration, 4);
    }

    /**
     * Any non-zero value makes hasPendingBindings report true. It starts at -1, and invalidateAll
     * sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public VideoPreviewItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private VideoPreviewItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (TextView) bindings[4]
                , (View) bindings[2]
        );
        // rootLayout is slot 0 and lives in the base class. Clearing its tag removes the layout's
        // binding marker before the root is tagged with this binding.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // ===========================================================
    // Methods Overrides, implements
    // ===========================================================

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every id as accepted without storing a value.
        boolean variableSet = true;
        return variableSet;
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
