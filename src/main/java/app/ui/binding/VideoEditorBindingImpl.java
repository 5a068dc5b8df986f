/*
 * Binds a video editing layout to an EditorViewModel. It shows the model's playing state on the
 * play button, its path in the title text and its quality as a percentage in the duration text.
 * Three LiveData fields are observed as local fields 0 to 2, and a change in one comes back
 * through onFieldChange. That sets bit 1, 2 or 4 in dirtyFlags and leads to a rebind of only that
 * view. A new view model sets bit 8 and invalidateAll sets bit 16, and either one makes
 * executeBindings reread all three values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding2.ImageBindingsKt;
import app.util.NavUtils;
import app.viewmodel2.EditorViewModel;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.telmevel.androidvideoeditor.videoreverse.view.IndicatorSeekBar;
import com.telmevel.androidvideoeditor.videoreverse.view.RadiusSeekBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.luza.videocutbar.VideoCutBar;

public class VideoEditorBindingImpl extends VideoReverseBindingBase {

    /**
     * Covers ids for slots 4 to 33. Slots 0 to 3 hold the root layout and the three views the
     * constructor clears tags on, which the layout tags itself.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Bits: 1 playing, 2 path, 4 quality, 8 view model and 16 full invalidation.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.loading, 4);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.toolBar, 5);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.btnBack, 6);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.btnReverse, 7);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.container, 8);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.playerView, 9);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.guideline, 10);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.layoutControl, 11);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.txtStartEdit, 12);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.seekBarEdit, 13);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.txtEndEdit, 14);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.guideline2, 15);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.flBottom, 16);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.clCutContainer, 17);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.vcb, 18);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.layoutSpeeda, 19);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.indicatorSeekBar, 20);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.rlVolumeContainer, 21);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.imgSound, 22);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.sbVolume, 23);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.llOptions, 24);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.rlCut, 25);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.txtCut, 26);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.viewCut, 27);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.rlSpeed, 28);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.txtSpeed, 29);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.viewSpeed, 30);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.rlVolume, 31);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.txtVolume, 32);
        VideoEditorBindingImpl.viewIdIndexes.put(R.id.viewVolume, 33);
    }

    public VideoEditorBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, null, VideoEditorBindingImpl.viewIdIndexes));
    }

    private VideoEditorBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 3 matches the three LiveData registrations in executeBindings.
        super(bindingComponent, root, 3, (ImageClickAnimView) bindings[6], (Button) bindings[7], (ConstraintLayout) bindings[17], (FrameLayout) bindings[8],
                (ConstraintLayout) bindings[16], (Guideline) bindings[10], (Guideline) bindings[15], (ImageClickAnimView) bindings[2],
                (ImageView) bindings[22], (IndicatorSeekBar) bindings[20], (RelativeLayout) bindings[11], (RelativeLayout) bindings[19],
                (LinearLayout) bindings[24], (View) bindings[4], (PlayerView) bindings[9], (RelativeLayout) bindings[25],
                (RelativeLayout) bindings[28], (RelativeLayout) bindings[31], (RelativeLayout) bindings[21], (RadiusSeekBar) bindings[23],
                (SeekBar) bindings[13], (RelativeLayout) bindings[5], (TextView) bindings[26], (TextView) bindings[14], (TextView) bindings[3],
                (TextView) bindings[29], (TextView) bindings[12], (TextView) bindings[1], (TextView) bindings[32], (VideoCutBar) bindings[18],
                (View) bindings[27], (View) bindings[30], (View) bindings[33]);
        this.imgPlay.setTag((Object) null);
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag((Object) null);
        this.tvDuration.setTag((Object) null);
        this.tvTitle.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final EditorViewModel viewModel = this.viewModel;
        String qualityText = null;
        String pathText = null;
        Boolean playing = null;
        // 0x1F covers all five bits, so this block runs if any work is pending.
        if ((0x1FL & dirtyFlags) != 0x0L) {
            // 0x19 is 16|8|1, so the playing value is reread on a full invalidation, a new view
            // model or a change to playing itself.
            if ((dirtyFlags & 0x19L) != 0x0L) {
                LiveData<Boolean> playingData;
                if (viewModel != null) {
                    playingData = viewModel.playing;
                } else {
                    playingData = null;
                }
                // Registering a null LiveData removes the earlier observer for slot 0, so a
                // replaced view model stops driving this view.
                this.updateLiveDataRegistration(0, playingData);
                if (playingData != null) {
                    // The value stays null if the LiveData holds none, and that null is what
                    // setMainPlayIcon receives.
                    playing = (Boolean) playingData.getValue();
                }
            }
            // 0x1A is 16|8|2, the path bit plus the two full-refresh bits.
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                LiveData<String> pathData;
                if (viewModel != null) {
                    pathData = viewModel.path;
                } else {
                    pathData = null;
                }
                this.updateLiveDataRegistration(1, pathData);
                if (pathData != null) {
                    pathText = (String) pathData.getValue();
                }
            }
            // 0x1C is 16|8|4, the quality bit plus the two full-refresh bits.
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                LiveData<Integer> qualityData = null;
                if (viewModel != null) {
                    qualityData = viewModel.quality;
                }
                this.updateLiveDataRegistration(2, qualityData);
                Integer quality = null;
                if (qualityData != null) {
                    quality = (Integer) qualityData.getValue();
                }
                // String concatenation turns a quality of 75 into the text 75%, and a null value
                // into null%.
                qualityText = quality + "%";
            }
        }
        // Each view is set only under its own mask, so a path change redraws the title and leaves
        // the play icon and percentage alone.
        if ((dirtyFlags & 0x19L) != 0x0L) {
            ImageBindingsKt.setMainPlayIcon(this.imgPlay, playing);
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            NavUtils.setText(this.tvDuration, qualityText);
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            NavUtils.setText(this.tvTitle, pathText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 alone satisfies every mask in executeBindings.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int i) {
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                final androidx.lifecycle.MutableLiveData quality = (androidx.lifecycle.MutableLiveData) o;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                final androidx.lifecycle.MutableLiveData path = (androidx.lifecycle.MutableLiveData) o;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return true;
                    }
                }
                return false;
            }
            case 0: {
                final androidx.lifecycle.MutableLiveData playing = (androidx.lifecycle.MutableLiveData) o;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public void setViewModel(final EditorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (21 == n) {
            this.setViewModel((EditorViewModel) o);
            return true;
        }
        return false;
    }
}
