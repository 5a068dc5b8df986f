/*
 * Abstract holder for the home screen's thirteen views plus a HomeViewModel reference. The
 * constructor stores each view once, and the subclass supplies setViewModel and the bindings that
 * push the model's data into homeRecycler.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.factory.HomeViewModel;

import com.telmevel.androidvideoeditor.utils.TextViewClickAnimView;
import com.lhd.views.cornercard.FlexibleCornerCardView;

public abstract class HomeBindingBase extends ViewDataBinding {
  /**
   * Positional order must match the implementation's argument list; frameContainer and
   * homeRecycler arrive from slots 1 and 2, which have no id entry in the subclass's table.
   */
  public HomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FlexibleCornerCardView slowMotionCard, FlexibleCornerCardView videoCutCard,
      FrameLayout frameContainer, FrameLayout mainFrame, AppCompatImageView vipRateImage,
      LinearLayout buttonRow, RelativeLayout nativeAdContainer, RecyclerView homeRecycler,
      RelativeLayout emptyLayout, TextView advancedText, TextView alroLioText,
      TextView titleText, TextViewClickAnimView viewAllText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slowMotionCard = slowMotionCard;
    this.videoCutCard = videoCutCard;
    this.frameContainer = frameContainer;
    this.mainFrame = mainFrame;
    this.vipRateImage = vipRateImage;
    this.buttonRow = buttonRow;
    this.nativeAdContainer = nativeAdContainer;
    this.homeRecycler = homeRecycler;
    this.emptyLayout = emptyLayout;
    this.advancedText = advancedText;
    this.alroLioText = alroLioText;
    this.titleText = titleText;
    this.viewAllText = viewAllText;
  }

  /**
   * Implemented by the subclass, which also routes variable id 8 from setVariable here. Use it
   * rather than writing mViewModel directly, so the change is flagged and a rebind is queued.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  /**
   * Read once at the start of each executeBindings pass; null is allowed and leaves the recycler
   * fed with a null callback, adapter and list.
   */
  public HomeViewModel mViewModel;

  @NonNull
  public final FlexibleCornerCardView slowMotionCard;

  @NonNull
  public final FlexibleCornerCardView videoCutCard;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final AppCompatImageView vipRateImage;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final RelativeLayout nativeAdContainer;

  @NonNull
  public final RecyclerView homeRecycler;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView advancedText;

  @NonNull
  public final TextView alroLioText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextViewClickAnimView viewAllText;
}
