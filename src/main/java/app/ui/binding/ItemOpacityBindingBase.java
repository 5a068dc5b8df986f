/*
 * Abstract base for one list item's binding: four views taken positionally from the subclass, and
 * a public VideoItem field that the subclass's executeBindings reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.media.VideoItem;

public abstract class ItemOpacityBindingBase extends ViewDataBinding {
  public ItemOpacityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconStart, AppCompatImageView iconEnd, TextView opacityText,
      View opacityView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.opacityText = opacityText;
    this.opacityView = opacityView;
  }

  /**
   * Set through setVariable with id 25; assigning it directly skips the dirty flag, so no rebind
   * follows.
   */
  public VideoItem mOpacityItem;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final TextView opacityText;

  @NonNull
  public final View opacityView;
}
