/*
 * Abstract holder for the music store screen's views. The constructor stores seventeen views under
 * role names, plus the offline list a second time as rcvMp3, and the class declares a setPlaylist
 * hook for a StudioViewModel. The base sets no view and keeps no dirty state; binding the view
 * model is left to a subclass, through setPlaylist and the mPlaylist field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.studio.viewmodel.StudioViewModel;

public abstract class StoreMusicBaseBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.LinearLayout listLayout;
  @NonNull
  public final android.widget.LinearLayout storeLayout;
  @NonNull
  public final android.view.View storeLine;
  @NonNull
  public final android.widget.TextView storeText;
  @NonNull
  public final com.telmevel.androidvideoeditor.utils.ImageClickAnimView backButton;
  @NonNull
  public final android.widget.ImageView titleImage;
  @NonNull
  public final android.view.View yourMusicLine;
  @NonNull
  public final android.widget.LinearLayout emptyLayout;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView onlineList;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView offlineList;
  @NonNull
  public final android.widget.RelativeLayout titleBar;
  @NonNull
  public final android.widget.RelativeLayout searchBar;
  @NonNull
  public final com.telmevel.androidvideoeditor.utils.ImageClickAnimView closeSearchButton;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final com.telmevel.androidvideoeditor.utils.TextViewClickAnimView storeTab;
  @NonNull
  public final com.telmevel.androidvideoeditor.utils.TextViewClickAnimView yourMusicTab;
  @NonNull
  public final android.widget.TextView screenTitle;
  /**
   * Nothing in this class assigns mPlaylist, so it starts null; setPlaylist is the declared way to
   * supply one.
   */
  public StudioViewModel mPlaylist;
  // The mp3 list under its layout id, as My Studio reads it
  public final androidx.recyclerview.widget.RecyclerView rcvMp3;

  /**
   * Arguments are positional, and several share a type, such as the three LinearLayouts or the two
   * RecyclerViews, so swapping them compiles and only changes which field holds which view.
   */
  public StoreMusicBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.LinearLayout listLayout
    , android.widget.LinearLayout storeLayout
    , android.view.View storeLine
    , android.widget.TextView storeText
    , com.telmevel.androidvideoeditor.utils.ImageClickAnimView backButton
    , android.widget.ImageView titleImage
    , android.view.View yourMusicLine
    , android.widget.LinearLayout emptyLayout
    , androidx.recyclerview.widget.RecyclerView onlineList
    , androidx.recyclerview.widget.RecyclerView offlineList
    , android.widget.RelativeLayout titleBar
    , android.widget.RelativeLayout searchBar
    , com.telmevel.androidvideoeditor.utils.ImageClickAnimView closeSearchButton
    , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    , com.telmevel.androidvideoeditor.utils.TextViewClickAnimView storeTab
    , com.telmevel.androidvideoeditor.utils.TextViewClickAnimView yourMusicTab
    , android.widget.TextView screenTitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listLayout = listLayout;
    this.storeLayout = storeLayout;
    this.storeLine = storeLine;
    this.storeText = storeText;
    this.backButton = backButton;
    this.titleImage = titleImage;
    this.yourMusicLine = yourMusicLine;
    this.emptyLayout = emptyLayout;
    this.onlineList = onlineList;
    this.offlineList = offlineList;
    this.titleBar = titleBar;
    this.searchBar = searchBar;
    this.closeSearchButton = closeSearchButton;
    this.rootLayout = rootLayout;
    this.storeTab = storeTab;
    this.yourMusicTab = yourMusicTab;
    this.screenTitle = screenTitle;
    // rcvMp3 is the same RecyclerView object as offlineList, so an adapter or layout manager set
    // through either name applies to both.
    this.rcvMp3 = offlineList;
  }

  /**
   * Each concrete subclass decides how to store and bind the view model it receives; the
   * annotation allows null.
   */
  public abstract void setPlaylist(@Nullable StudioViewModel playlist);
}
