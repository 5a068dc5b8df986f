/*
 * Binds a share sheet layout and routes clicks on two buttons through ItemClickListener instances
 * back to onItemClick, keyed by ids 1 and 2. Setting the presenter variable sets bit 1 of
 * dirtyFlags and requests a rebind, while invalidateAll sets bit 2. executeBindings reloads the
 * close button image on either bit. It attaches the click listeners only on bit 2, because those
 * listeners are created once in the constructor and never change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;

import app.binding.BindingAdapters;
import app.resolve.AppItemStub;
import app.ui.listener.ItemClickListener;

public class ShareSheetBindingImpl extends ShareSheetBaseBinding implements ItemClickListener.ItemClickCallback {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Bit 1 marks a new presenter and bit 2 a full invalidation.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ImageClickAnimView closeButton2;
    public final Button shareButton;
    public final View.OnClickListener onShareClickListener;
    public final View.OnClickListener onCloseClickListener;

    static {
        viewIdIndexes.put(R.id.llToolbar, 4);
        viewIdIndexes.put(R.id.llSaveComplete, 5);
        viewIdIndexes.put(R.id.rcvShareItems, 6);
    }

    public ShareSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndexes));
    }

    private ShareSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // closeButton comes from slot 2, while closeButton2 below comes from slot 1, and only
        // closeButton2 gets a click listener.
        super(bindingComponent, root, 0, (ImageClickAnimView)bindings[2], (LinearLayout)bindings[5], (LinearLayout)bindings[4], (RecyclerView)bindings[6]);
        this.closeButton.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.closeButton2 = (ImageClickAnimView)bindings[1];
        this.closeButton2.setTag((Object)null);
        this.shareButton = (Button)bindings[3];
        this.shareButton.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The id given here is the one onItemClick receives: 2 for the listener set on shareButton
        // and 1 for the one set on closeButton2.
        this.onShareClickListener = new ItemClickListener(this, 2);
        this.onCloseClickListener = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Neither id does anything while presenter is null.
        switch(position) {
            case 1:
                if (this.presenter != null) {
                    throw null;
                }
                break;
            case 2:
                if (this.presenter != null) {
                    throw null;
                }
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Id 26 is also the id passed to notifyPropertyChanged, so observers of this property
        // learn of the new presenter.
        if (26 == variableId) {
            this.presenter = (AppItemStub)variable;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(26);
            super.requestRebind();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AppItemStub presenter = this.presenter;
        // 3 is 1|2, so the image reload follows both a new presenter and a full invalidation. It
        // passes null as the source whatever presenter holds.
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.loadImage(this.closeButton, null);
        }

        // Only a full invalidation attaches the listeners. A later presenter change needs no
        // rebind here because onItemClick reads presenter at click time.
        if ((dirtyFlags & 2L) != 0L) {
            this.closeButton2.setOnClickListener(this.onCloseClickListener);
            this.shareButton.setOnClickListener(this.onShareClickListener);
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
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
