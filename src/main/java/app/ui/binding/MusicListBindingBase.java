/*
 * Holds the music list screen's ten views from its constructor, and alongside them six second
 * references that point at the same view objects. Both names in each pair are final and assigned
 * in one place, so they can never diverge, and code using either name touches the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;

public abstract class MusicListBindingBase extends ViewDataBinding {
  /**
   * Each alias is copied from its positional parameter after the primary fields. loading is
   * topView, mLineStoreTest and mLineYourMusicTest are leftView and rightView, mListOf and
   * mListOnl are firstRecycler and secondRecycler, and notMusic is bottomLinearLayout.
   */
  public MusicListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View topView, ImageClickAnimView closeButton, View leftView, View rightView,
      RecyclerView firstRecycler, RecyclerView secondRecycler, RelativeLayout firstLayout,
      RelativeLayout secondLayout, LinearLayout bottomLinearLayout,
      RelativeLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topView = topView;
    this.closeButton = closeButton;
    this.leftView = leftView;
    this.rightView = rightView;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.bottomLinearLayout = bottomLinearLayout;
    this.bottomLayout = bottomLayout;
    this.loading = topView;
    this.mLineStoreTest = leftView;
    this.mLineYourMusicTest = rightView;
    this.mListOf = firstRecycler;
    this.mListOnl = secondRecycler;
    this.notMusic = bottomLinearLayout;
  }

  // The same views under their layout ids, the names the cutter's music screen reads.
  public final View loading;
  public final View mLineStoreTest;
  public final View mLineYourMusicTest;
  public final RecyclerView mListOf;
  public final RecyclerView mListOnl;
  public final LinearLayout notMusic;

  @NonNull
  public final View topView;

  @NonNull
  public final ImageClickAnimView closeButton;

  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final RelativeLayout bottomLayout;
}
