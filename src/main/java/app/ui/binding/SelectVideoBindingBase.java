/*
 * Declares the views of the video selection layout and the ViewHandler variable for its concrete
 * binding, which fills them from the mapped view array. The constructor stores each view once,
 * then copies the two time texts into a second pair of fields, so both names point at the same
 * TextView objects. setHandler is left to the subclass, which also sets its dirty bit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.google.android.exoplayer2.ui.PlayerView;

import app.dragdrop.ui.VideoDragDropFragment.ViewHandler;

public abstract class SelectVideoBindingBase extends ViewDataBinding {

  // views
  public final Button btnCountSelectVideo;
  public final Button btnAddVideo;
  public final ConstraintLayout constraintLayout;
  public final FrameLayout flImgPlay;
  public final ImageClickAnimView imgClickPrev;
  public final ImageClickAnimView imgClickNext;
  public final RelativeLayout layoutAbc;
  public final PlayerView playerView;
  public final RecyclerView recyclerViewDrag;
  public final SeekBar seekBarSelect;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView endTimeText;
  public final TextView startTimeText;
  // variables
  public ViewHandler mHandler;
  // The time texts under the names the drag-drop screen reads
  public final TextView txtStartTime;
  public final TextView txtEndTime;

  /**
   * Parameter order must match the casts in the subclass constructor; swapping two arguments of
   * the same type, such as the four TextViews, compiles but binds the wrong view.
   */
  public SelectVideoBindingBase(Object bindingComponent, View root, int localFieldCount,
      Button btnCountSelectVideo, Button btnAddVideo, ConstraintLayout constraintLayout,
      FrameLayout flImgPlay, ImageClickAnimView imgClickPrev, ImageClickAnimView imgClickNext,
      RelativeLayout layoutAbc, PlayerView playerView, RecyclerView recyclerViewDrag,
      SeekBar seekBarSelect, TextView titleText, TextView subtitleText, TextView endTimeText,
      TextView startTimeText) {
    super(bindingComponent, root, localFieldCount);
    this.btnCountSelectVideo = btnCountSelectVideo;
    this.btnAddVideo = btnAddVideo;
    this.constraintLayout = constraintLayout;
    this.flImgPlay = flImgPlay;
    this.imgClickPrev = imgClickPrev;
    this.imgClickNext = imgClickNext;
    this.layoutAbc = layoutAbc;
    this.playerView = playerView;
    this.recyclerViewDrag = recyclerViewDrag;
    this.seekBarSelect = seekBarSelect;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.endTimeText = endTimeText;
    this.startTimeText = startTimeText;
    // These assignments copy references, so text set through txtStartTime appears on startTimeText
    // and the other way round.
    this.txtStartTime = startTimeText;
    this.txtEndTime = endTimeText;
  }
  public abstract void setHandler(ViewHandler Handler);

}
