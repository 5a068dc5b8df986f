/*
 * Binds the video selection screen's buttons to a ViewHandler that reaches the hosting fragment.
 * The three click listeners are attached on the first pass. At click time, onItemClick reads the
 * current handler and either toggles the fragment's player or writes a false or true confirmation
 * to the fragment's view model and pops the back stack. No view depends on observed data, so
 * executeBindings acts only on a full rebind.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.google.android.exoplayer2.ui.PlayerView;

import app.ui.listener.ItemClickListener;
import app.dragdrop.ui.VideoDragDropFragment.ViewHandler;

public class SelectVideoBinding extends SelectVideoBindingBase implements ItemClickListener.ItemClickCallback {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Eleven views without binding expressions are placed at slots 4 through 14 of the mapped
    // array, matching the indexes cast in the constructor.
    sViewsWithIds.put(R.id.constraintLayout, 4);
    sViewsWithIds.put(R.id.textView2, 5);
    sViewsWithIds.put(R.id.btnCountSelectVideo, 6);
    sViewsWithIds.put(R.id.recyclerViewDrag, 7);
    sViewsWithIds.put(R.id.layoutabc, 8);
    sViewsWithIds.put(R.id.playerView, 9);
    sViewsWithIds.put(R.id.flImgPlay, 10);
    sViewsWithIds.put(R.id.txtEndTime, 11);
    sViewsWithIds.put(R.id.textView3, 12);
    sViewsWithIds.put(R.id.txtStartTime, 13);
    sViewsWithIds.put(R.id.seekBarSelect, 14);
  }
  // views
  public final ConstraintLayout rootLayout;
  // listeners
  public final View.OnClickListener mCallback8;
  /**
   * mCallback7 (source 1) goes on imgClickPrev, mCallback9 (source 2) on btnAddVideo and
   * mCallback8 (source 3) on imgClickNext.
   */
  public final View.OnClickListener mCallback7;
  public final View.OnClickListener mCallback9;
  /**
   * 0x1 marks a new handler and 0x2 a full rebind.
   */
  public long mDirtyFlags = -1;

  public SelectVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private SelectVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots, so onFieldChange has nothing to handle and always returns false.
    super(bindingComponent, root, 0, (Button) bindings[6], (Button) bindings[2], (ConstraintLayout) bindings[4],
        (FrameLayout) bindings[10], (ImageClickAnimView) bindings[1], (ImageClickAnimView) bindings[3],
        (RelativeLayout) bindings[8], (PlayerView) bindings[9], (RecyclerView) bindings[7],
        (SeekBar) bindings[14], (TextView) bindings[5], (TextView) bindings[12], (TextView) bindings[11],
        (TextView) bindings[13]);
    this.btnAddVideo.setTag(null);
    this.imgClickPrev.setTag(null);
    this.imgClickNext.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    this.mCallback8 = new ItemClickListener(this, 3);
    this.mCallback7 = new ItemClickListener(this, 1);
    this.mCallback9 = new ItemClickListener(this, 2);
    invalidateAll();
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Starts as true and is cleared only when the id is not 2, the handler id.
    boolean variableSet = true;
    if (2 == variableId) {
      {
        setHandler((ViewHandler) variable);
      }
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * A new handler sets only bit 0x1, which executeBindings does not check; the listeners need no
   * re-attaching because they read mHandler when clicked.
   */
  @Override
  public void setHandler(ViewHandler Handler) {
    this.mHandler = Handler;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.btnAddVideo.setOnClickListener(mCallback9);
      this.imgClickPrev.setOnClickListener(mCallback7);
      this.imgClickNext.setOnClickListener(mCallback8);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int sourceId, View view) {
    switch (sourceId) {
      // Every case reads mHandler at click time, and with no handler set the click is ignored.
      case 3: {
        ViewHandler handler = mHandler;
        if (handler != null) {
          // toggles playback; starting it also notifies the fragment
          if (handler.fragment.player.isPlaying()) {
            handler.fragment.player.pause();
          } else {
            handler.fragment.player.play();
            handler.fragment.onPlaybackStarted();
          }
        }
        break;
      }
      case 1: {
        ViewHandler handler = mHandler;
        if (handler != null) {
          // The result is written to selectionConfirmed before the screen is popped; this case
          // writes false.
          handler.fragment.getViewModel().selectionConfirmed.setValue(Boolean.FALSE);
          handler.fragment.getParentFragmentManager().popBackStack();
        }
        break;
      }
      case 2: {
        ViewHandler handler = mHandler;
        if (handler != null) {
          // Same steps as the source 1 case but writes true, so readers of selectionConfirmed can
          // tell a confirmed choice from leaving without one.
          handler.fragment.getViewModel().selectionConfirmed.setValue(Boolean.TRUE);
          handler.fragment.getParentFragmentManager().popBackStack();
        }
        break;
      }
    }
  }

}
