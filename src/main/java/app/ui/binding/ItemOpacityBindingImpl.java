/*
 * Binds one VideoItem to an item card. setVariable stores the item, and the item's playbackState
 * ObservableBoolean is watched through slot 0. executeBindings loads path3 into iconStart, formats
 * duration into opacityText, and shows or hides iconEnd from the playback flag. Flag bits are 0x1
 * for playbackState, 0x2 for a new item and 0x4 for a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ImageBindingsKt;
import app.binding2.TextBindingsKt;
import app.binding2.VisibilityBindingsKt;
import app.media.VideoItem;

import com.telmevel.androidvideoeditor.R;

public class ItemOpacityBindingImpl extends ItemOpacityBindingBase {
  /**
   * Only viewOpacity has an id entry, at slot 4; slots 0 to 3 are the card and the three views
   * whose tags the constructor clears.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewOpacity, 4);
  }
  // views
  @NonNull
  public final androidx.cardview.widget.CardView rootCard;

  public ItemOpacityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ItemOpacityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        );
    this.iconStart.setTag(null);
    this.iconEnd.setTag(null);
    this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
    this.rootCard.setTag(null);
    this.opacityText.setTag(null);
    // registers this binding on the root view
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Id 25 is the only variable accepted; any other id returns false and leaves the binding
    // unchanged.
    if (25 == variableId) {
      this.mOpacityItem = (VideoItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(25);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeOpacityItemPlaybackState((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 marks bit 0x1, so only the iconEnd visibility is recomputed on the next pass.
   */
  private boolean onChangeOpacityItemPlaybackState(androidx.databinding.ObservableBoolean OpacityItemPlaybackState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults are used when the item is null: duration 0, path null and a false playback
    // flag, all of which still flow into the three binding calls.
    long opacityItemDuration = 0l;
    androidx.databinding.ObservableBoolean opacityItemPlaybackState = null;
    boolean opacityItemPlaybackStateSelected = false;
    VideoItem opacityItem = mOpacityItem;
    String opacityItemPath3 = null;

    if ((dirtyFlags & 0x7L) != 0) {



                if (opacityItem != null) {
                    // read opacityItem.duration
                    opacityItemDuration = opacityItem.duration;
                    // read opacityItem.path3
                    opacityItemPath3 = opacityItem.path3;
                    // read opacityItem.playbackState
                    opacityItemPlaybackState = opacityItem.playbackState;
                }


                if (opacityItemPlaybackState != null) {
                    // read opacityItem.playbackState's boolean value
                    opacityItemPlaybackStateSelected = opacityItemPlaybackState.get();
                }
            // Re-pointed on each pass, so a new item's playbackState replaces the old one's
            // listener, and a null state drops it.
            updateRegistration(0, opacityItemPlaybackState);
    }
    // Example: toggling playbackState leaves 0x1, and 0x1 & 0x6 is 0, so the image is not
    // reloaded. A new item (0x2) reloads the image, resets the time text and recomputes
    // visibility.
    if ((dirtyFlags & 0x6L) != 0) {
        ImageBindingsKt.loadImage(this.iconStart, opacityItemPath3);
        TextBindingsKt.setTimeText(this.opacityText, opacityItemDuration);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        VisibilityBindingsKt.setVisibleOrGoneBinding(this.iconEnd, opacityItemPlaybackStateSelected);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
