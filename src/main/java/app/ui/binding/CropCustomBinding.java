/*
 * Base binding type exposing the crop layout's root row, image and text label as final fields. The
 * subclass constructor assigns them once from the views it located.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CropCustomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView cropImage;

  @NonNull
  public final TextView cropText;

  public CropCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView cropImage, TextView cropText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cropImage = cropImage;
    this.cropText = cropText;
  }
}
