/*
 * Binds a music list layout that has no variables or observed fields. The constructor maps the
 * views into the base class fields. invalidateAll and executeBindings only set and clear one
 * pending bit, so the library's rebind cycle can complete.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.R;

public class MusicListBindingImpl extends MusicListBaseBinding {

    /**
     * Slot 0 is taken by the root LinearLayout, which the layout tags itself, so the mapped ids
     * start at 1.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        viewIdIndexes.put(R.id.rcvAddedMusics, 1);
        viewIdIndexes.put(R.id.llFunMusic, 2);
        viewIdIndexes.put(R.id.tvDeleteMusic, 3);
        viewIdIndexes.put(R.id.tvChangeMusic, 4);
    }

    public MusicListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots hold the root plus the four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndexes));
    }

    private MusicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which never has anything to handle.
        super(bindingComponent, root, 0, (LinearLayout)bindings[2], (RecyclerView)bindings[1], (TextView)bindings[4], (TextView)bindings[3]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here, so a pass only clears the pending bit that invalidateAll set.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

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
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as handled and its value is ignored.
        return true;
    }
}
