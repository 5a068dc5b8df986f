package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.media.VideoItem;
import app.recycler.adapter.SelectionListener;

/**
 * View references are final and fixed at construction. mName, mPlayData, mPosition and mSelected
 * are the binding variables and start as null.
 */
public abstract class MediaItemBinding
  extends ViewDataBinding
{
  public final ImageView checkSelect;
  public final ImageView iconMedia;
  public final View itemView;
  public z.q.r<String> mName;
  public VideoItem mPlayData;
  public Integer mPosition;
  public SelectionListener mSelected;
  public final TextView nameMedia;
  
  public MediaItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView checkSelect, ImageView iconMedia, TextView nameMedia, View itemView)
  {
    super(bindingComponent, root, localFieldCount);
    this.checkSelect = checkSelect;
    this.iconMedia = iconMedia;
    this.nameMedia = nameMedia;
    this.itemView = itemView;
  }
}
