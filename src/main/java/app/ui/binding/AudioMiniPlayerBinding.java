/*
 * Binds one music row (title, time texts, seek bar, play/pause icon, wave animation, check icon
 * and control strip) to its inputs. Those inputs are three observed LiveData values, the row's
 * Mp3Item with two observable flags, a playing flag, the row index, an item listener and a
 * progress listener. Setting a variable, or a change on an observed value, only ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose masks they hit. Clicks go through two ItemClickListener
 * instances back to onItemClick, which forwards them to the ItemActionListener.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;

import app.binding2.TextBindingsKt;
import app.binding2.VisibilityBindingsKt;
import app.ui.listener.ItemClickListener;
import app.media.Mp3Item;
import app.recycler.adapter.ItemActionListener;
import app.util.NavUtils;

import java.util.Objects;

public class AudioMiniPlayerBinding extends MusicItemBaseBinding implements ItemClickListener.ItemClickCallback {

  /**
   * Maps the two views that carry no binding expression to slots 11 and 12 of the array built by
   * mapBindings, so the constructor can cast them out by index.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.clMini, 11);
    sViewsWithIds.put(R.id.viewHolder, 12);
  }
  // views
  public final ConstraintLayout mboundView0;
  // listeners
  public final View.OnClickListener mCallback1;
  /**
   * Both click listeners call back into onItemClick: mCallback1 reports source id 2 and is set on
   * prevButton, and mCallback2 reports source id 1 and is set on nextButton.
   */
  public final View.OnClickListener mCallback2;
  /**
   * One bit per input: 0x1 position LiveData, 0x2 model playbackState, 0x4 duration LiveData, 0x8
   * state LiveData, 0x10 model progressState, 0x20 the OnProgressChanged variable, 0x40
   * musicStatus, 0x80 isPlaying, 0x100 musicModel, 0x200 progressValue and 0x400 full rebind;
   * every mask in executeBindings includes 0x400, so invalidateAll refreshes all views.
   */
  public long mDirtyFlags = -1;

  public AudioMiniPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Builds a 13-slot view array from the layout, with tagged views at their tag index, the two
    // ids in sViewsWithIds at 11 and 12, and the root at slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private AudioMiniPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observable slots (0 to 4) used by the registration calls below; the casts
    // rely on the slot order from mapBindings, so moving a view in the layout means changing this
    // list with it.
    super(bindingComponent, root, 5, (LottieAnimationView) bindings[3], (ConstraintLayout) bindings[6],
        (ConstraintLayout) bindings[11], (ImageView) bindings[1], (ImageClickAnimView) bindings[5],
        (ImageClickAnimView) bindings[7], (SeekBar) bindings[8], (TextView) bindings[2], (TextView) bindings[10],
        (TextView) bindings[4], (TextView) bindings[9], (View) bindings[12]);
    // The layout's binding tags are cleared once the views are mapped, and the root is then tagged
    // with this instance so the binding can be looked up from the view.
    this.animationView.setTag(null);
    this.controlLayout.setTag(null);
    this.imageView.setTag(null);
    this.nextButton.setTag(null);
    this.prevButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.seekBar.setTag(null);
    this.txtCurrent.setTag(null);
    this.txtDuration.setTag(null);
    this.txtTitle.setTag(null);
    this.txtArtist.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    this.mCallback1 = new ItemClickListener(this, 2);
    this.mCallback2 = new ItemClickListener(this, 1);
    // Sets only the 0x400 bit, which makes the first executeBindings apply every view, including
    // the click listeners.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending work, including the full-rebind bit left by the constructor.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  /**
   * Stores the value for a known variable id, ORs in its dirty bit, notifies observers of that id
   * and schedules a rebind; an unknown id returns false and changes nothing, and a value of the
   * wrong type fails at the cast with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = false;
    if (5 == variableId) {
      {
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) variable;
        // Moves observation slot 0 to the new LiveData, so its changes reach onFieldChange with id
        // 0 and a replaced LiveData stops marking the row dirty.
        updateLiveDataRegistration(0, liveData);
        positionLiveData = liveData;
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
      }
      variableSet = true;
    } else if (19 == variableId) {
      {
        lifecycleOwner = (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged) variable;
        synchronized (this) {
          mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
      }
      variableSet = true;
    } else if (13 == variableId) {
      {
        musicStatus = (ItemActionListener) variable;
        synchronized (this) {
          mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
      }
      variableSet = true;
    } else if (6 == variableId) {
      {
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) variable;
        updateLiveDataRegistration(2, liveData);
        durationLiveData = liveData;
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
      }
      variableSet = true;
    } else if (10 == variableId) {
      {
        isPlaying = (Boolean) variable;
        synchronized (this) {
          mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
      }
      variableSet = true;
    } else if (15 == variableId) {
      {
        musicModel = (Mp3Item) variable;
        synchronized (this) {
          mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
      }
      variableSet = true;
    } else if (4 == variableId) {
      {
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) variable;
        updateLiveDataRegistration(3, liveData);
        stateLiveData = liveData;
        synchronized (this) {
          mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
      }
      variableSet = true;
    } else if (11 == variableId) {
      {
        progressValue = (Integer) variable;
        synchronized (this) {
          mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
      }
      variableSet = true;
    }
    return variableSet;
  }

  /**
   * localFieldId is the slot number given to the registration calls (0 position, 1 playbackState,
   * 2 duration, 3 state, 4 progressState); returning true tells the base class to schedule a
   * rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangePositionLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1:
        return onChangeMusicModelPlaybackState((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2:
        return onChangeDurationLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 3:
        return onChangeStateLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 4:
        return onChangeMusicModelProgressState((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangePositionLiveData(androidx.lifecycle.MutableLiveData PositionLiveData, int fieldId) {
    // Field id 0 means the whole value changed; any other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMusicModelPlaybackState(androidx.databinding.ObservableBoolean MusicModelPlaybackState, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDurationLiveData(androidx.lifecycle.MutableLiveData DurationLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStateLiveData(androidx.lifecycle.MutableLiveData StateLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMusicModelProgressState(androidx.databinding.ObservableBoolean MusicModelProgressState, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and zeroing the bits under the lock means a change that arrives during the view
      // updates sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData positionData = positionLiveData;
    androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged progressChangedListener = lifecycleOwner;
    LiveData durationData = durationLiveData;
    Boolean isPlayingValue = isPlaying;
    Mp3Item musicModelValue = musicModel;
    LiveData stateData = stateLiveData;
    Integer progressValueValue = progressValue;
    // Position-dependent views are refreshed when the position LiveData, progressValue or a full
    // rebind is dirty, and the position is read from the LiveData only then.
    boolean positionDirty = (dirtyFlags & 0x601L) != 0;
    Integer positionValue;
    if (positionDirty && positionData != null) {
      positionValue = (Integer) positionData.getValue();
    } else {
      positionValue = null;
    }
    // safeUnbox turns a null isPlaying into false, so an unset flag counts as not playing.
    boolean notPlaying = (dirtyFlags & 0x480L) != 0 ? !ViewDataBinding.safeUnbox(isPlayingValue) : false;
    boolean playbackChecked;
    long duration;
    int maxProgress;
    boolean progressStateVisible;
    String title;
    // Values taken from musicModel are computed only when the model, one of its two flags or a
    // full rebind is dirty; otherwise the defaults below stand and the matching views are not
    // touched.
    if ((dirtyFlags & 0x512L) != 0) {
      if ((dirtyFlags & 0x502L) != 0) {
        androidx.databinding.ObservableBoolean playbackState;
        if (musicModelValue != null) {
          playbackState = musicModelValue.playbackState;
        } else {
          playbackState = null;
        }
        // Re-registering slot 1 on each model pass moves observation to the current model's flag;
        // a null model clears it and the check icon shows unchecked.
        updateRegistration(1, playbackState);
        if (playbackState != null) {
          playbackChecked = playbackState.get();
        } else {
          playbackChecked = false;
        }
      } else {
        playbackChecked = false;
      }
      if ((dirtyFlags & 0x500L) != 0) {
        if (musicModelValue != null) {
          duration = musicModelValue.duration;
          title = musicModelValue.nameWithoutExtension;
        } else {
          title = null;
          duration = 0;
        }
        // Example: a duration of 185000 becomes the text "185000" and then a seek bar maximum of
        // 185000; a null model gives 0.
        maxProgress = Integer.parseInt("" + duration);
      } else {
        maxProgress = 0;
        duration = 0;
        title = null;
      }
      if ((dirtyFlags & 0x510L) != 0) {
        androidx.databinding.ObservableBoolean progressState;
        if (musicModelValue != null) {
          progressState = musicModelValue.progressState;
        } else {
          progressState = null;
        }
        updateRegistration(4, progressState);
        if (progressState != null) {
          progressStateVisible = progressState.get();
        } else {
          progressStateVisible = false;
        }
      } else {
        progressStateVisible = false;
      }
    } else {
      maxProgress = 0;
      progressStateVisible = false;
      title = null;
      duration = 0;
      playbackChecked = false;
    }
    // The state LiveData is read only when a bit in 0x62c is set (duration 0x4, state 0x8,
    // listener 0x20, index 0x200, full 0x400).
    Integer stateValue = (dirtyFlags & 0x62cL) != 0 && stateData != null ? (Integer) stateData.getValue() : null;
    boolean isCurrent;
    boolean notCurrent;
    Drawable playDrawable;
    boolean isSelected;
    int controlVisibility;
    if ((dirtyFlags & 0x62dL) != 0) {
      if (positionDirty) {
        // The row is current when its index equals the position value; with index 3 and position 3
        // the pause icon is chosen and the wave plays, while with position 5 the play icon shows
        // and the wave is hidden; Objects.equals counts two nulls as equal.
        isCurrent = Objects.equals(progressValueValue, positionValue);
        notCurrent = !Objects.equals(progressValueValue, positionValue);
        dirtyFlags |= isCurrent ? 0x40000L : 0x20000L;
        Context context;
        int drawableId;
        if (isCurrent) {
          context = prevButton.getContext();
          drawableId = R.drawable.sm_ic_pause_edit;
        } else {
          context = prevButton.getContext();
          drawableId = R.drawable.sm_ic_play;
        }
        playDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
      } else {
        notCurrent = false;
        playDrawable = null;
        isCurrent = false;
      }
      if ((dirtyFlags & 0x62cL) != 0) {
        // Selected means the row's index equals the state LiveData value; only the selected row
        // shows its control strip (0 is VISIBLE, 8 is GONE), gets the progress listener and reads
        // a progress value.
        isSelected = Objects.equals(progressValueValue, stateValue);
        if ((dirtyFlags & 0x628L) != 0) {
          dirtyFlags |= isSelected ? 0x1000L : 0x800L;
        }
        if ((dirtyFlags & 0x608L) != 0) {
          dirtyFlags |= isSelected ? 0x4000L : 0x2000L;
        }
        if ((dirtyFlags & 0x60cL) != 0) {
          if (isSelected) {
            // 0x10000 is a local bit recording that this row is selected while progress inputs are
            // dirty; the block below reads the duration LiveData only when it is set.
            dirtyFlags |= 0x10000L;
          } else {
            dirtyFlags |= 0x8000L;
          }
        }
        if ((dirtyFlags & 0x608L) != 0) {
          controlVisibility = isSelected ? 0 : 8;
        } else {
          controlVisibility = 0;
        }
      } else {
        controlVisibility = 0;
        isSelected = false;
      }
    } else {
      notCurrent = false;
      controlVisibility = 0;
      playDrawable = null;
      isSelected = false;
      isCurrent = false;
    }
    long durationDirty = dirtyFlags & 0x10000L;
    Integer durationValue;
    boolean durationMissing;
    if (durationDirty != 0) {
      if (durationData != null) {
        durationValue = (Integer) durationData.getValue();
      } else {
        durationValue = null;
      }
      // A null LiveData and a null value both count as missing, and either leaves progress at 0.
      durationMissing = durationValue == null;
      dirtyFlags |= durationMissing ? 0x100000L : 0x80000L;
    } else {
      durationValue = null;
      durationMissing = false;
    }
    long seekListenerDirty = dirtyFlags & 0x628L;
    androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged seekBarListener = seekListenerDirty != 0 ? (isSelected ? progressChangedListener : null) : null;
    int progress;
    if ((dirtyFlags & 0x10000L) != 0 && !durationMissing) {
      progress = durationValue;
    } else {
      progress = 0;
    }
    long progressDirty = dirtyFlags & 0x60cL;
    // A row that is not selected always shows progress 0, whatever the LiveData holds.
    if (progressDirty == 0 || !isSelected) {
      progress = 0;
    }
    // Uses the same bits as the position check, so isCurrent, notCurrent and playDrawable here are
    // the values computed above rather than defaults.
    if ((dirtyFlags & 0x601L) != 0) {
      LottieAnimationView animation = this.animationView;
      if (isCurrent) {
        // INVISIBLE keeps the row's space. A repeat count of -1 loops the animation without end.
        animation.setAnimation("musicwave.json");
        animation.setVisibility(View.VISIBLE);
        animation.playAnimation();
        animation.setRepeatCount(-1);
      } else {
        animation.pauseAnimation();
        animation.setVisibility(View.INVISIBLE);
      }
      this.prevButton.setImageDrawable(playDrawable);
      VisibilityBindingsKt.setVisibleOrInvisible(this.txtCurrent, notCurrent);
    }
    // Runs after the position block, so when both are dirty the model's progressState flag decides
    // the wave's final visibility.
    if ((dirtyFlags & 0x510L) != 0) {
      VisibilityBindingsKt.setVisibleOrInvisible(this.animationView, progressStateVisible);
    }
    if ((dirtyFlags & 0x608L) != 0) {
      this.controlLayout.setVisibility(controlVisibility);
    }
    if ((dirtyFlags & 0x480L) != 0) {
      VisibilityBindingsKt.setVisibleOrGoneBinding(this.imageView, isPlayingValue);
      VisibilityBindingsKt.setVisibleOrGoneBinding(this.nextButton, notPlaying);
    }
    if ((dirtyFlags & 0x502L) != 0) {
      this.imageView.setImageResource(Boolean.TRUE.equals(playbackChecked)
          ? R.drawable.ic_studio_checked
          : R.drawable.ic_studio_unchecked);
    }
    // The click listeners never change, so they are attached only on a full rebind.
    if ((dirtyFlags & 0x400L) != 0) {
      this.nextButton.setOnClickListener(mCallback2);
      this.prevButton.setOnClickListener(mCallback1);
    }
    // The seek maximum, both time texts and the title all come from the model, so they refresh
    // together when the model or a full rebind is dirty.
    if ((dirtyFlags & 0x500L) != 0) {
      this.seekBar.setMax(maxProgress);
      TextBindingsKt.setTimeText(this.txtCurrent, duration);
      TextBindingsKt.setTimeText(this.txtDuration, duration);
      NavUtils.setText(this.txtTitle, title);
    }
    if (progressDirty != 0) {
      // Only a changed value is written, so the bar is not set again to the position it already
      // shows.
      if (progress != this.seekBar.getProgress()) {
        this.seekBar.setProgress(progress);
      }
      TextBindingsKt.setTimeText(this.txtArtist, progress);
    }
    if (seekListenerDirty != 0) {
      // A row that is not selected has its listener removed, so moving its bar reaches no
      // listener.
      if (seekBarListener == null) {
        this.seekBar.setOnSeekBarChangeListener(null);
      } else {
        // Only the progress callback is passed; the start, stop and attribute-change callbacks are
        // null.
        androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, null, seekBarListener, null);
      }
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int sourceId, View view) {
    // Source 2 (prevButton) hands the model and row index to onItemAction, and source 1
    // (nextButton) hands the clicked view and the model to onItemViewClick; the fields are read at
    // click time, and with no musicStatus set the click does nothing.
    switch (sourceId) {
      case 2: {
        Integer position = progressValue;
        Mp3Item model = musicModel;
        ItemActionListener listener = musicStatus;
        if (listener != null) {
          listener.onItemAction(model, position);
        }
        break;
      }
      case 1: {
        Mp3Item model = musicModel;
        ItemActionListener listener = musicStatus;
        if (listener != null) {
          listener.onItemViewClick(view, model);
        }
        break;
      }
    }
  }

}
