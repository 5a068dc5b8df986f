/*
 * Binds the image-extract screen's layout to a toolbar, a close button, a save button, a count
 * label and a RecyclerView, with no observable variables. The public constructor has mapBindings
 * walk the inflated root into a six-slot array, using viewIds to put each id-marked view at a
 * fixed index. The private constructor casts those slots into the base class fields. Because
 * nothing is bound, the dirty flags only record whether a rebind is pending, and executeBindings
 * just clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;

public class ImageExtractBinding extends ImageExtractBindingBase {
    /**
     * Maps each layout view id to its slot in the array that mapBindings fills, with slot 0 being
     * the root. The indices must match the casts in the private constructor: btnSave is put at 3
     * and read back as bindings[3].
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolBarImage, 1);
        viewIds.put(R.id.imgClosePre, 2);
        viewIds.put(R.id.btnSave, 3);
        viewIds.put(R.id.txtCountImage, 4);
        viewIds.put(R.id.rvImageExtract, 5);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public ImageExtractBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private ImageExtractBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (ImageClickAnimView) bindings[2]
                , (RecyclerView) bindings[5]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker the layout carried for mapBindings. The next
        // line then tags the root with this binding so the library can find the binding from the
        // view.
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
        // Reports every variable id as set while storing nothing.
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
