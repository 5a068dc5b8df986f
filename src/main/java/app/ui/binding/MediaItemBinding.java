/*
 * Declares the binding base for one media row. It holds four views (a selection image, a
 * thumbnail, a name label and a checkbox view) and public slots for the row's name LiveData, item,
 * position and selection listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.media.VideoItem;
import app.recycler.adapter.SelectionListener;

public abstract class MediaItemBinding
  extends ViewDataBinding
{
  public final ImageView ivSelected;
  public final ImageView ivThumbnail;
  public final View viewCheckbox;
  public androidx.lifecycle.MutableLiveData<String> mNameData;
  public VideoItem mItem;
  public Integer mPosition;
  public SelectionListener mSelectionState;
  public final TextView tvName;
  
  /**
   * Arguments map by position, not by name: checkSelect becomes ivSelected, iconMedia ivThumbnail,
   * nameMedia tvName and itemView viewCheckbox.
   */
  public MediaItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView checkSelect, ImageView iconMedia, TextView nameMedia, View itemView)
  {
    super(bindingComponent, root, localFieldCount);
    this.ivSelected = checkSelect;
    this.ivThumbnail = iconMedia;
    this.tvName = nameMedia;
    this.viewCheckbox = itemView;
  }
}
