/*
 * Holds final references to every view of an audio screen so screen code can reach them without
 * lookups. The views are a toolbar with back and done controls, a circular bar visualizer, a seek
 * bar between start and end time labels, two guidelines, a name row, and a player row with rewind,
 * play and next image buttons. A subclass finds each view in the inflated layout and passes them
 * all to the one constructor, which stores them for the life of the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.telmevel.androidvideoeditor.videomp3.waveform.CircleBarVisualizer;

public abstract class AudioTrimBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageClickAnimView imgBack;

  @NonNull
  public final ImageClickAnimView imgControl;

  @NonNull
  public final ImageClickAnimView imvNext;

  @NonNull
  public final ImageClickAnimView imvPlay;

  @NonNull
  public final ImageClickAnimView imvRewind;

  @NonNull
  public final RelativeLayout layoutControl;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPlayer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView txtEnd;

  @NonNull
  public final TextView txtStart;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final CircleBarVisualizer waveform;

  public AudioTrimBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDone, Guideline guidelineStart, Guideline guidelineEnd, ImageClickAnimView imgBack,
      ImageClickAnimView imgControl, ImageClickAnimView imvNext, ImageClickAnimView imvPlay,
      ImageClickAnimView imvRewind, RelativeLayout layoutControl, LinearLayout llName,
      LinearLayout llPlayer, SeekBar seekBar, RelativeLayout toolBar, TextView txtEnd,
      TextView txtStart, TextView txtName, CircleBarVisualizer waveform) {
    // This must run first: ViewDataBinding attaches the binding to _root and sizes its local-field
    // observer tracking by _localFieldCount. The one subclass shown passes 0, since it observes
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.imgBack = imgBack;
    this.imgControl = imgControl;
    this.imvNext = imvNext;
    this.imvPlay = imvPlay;
    this.imvRewind = imvRewind;
    this.layoutControl = layoutControl;
    this.llName = llName;
    this.llPlayer = llPlayer;
    this.seekBar = seekBar;
    this.toolBar = toolBar;
    this.txtEnd = txtEnd;
    this.txtStart = txtStart;
    this.txtName = txtName;
    this.waveform = waveform;
  }
}
