/*
 * Binds the offline music screen, which carries no variables. A static table pins each named view
 * id to a slot. The constructor walks the inflated root into an 11-slot array and passes the cast
 * views to the superclass. The dirty flag only tracks whether a pass is due; executeBindings
 * clears it and sets no view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OfflineMusicBinding extends MusicListBindingBase {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The ids take slots 1 to 10; slot 0 is the root layout, hence the count of 11 in the
    // constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.loading, 1);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.toolBar, 2);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.mBackMusicTest, 3);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.mTxtOurStoreTest, 4);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.mLineStoreTest, 5);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.mTxtYourMusicTest, 6);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.mLineYourMusicTest, 7);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.mListOf, 8);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.mListOnl, 9);
    sViewsWithIds.put(com.telmevel.androidvideoeditor.R.id.notMusic, 10);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public OfflineMusicBinding(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private OfflineMusicBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameters, not slot order: slot 1, loading, goes first as a
    // plain View, and slot 2, toolBar, goes last as a RelativeLayout.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (com.telmevel.androidvideoeditor.utils.ImageClickAnimView) bindings[3]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Storing the binding on the root lets data binding return this same object for that view
    // later.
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
    // No variable ids exist here, so every id is answered true and nothing is stored.
    return variableSet;
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on data, so a pass has nothing to do beyond clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
