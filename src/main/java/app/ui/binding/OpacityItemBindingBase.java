/*
 * Holds the four row views and the VideoItem variable for the concrete opacity row binding, which
 * fills the views from its mapped layout slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.media.VideoItem;

public abstract class OpacityItemBindingBase extends ViewDataBinding {

  // views
  public final AppCompatImageView ivIcon;
  public final AppCompatImageView ivToggle;
  public final TextView tvValue;
  public final View viewSeparator;
  // variables
  public VideoItem mViewModel;

  public OpacityItemBindingBase(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView ivIcon, AppCompatImageView ivToggle, TextView tvValue, View viewSeparator) {
    // localFieldCount sets how many observable slots the base class keeps for registrations.
    super(bindingComponent, root, localFieldCount);
    this.ivIcon = ivIcon;
    this.ivToggle = ivToggle;
    this.tvValue = tvValue;
    this.viewSeparator = viewSeparator;
  }

}
