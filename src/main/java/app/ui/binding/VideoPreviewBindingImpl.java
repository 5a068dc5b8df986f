/*
 * Binds a video preview layout whose buttons act on a VideoPreviewFragment.PlaybackControls view
 * model. The constructor creates three ItemClickListener instances with ids 1, 2 and 3 that call
 * back into onItemClick, and executeBindings attaches them only on a full invalidation. Because
 * the view model is read at click time, setting it needs no rebind of the listeners. Id 1 pops the
 * parent fragment's back stack, id 2 sends the fragment's video file through a chooser, and id 3
 * flips whether the player plays.
 */
package app.ui.binding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.google.android.exoplayer2.ui.PlayerView;

import app.ui.listener.ItemClickListener;
import app.ui.player.VideoPreviewFragment;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public class VideoPreviewBindingImpl extends PlayerBindingBase implements ItemClickListener.ItemClickCallback {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation, and only bit 2 changes any view.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ImageClickAnimView shareButton;
    public final View.OnClickListener onMuteClickListener;
    public final View.OnClickListener onBackClickListener;
    public final View.OnClickListener onShareClickListener;

    static {
        viewIdIndexes.put(R.id.textView, 4);
        viewIdIndexes.put(R.id.videoViewPRV, 5);
        viewIdIndexes.put(R.id.txtTimeStart, 6);
        viewIdIndexes.put(R.id.txtTimeEnd, 7);
        viewIdIndexes.put(R.id.seekbarPRV, 8);
    }

    public VideoPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndexes));
    }

    private VideoPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 3 become btnBack and btnSave in the base class, slot 2 is shareButton here,
        // and slots 4 to 8 are mapped by id.
        super(bindingComponent, root, 0, (ImageClickAnimView)bindings[1], (ImageClickAnimView)bindings[3], (SeekBar)bindings[8], (TextView)bindings[4], (TextView)bindings[7], (TextView)bindings[6], (PlayerView)bindings[5]);
        this.btnBack.setTag((Object)null);
        this.btnSave.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.shareButton = (ImageClickAnimView)bindings[2];
        this.shareButton.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The id passed here is the case onItemClick runs: 3 toggles playback, 1 goes back and 2
        // shares.
        this.onMuteClickListener = new ItemClickListener(this, 3);
        this.onBackClickListener = new ItemClickListener(this, 1);
        this.onShareClickListener = new ItemClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View v) {
        VideoPreviewFragment.PlaybackControls vm;
        // Every case does nothing while the view model is null.
        switch(position) {
            case 1:
                vm = this.viewModel;
                if (vm != null) {
                    vm.fragment.getParentFragmentManager().popBackStack();
                }
                break;
            case 2:
                vm = this.viewModel;
                if (vm != null) {
                    VideoPreviewFragment fragment = vm.fragment;
                    File file = fragment.videoFile;
                    // An unset videoFile throws UninitializedPropertyAccessException, and a null
                    // context fails the check below, so sharing needs the fragment to have its
                    // file and a context.
                    if (file == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("file");
                    }

                    String path = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(path, "file.absolutePath");
                    Context context = fragment.getContext();
                    Intrinsics.checkNotNull(context);
                    Intrinsics.checkNotNullExpressionValue(context, "context!!");
                    Intrinsics.checkNotNullParameter(path, "path");
                    Intrinsics.checkNotNullParameter(context, "context");
                    File sharingFile = new File(path);
                    Uri uri;
                    // From API 24 the file goes out as a content URI from FileProvider, with the
                    // package name as the authority. Older versions use a plain file URI.
                    if (Build.VERSION.SDK_INT >= 24) {
                        uri = FileProvider.getUriForFile(context, context.getPackageName(), sharingFile);
                    } else {
                        uri = Uri.fromFile(sharingFile);
                    }

                    Intent intent = new Intent("android.intent.action.SEND");
                    StrictMode.setVmPolicy((new StrictMode.VmPolicy.Builder()).build());
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setType("video/*");
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the
                    // content URI.
                    intent.addFlags(1);
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_file_using)));
                }
                break;
            case 3:
                vm = this.viewModel;
                if (vm != null) {
                    // Sets playWhenReady to the opposite of isPlaying, so a playing video pauses
                    // and a stopped one starts.
                    VideoPreviewFragment.getPlayer(vm.fragment).setPlayWhenReady(!VideoPreviewFragment.getPlayer(vm.fragment).isPlaying());
                }
        }

    }

    @Override
    public void setViewModel(VideoPreviewFragment.PlaybackControls Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 2 is set by invalidateAll, which the constructor calls, so the first pass wires all
        // three buttons. btnSave gets the id 3 listener, so it toggles playback.
        if ((dirtyFlags & 2L) != 0L) {
            this.btnBack.setOnClickListener(this.onBackClickListener);
            this.btnSave.setOnClickListener(this.onMuteClickListener);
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
        // The local field count is 0, so no observed field ever reports here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Id 3 matches the id setViewModel passes to notifyPropertyChanged.
        if (3 == variableId) {
            this.setViewModel((VideoPreviewFragment.PlaybackControls)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}
