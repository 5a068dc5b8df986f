/*
 * Base binding for a save toolbar: it exposes the toolbar views, a completion row and a list, and
 * keeps the bound CropShareViewModel in mViewModel. Subclasses implement setViewModel to store the
 * model and schedule a rebind. getViewModel only returns that field, so it is null until a model
 * is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.share.viewmodel.CropShareViewModel;

import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;

public abstract class ToolbarSaveBinding extends ViewDataBinding {
  @NonNull
  public final ImageClickAnimView imageButton;

  @NonNull
  public final LinearLayout llSaveComplete;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by setViewModel; read at click time and during every bind pass.
   */
  public CropShareViewModel mViewModel;

  public ToolbarSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageClickAnimView imageButton, LinearLayout llSaveComplete, LinearLayout toolbarLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.llSaveComplete = llSaveComplete;
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable CropShareViewModel viewModel);

  @Nullable
  public CropShareViewModel getViewModel() {
    return mViewModel;
  }
}
