/*
 * Holds the image and title views of a video album row, plus a videoModel field that a subclass
 * sets as a binding variable and reads when it writes those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.media.VideoAlbum;

public abstract class VideoItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTextView;

  public VideoAlbum videoModel;

  public VideoItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }
}
