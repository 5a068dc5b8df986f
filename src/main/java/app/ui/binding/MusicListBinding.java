/*
 * Binds the music list screen, which has no variables. A static table gives each named view id a
 * fixed slot. The constructor has data binding walk the inflated root into an 18-slot array, casts
 * each slot to its view type and hands the views to the superclass constructor. The only pending
 * work is the one dirty bit set on invalidate, which executeBindings clears without touching any
 * view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MusicListBinding extends SearchBindingBase {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is left for the root layout, so the ids take slots 1 to 17 and the array needs 18
    // entries.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.toolBar, 1);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.imgCloseMs, 2);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.txtListMusic, 3);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.img, 4);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.searchView, 5);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.imgSearch, 6);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.imgCloseSearch, 7);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.relativeTitle, 8);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.mTxtOurStoreTest, 9);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.mLineStoreTest, 10);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.mTxtYourMusicTest, 11);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.mLineYourMusicTest, 12);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.rvOnline, 13);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.rvOffline, 14);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.llEmpty, 15);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.layoutOpacity, 16);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.viewOpacity, 17);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public MusicListBinding(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the highest slot, 17, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }
  private MusicListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot its id was given above, but the casts follow the superclass
    // parameter order rather than slot order. For example slot 4, img, comes first, and slot 3,
    // txtListMusic, comes near the end as a TextView. Reordering either list without the other
    // hands views to different parameters.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (com.telmevel.androidvideoeditor.utils.ImageClickAnimView) bindings[2]
        , (com.telmevel.androidvideoeditor.utils.ImageClickAnimView) bindings[7]
        , (com.telmevel.androidvideoeditor.utils.ImageClickAnimView) bindings[6]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[15]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[12]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.SearchView) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[17]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting a single bit keeps hasPendingBindings true until the next executeBindings.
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
        // With no variables to take, every id is reported as set and nothing is stored.
        boolean variableSet = true;
    return variableSet;
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing here is bound from data, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
