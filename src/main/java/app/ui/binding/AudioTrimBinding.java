/*
 * Binds an audio screen layout that has no data variables. A static table gives each view id its
 * slot in the array filled by mapBindings, and the private constructor hands those views to
 * AudioTrimBaseBinding. The remaining methods only keep the dirty flag that ViewDataBinding
 * expects. The constructor calls invalidateAll, which sets bit 0x1 and requests a rebind, and
 * executeBindings then just clears the flag, so hasPendingBindings reports true only between those
 * two steps.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telmevel.androidvideoeditor.R;

@SuppressWarnings("unchecked")
public class AudioTrimBinding extends AudioTrimBaseBinding  {

    /**
     * Maps each view id to its slot in the mapBindings array. Slot 0 is the root, so the ids take
     * slots 1 to 17. R.id.guideline fills slot 5 and guideline2 fills slot 11, which the private
     * constructor passes as guidelineStart and guidelineEnd.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.btnDone, 3);
        sViewsWithIds.put(R.id.waveform, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.layoutControl, 6);
        sViewsWithIds.put(R.id.imgControl, 7);
        sViewsWithIds.put(R.id.txtStart, 8);
        sViewsWithIds.put(R.id.seekBar, 9);
        sViewsWithIds.put(R.id.txtEnd, 10);
        sViewsWithIds.put(R.id.guideline2, 11);
        sViewsWithIds.put(R.id.llName, 12);
        sViewsWithIds.put(R.id.txtnamebaihatplayer, 13);
        sViewsWithIds.put(R.id.llPlayer, 14);
        sViewsWithIds.put(R.id.imvquaylai, 15);
        sViewsWithIds.put(R.id.imvplay, 16);
        sViewsWithIds.put(R.id.imvnext, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AudioTrimBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 18 must exceed every slot in sViewsWithIds, or a mapped view would not
        // fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private AudioTrimBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed. Each slot is cast to the type
        // the base constructor expects at that position, so a view of another type fails here with
        // ClassCastException. For example, slot 15 becomes imvRewind, 16 becomes imvPlay and 17
        // becomes imvNext.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (com.telmevel.androidvideoeditor.utils.ImageClickAnimView) bindings[2]
                , (com.telmevel.androidvideoeditor.utils.ImageClickAnimView) bindings[7]
                , (com.telmevel.androidvideoeditor.utils.ImageClickAnimView) bindings[17]
                , (com.telmevel.androidvideoeditor.utils.ImageClickAnimView) bindings[16]
                , (com.telmevel.androidvideoeditor.utils.ImageClickAnimView) bindings[15]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.SeekBar) bindings[9]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (com.telmevel.androidvideoeditor.videomp3.waveform.CircleBarVisualizer) bindings[4]
        );
        // The root sits in slot 0 with no id entry. Its tag is cleared once it is mapped, and the
        // root view is then tagged with this binding so the binding can be found from the view
        // later.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // No expressions are bound, so a pass only clears the flag that invalidateAll set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
