/*
 * Holds the search screen's seventeen views as public final fields. The same constructor also sets
 * eleven more final fields that refer to some of those same objects under other names. No new
 * views are created for the second set; each is copied from a parameter already stored, so both
 * names always reach one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;

public abstract class SearchBindingBase extends ViewDataBinding {
  /**
   * Order is positional, and several parameters share types (several RelativeLayouts, two
   * RecyclerViews and three plain Views), so a swap in the caller compiles but mislabels views.
   */
  public SearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageClickAnimView searchIcon, ImageClickAnimView closeIcon,
      ImageClickAnimView clearIcon, RelativeLayout searchBar, LinearLayout resultLayout,
      View topDivider, View bottomDivider, RelativeLayout contentLayout,
      RelativeLayout headerLayout, RelativeLayout footerLayout, RecyclerView listRecycler,
      RecyclerView gridRecycler, SearchView searchView, RelativeLayout emptyLayout,
      TextView titleText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.searchIcon = searchIcon;
    this.closeIcon = closeIcon;
    this.clearIcon = clearIcon;
    this.searchBar = searchBar;
    this.resultLayout = resultLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.listRecycler = listRecycler;
    this.gridRecycler = gridRecycler;
    this.searchView = searchView;
    this.emptyLayout = emptyLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
    // the names the slow-motion music picker reads these views under
    this.itemListRecycler = gridRecycler;
    this.fileListRecycler = listRecycler;
    this.clearButton = clearIcon;
    this.backButton = backIcon;
    this.searchButton = searchIcon;
    this.headerTitle = titleText;
    this.closeButton = closeIcon;
    this.dividerViewSearch = dividerView;
    this.dividerTopOnline = topDivider;
    this.dividerTopFiles = bottomDivider;
    this.searchLayout = searchBar;
  }

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageClickAnimView searchIcon;

  @NonNull
  public final ImageClickAnimView closeIcon;

  @NonNull
  public final ImageClickAnimView clearIcon;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final RecyclerView gridRecycler;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  public final RecyclerView itemListRecycler;
  public final RecyclerView fileListRecycler;
  public final ImageClickAnimView clearButton;
  /**
   * backButton keeps backIcon's plain ImageView type, while the other button aliases are
   * ImageClickAnimView like their sources.
   */
  public final ImageView backButton;
  public final ImageClickAnimView searchButton;
  public final TextView headerTitle;
  public final ImageClickAnimView closeButton;
  public final View dividerViewSearch;
  public final View dividerTopOnline;
  public final View dividerTopFiles;
  public final RelativeLayout searchLayout;
}
