/*
 * Binds the video edit screen. Nineteen views are mapped from the inflated layout, and the only
 * live binding drives the preview play icon from EditViewModel.isPlaying. setViewModel and
 * LiveData changes OR bits into mDirtyFlags and request a rebind. executeBindings then
 * re-registers the isPlaying LiveData of the current view model and passes its value to
 * setMainPlayIcon.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding2.ImageBindingsKt;
import app.video.editor.videotomp3.edit.EditViewModel;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.luza.videocutbar.VideoCutBar;

public class VideoEditBinding extends VideoEditBindingBase {

    /**
     * Index table for mapBindings. Each index is read back with the matching cast in the private
     * constructor, for example vcb at 18 as a VideoCutBar. Slot 0 is the root, and slot 1, the
     * preview icon, has no entry here because it is found through its binding tag.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.loading, 2);
        viewIds.put(R.id.toolBar, 3);
        viewIds.put(R.id.btnBack, 4);
        viewIds.put(R.id.txtVideoSize, 5);
        viewIds.put(R.id.btnConvert, 6);
        viewIds.put(R.id.container, 7);
        viewIds.put(R.id.playerView, 8);
        viewIds.put(R.id.guideline, 9);
        viewIds.put(R.id.layoutControl, 10);
        viewIds.put(R.id.txtStartEdit, 11);
        viewIds.put(R.id.seekBarEdit, 12);
        viewIds.put(R.id.txtEndEdit, 13);
        viewIds.put(R.id.txtDuration, 14);
        viewIds.put(R.id.guideline2, 15);
        viewIds.put(R.id.flBottom, 16);
        viewIds.put(R.id.clCutContainer, 17);
        viewIds.put(R.id.vcb, 18);
    }

    /**
     * Bits: 0x1 means the isPlaying value changed, 0x2 the view model was replaced, and 0x4 a full
     * invalidation. Starting at -1 keeps the binding pending until invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public VideoEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIds));
    }

    private VideoEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Reserves one local field, id 0, for the isPlaying LiveData. The argument order must
        // follow the base constructor exactly, since several arguments share a type.
        super(bindingComponent, root, 1,
                (ImageClickAnimView) objects[4],
                (Button) objects[6],
                (ConstraintLayout) objects[17],
                (FrameLayout) objects[7],
                (ConstraintLayout) objects[16],
                (Guideline) objects[9],
                (Guideline) objects[15],
                (ImageClickAnimView) objects[1],
                (RelativeLayout) objects[10],
                (View) objects[2],
                (PlayerView) objects[8],
                (SeekBar) objects[12],
                (RelativeLayout) objects[3],
                (TextView) objects[14],
                (TextView) objects[13],
                (TextView) objects[11],
                (TextView) objects[5],
                (VideoCutBar) objects[18]);
        // imgPreview is the view executeBindings updates. Its binding tag is cleared here, as is
        // the root's.
        this.imgPreview.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // ===========================================================
    // Methods Overrides, implements
    // ===========================================================

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditViewModel viewModel = mViewModel;
        Boolean isPlaying = null;

        // Any of the three bits reaches this point. Registering on every pass keeps local field 0
        // following the current view model: a new model moves observation to its isPlaying, and a
        // null model unregisters it.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData isPlayingData = viewModel != null ? viewModel.isPlaying : null;
            updateLiveDataRegistration(0, isPlayingData);
            if (isPlayingData != null) {
                // isPlaying stays null when there is no view model, no LiveData or no value yet,
                // and setMainPlayIcon then receives that null.
                isPlaying = (Boolean) isPlayingData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageBindingsKt.setMainPlayIcon(this.imgPreview, isPlaying);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so every other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsPlaying((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means that all properties changed
    private boolean onChangeViewModelIsPlaying(androidx.lifecycle.MutableLiveData ViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 16 is accepted, and it is routed through setViewModel so that the dirty bit and
        // the rebind are applied; any other id returns false.
        if (16 == variableId) {
            setViewModel((EditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(EditViewModel ViewModel) {
        // Marks 0x2 so the next executeBindings re-reads isPlaying from this model, then notifies
        // observers of property 16 and schedules a rebind.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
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
        synchronized (this) {
            // 0x4 is inside the 0x7 mask, so a full pass re-registers isPlaying and resets the
            // icon.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
