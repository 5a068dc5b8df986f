/*
 * Binds the video preview layout, which has no variables. A static table gives fifteen view ids
 * fixed slots. The constructor walks the root into a 16-slot array and passes the cast views to
 * PlayerPreviewBaseBinding. The single dirty bit only records that a pass is due; executeBindings
 * clears it without touching any view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlayerPreviewBinding extends PlayerPreviewBaseBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is reserved for the root, so these ids fill slots 1 to 15.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.toolPreview, 1);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.imgBackPre, 2);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.imgSharePre, 3);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.imgDeletePre, 4);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.layoutVideoPre, 5);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.playerView, 6);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.relativeBottom, 7);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.layoutSeekbar, 8);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.txtStartPre, 9);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.seekBarPreview, 10);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.txtEndPre, 11);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.relativePlay, 12);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.txtPre10, 13);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.imgPlayPreview, 14);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.txtNext10, 15);
  }
  // views
  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  public PlayerPreviewBinding(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  private PlayerPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter list, not slot order, and several role
    // names differ from the ids they receive. Tracing a few: slot 14, imgPlayPreview, becomes
    // toolbarPlay; slot 8, layoutSeekbar, becomes videoLayout; slot 5, layoutVideoPre, becomes
    // controlsLayout; slot 1, toolPreview, becomes seekLayout; slot 11, txtEndPre, becomes
    // startText; and slot 9, txtStartPre, becomes endText. The base's alias fields depend on this
    // order, so both lists must change together.
    super(bindingComponent, root, 0
        , (com.telmevel.androidvideoeditor.utils.ImageClickAnimView) bindings[2]
        , (com.telmevel.androidvideoeditor.utils.ImageClickAnimView) bindings[3]
        , (com.telmevel.androidvideoeditor.utils.ImageClickAnimView) bindings[14]
        , (com.telmevel.androidvideoeditor.utils.ImageClickAnimView) bindings[4]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[5]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[6]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.SeekBar) bindings[10]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (com.telmevel.androidvideoeditor.utils.TextViewClickAnimView) bindings[15]
        , (com.telmevel.androidvideoeditor.utils.TextViewClickAnimView) bindings[13]
        , (android.widget.TextView) bindings[9]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tagging the root with this binding lets data binding hand back the same object for that
    // view.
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
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
    // With no variables declared, every id is answered true and nothing is kept.
    return variableSet;
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view here reads data, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
