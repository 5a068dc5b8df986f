/*
 * Abstract holder for the video preview screen's views: it stores fifteen views under role names,
 * then stores six of them a second time under other names. A subclass maps the layout and passes
 * the views in. The base keeps no binding state and sets no view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerPreviewBaseBinding extends ViewDataBinding {

  @NonNull
  public final com.telmevel.androidvideoeditor.utils.ImageClickAnimView toolbarBack;
  @NonNull
  public final com.telmevel.androidvideoeditor.utils.ImageClickAnimView toolbarShare;
  @NonNull
  public final com.telmevel.androidvideoeditor.utils.ImageClickAnimView toolbarPlay;
  @NonNull
  public final com.telmevel.androidvideoeditor.utils.ImageClickAnimView toolbarDelete;
  @NonNull
  public final android.widget.RelativeLayout videoLayout;
  @NonNull
  public final android.widget.RelativeLayout controlsLayout;
  @NonNull
  public final com.google.android.exoplayer2.ui.PlayerView playerView;
  @NonNull
  public final android.widget.RelativeLayout bottomLayout;
  @NonNull
  public final android.widget.RelativeLayout playLayout;
  @NonNull
  public final android.widget.SeekBar seekBar;
  @NonNull
  public final android.widget.RelativeLayout seekLayout;
  @NonNull
  public final android.widget.TextView startText;
  @NonNull
  public final com.telmevel.androidvideoeditor.utils.TextViewClickAnimView previousButton;
  @NonNull
  public final com.telmevel.androidvideoeditor.utils.TextViewClickAnimView nextButton;
  @NonNull
  public final android.widget.TextView endText;

  /**
   * Arguments are positional, so swapping two views of the same type in the call still compiles
   * and only changes which field holds which view.
   */
  public PlayerPreviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.telmevel.androidvideoeditor.utils.ImageClickAnimView toolbarBack
    , com.telmevel.androidvideoeditor.utils.ImageClickAnimView toolbarShare
    , com.telmevel.androidvideoeditor.utils.ImageClickAnimView toolbarPlay
    , com.telmevel.androidvideoeditor.utils.ImageClickAnimView toolbarDelete
    , android.widget.RelativeLayout videoLayout
    , android.widget.RelativeLayout controlsLayout
    , com.google.android.exoplayer2.ui.PlayerView playerView
    , android.widget.RelativeLayout bottomLayout
    , android.widget.RelativeLayout playLayout
    , android.widget.SeekBar seekBar
    , android.widget.RelativeLayout seekLayout
    , android.widget.TextView startText
    , com.telmevel.androidvideoeditor.utils.TextViewClickAnimView previousButton
    , com.telmevel.androidvideoeditor.utils.TextViewClickAnimView nextButton
    , android.widget.TextView endText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBack = toolbarBack;
    this.toolbarShare = toolbarShare;
    this.toolbarPlay = toolbarPlay;
    this.toolbarDelete = toolbarDelete;
    this.videoLayout = videoLayout;
    this.controlsLayout = controlsLayout;
    this.playerView = playerView;
    this.bottomLayout = bottomLayout;
    this.playLayout = playLayout;
    this.seekBar = seekBar;
    this.seekLayout = seekLayout;
    this.startText = startText;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.endText = endText;
    // imgSharePre is the same object as toolbarShare, and seekBarPreview is the same object as
    // seekBar; no view is created or copied here.
    this.imgSharePre = toolbarShare;
    this.seekBarPreview = seekBar;
    // These four cross over: txtStartPre takes the view passed as endText and txtEndPre the one
    // passed as startText, while txtNext10 takes previousButton and txtPre10 takes nextButton.
    // PlayerPreviewBinding passes the layout's txtStartPre view as endText and its txtNext10 view
    // as previousButton, so each alias ends on the view with its own layout id.
    this.txtStartPre = endText;
    this.txtEndPre = startText;
    this.txtNext10 = previousButton;
    this.txtPre10 = nextButton;
  }

  // The same views under their layout ids, the names the cutter's result preview reads.
  public final com.telmevel.androidvideoeditor.utils.ImageClickAnimView imgSharePre;
  public final android.widget.SeekBar seekBarPreview;
  public final android.widget.TextView txtStartPre;
  public final android.widget.TextView txtEndPre;
  public final com.telmevel.androidvideoeditor.utils.TextViewClickAnimView txtNext10;
  public final com.telmevel.androidvideoeditor.utils.TextViewClickAnimView txtPre10;

}
