/*
 * Binds the video editing layout, which has no data variables but includes the music list layout.
 * Static tables give each view id, and the single include, a slot in a 43-entry array that
 * mapBindings fills; the private constructor then casts those slots into VideoEditBaseBinding. The
 * included binding is the only observed local field. A change to it sets dirty bit 0x1, while
 * invalidateAll sets bit 0x2 and also invalidates the child. executeBindings clears the bits and
 * runs the child's pending bindings, and hasPendingBindings and setLifecycleOwner also pass
 * through to the child.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telmevel.androidvideoeditor.R;

public class VideoEditBinding2 extends VideoEditBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Of the 43 slots, 0 is the root, 1 is the view holding the include, 2 is the included
        // binding, and 3 to 42 are the views listed below. setIncludes(1, ...) says the view in
        // slot 1 contains one include_music_func whose binding goes in slot 2. The three arrays
        // need one entry each per include.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        sIncludes.setIncludes(1, 
            new String[] {"include_music_func"},
            new int[] {2},
            new int[] {R.layout.include_music_func});
        // Slots 0 to 2 have no entry here. They are found through view tags and the include table
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBarEdit, 3);
        sViewsWithIds.put(R.id.mBackEdit, 4);
        sViewsWithIds.put(R.id.mTxtTitleEdit, 5);
        sViewsWithIds.put(R.id.btnSave, 6);
        sViewsWithIds.put(R.id.imgDone, 7);
        sViewsWithIds.put(R.id.previewVideo, 8);
        sViewsWithIds.put(R.id.layoutSeekbar, 9);
        sViewsWithIds.put(R.id.imgControl, 10);
        sViewsWithIds.put(R.id.txtStartEdit, 11);
        sViewsWithIds.put(R.id.seekBarEdit, 12);
        sViewsWithIds.put(R.id.txtEndEdit, 13);
        sViewsWithIds.put(R.id.mainLil, 14);
        sViewsWithIds.put(R.id.funSpeed, 15);
        sViewsWithIds.put(R.id.doneTrim, 16);
        sViewsWithIds.put(R.id.funMusic, 17);
        sViewsWithIds.put(R.id.doneMusic, 18);
        sViewsWithIds.put(R.id.funExtract, 19);
        sViewsWithIds.put(R.id.doneEff, 20);
        sViewsWithIds.put(R.id.funMute, 21);
        sViewsWithIds.put(R.id.imgMute, 22);
        sViewsWithIds.put(R.id.doneMute, 23);
        sViewsWithIds.put(R.id.relativeExtract, 24);
        sViewsWithIds.put(R.id.txtSpeedStart, 25);
        sViewsWithIds.put(R.id.txtSpeedEnd, 26);
        sViewsWithIds.put(R.id.rvLoadImage, 27);
        sViewsWithIds.put(R.id.markerView, 28);
        sViewsWithIds.put(R.id.range_slider, 29);
        sViewsWithIds.put(R.id.llFunSpeed, 30);
        sViewsWithIds.put(R.id.tvRemoveEffect, 31);
        sViewsWithIds.put(R.id.tvAddEffect, 32);
        sViewsWithIds.put(R.id.llMakingSpeed, 33);
        sViewsWithIds.put(R.id.tvSpeedSlow, 34);
        sViewsWithIds.put(R.id.bsbSpeedVideo, 35);
        sViewsWithIds.put(R.id.ivMakeSlowMotion, 36);
        sViewsWithIds.put(R.id.txtTimeEdit, 37);
        sViewsWithIds.put(R.id.txtExtractStart, 38);
        sViewsWithIds.put(R.id.txtExtractDuration, 39);
        sViewsWithIds.put(R.id.txtExtractEnd, 40);
        sViewsWithIds.put(R.id.txtExtract, 41);
        sViewsWithIds.put(R.id.btnAddMusic, 42);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public VideoEditBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 43 must match the size given to IncludedLayouts and exceed every slot listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    private VideoEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding, which the base
        // constructor registers through setContainedBinding. Each cast must match the object in
        // its slot. For example, slot 2 must hold a MusicListBaseBinding, slot 1 the
        // RelativeLayout stored as funSpeedLayout, and slot 35 the BubbleSeekBar.
        super(bindingComponent, root, 1
                , (com.telmevel.androidvideoeditor.third_party.repo.BubbleSeekBar) bindings[35]
                , (androidx.appcompat.widget.AppCompatButton) bindings[42]
                , (android.widget.Button) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (app.ui.binding.MusicListBaseBinding) bindings[2]
                , (com.telmevel.androidvideoeditor.videoslowmotion.helpers.LayoutClickAnimView) bindings[19]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.telmevel.androidvideoeditor.videoslowmotion.helpers.LayoutClickAnimView) bindings[17]
                , (com.telmevel.androidvideoeditor.videoslowmotion.helpers.LayoutClickAnimView) bindings[21]
                , (com.telmevel.androidvideoeditor.videoslowmotion.helpers.LayoutClickAnimView) bindings[15]
                , (com.telmevel.androidvideoeditor.utils.ImageClickAnimView) bindings[10]
                , (com.telmevel.androidvideoeditor.utils.ImageClickAnimView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
                , (com.telmevel.androidvideoeditor.videoslowmotion.ui.widget.ImageSelected) bindings[36]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[33]
                , (com.telmevel.androidvideoeditor.utils.ImageClickAnimView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[14]
                , (com.telmevel.androidvideoeditor.third_party.videorangeslider.MarkerView) bindings[28]
                , (android.widget.FrameLayout) bindings[8]
                , (com.telmevel.androidvideoeditor.third_party.videorangeslider.RangeSlider) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (androidx.recyclerview.widget.RecyclerView) bindings[27]
                , (android.widget.SeekBar) bindings[12]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[11]
                , (android.widget.RelativeLayout) bindings[37]
        );
        // Slot 1 is found by its tag rather than an id, so its tag is cleared once it is mapped,
        // and the root's tag is cleared below in the same way.
        this.funSpeedLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets the binding be looked up again from the root
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh, and bit 0x1 is kept for changes coming from
                // the included binding.
                mDirtyFlags = 0x2l;
        }
        // The child is invalidated too, so a full refresh also reaches the included layout's own
        // bindings.
        includedMusicFunc.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so a caller waiting on this binding
        // also waits for the included layout.
        if (includedMusicFunc.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding after the parent call gives LiveData in the included layout the same owner;
        // without this the child would not receive this owner.
        includedMusicFunc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding. Any other id is not observed and reports no
            // change.
            case 0 :
                return onChangeIncludedMusicFunc((app.ui.binding.MusicListBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedMusicFunc(app.ui.binding.MusicListBaseBinding IncludedMusicFunc, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Records the change in bit 0x1 and returns true, which lets ViewDataBinding
                    // schedule a rebind. Any other field id returns false and is ignored.
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The parent has no expressions of its own, so after clearing its flags it runs only the
        // child's pending bindings, and one pass brings both up to date.
        executeBindingsOn(includedMusicFunc);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): includedMusicFunc
        flag 1 (0x2l): null
    flag mapping end*/
}
