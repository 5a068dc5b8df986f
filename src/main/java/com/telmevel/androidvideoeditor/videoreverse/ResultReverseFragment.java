/*
 * Plays the video whose path arrives as the "REVERSE_OUTPUT" argument. The path is kept in a
 * DialogViewModel, and that model's successMessage receives the file name. Once the binding
 * exists, onViewBound builds an ExoPlayer inside the ProgressTracker, reads the duration with
 * MediaMetadataRetriever, starts looping playback, and wires the play, back and seek controls. The
 * tracker reports back through two listeners: one sets the view model's loading flag, the other
 * fills the time texts and the seek bar. Playback is paused on onPause and on a ringing call, and
 * it resumes only if it was playing before. The player is released in onDestroy.
 */
package com.telmevel.androidvideoeditor.videoreverse;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;

import app.base.BindingFragment;
import app.base.ViewIds;
import app.util.TimeFormatter;
import app.player.progress.ProgressTracker;
import app.ui.binding.VideoPreviewBinding;
import app.reverse.PlayToggleClick;
import app.reverse.ResultFragmentClick;
import app.reverse.ResultSeekListener;
import app.viewmodel2.DialogViewModel;

import java.io.File;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import lib.kotlin.android.ext.NavUtils;

public final class ResultReverseFragment extends BindingFragment<VideoPreviewBinding, MainActivity> {
  /**
   * Maps a view id to its View. It is created on first lookup and cleared in onViewDestroyed.
   */
  public HashMap viewCache;
  public final Lazy viewModel8;
  public final ProgressTracker player = new ProgressTracker();
  /**
   * Captured on pause or on a ringing call. It decides whether resuming restarts playback.
   */
  public boolean wasPlayingBeforePause;
  public final ProgressTracker.StateListener playStateListener;
  public final ProgressTracker.PositionListener updateListener;

  /**
   * Goes to the home destination, using the same action as onSetup.
   */
  public static final void navigateToHome(ResultReverseFragment $this$findNavController) {
    NavController controller = NavHostFragment.findNavController($this$findNavController);
    controller.navigate(com.telmevel.androidvideoeditor.R.id.action_resultReverseFragment_to_homeFragment, null);
  }

  @Override 
  public boolean isDataBound() {
    return false;
  }

  @Override 
  public int getLayoutId() {
    return com.telmevel.androidvideoeditor.R.layout.fragment_result_reverse;
  }

  @Override 
  public int getStatusBarColor() {
    // 0xFF000000, opaque black in ARGB.
    return -16777216;
  }

  @Override 
  public boolean isLightStatusBar() {
    return false;
  }

  // Ringing pauses playback, idle and off-hook resume it if it was playing before
  @Override
  public void onAppStateChanged(int state) {
    // IDLE and OFFHOOK both fall through to the resume check below, RINGING pauses, and any other
    // state returns without change.
    if (state != TelephonyManager.CALL_STATE_IDLE) {
      if (state == TelephonyManager.CALL_STATE_RINGING) {
        onEnterBackground();
        this.wasPlayingBeforePause = this.player.isPlaying();
        this.player.setPlayWhenReady(false);
        return;
      }
      if (state != TelephonyManager.CALL_STATE_OFFHOOK) {
        return;
      }
    }
    if (this.wasPlayingBeforePause) {
      this.player.setPlayWhenReady(true);
      updateScreenState();
    }
  }

  @Override 
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Missing arguments or a missing key become "", so pathVideo is never set to null here.
    String stringArgs = getArguments() != null ? getArguments().getString("REVERSE_OUTPUT") : null;
    stringArgs = stringArgs != null ? stringArgs : "";
    getResultVM().pathVideo.setValue(stringArgs);
    DialogViewModel reverseViewModel = getResultVM();
    String path = reverseViewModel.pathVideo.getValue();
    // A null path falls back to "" so the File constructor always gets a non-null string.
    File reverseFile = new File(path != null ? path : "");
    reverseViewModel.successMessage.setValue(reverseFile.getName());
  }

  /**
   * The first call creates the view model through the lazy; later calls return the same instance.
   */
  public final DialogViewModel getResultVM() {
    Lazy lazy = this.viewModel8;
    return (DialogViewModel) lazy.getValue();
  }

  /**
   * Static accessor that the anonymous listeners below use to reach the view model.
   */
  public static final DialogViewModel access$getResultVM$p(ResultReverseFragment fragment) {
    return fragment.getResultVM();
  }

  /**
   * On a cache miss the id is looked up in getView(). With no view yet, it returns null and caches
   * nothing. A null result from findViewById is cached but is looked up again on the next call,
   * since null reads as a miss.
   */
  public View findViewCached(int i) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(Integer.valueOf(i));
    if (view == null){
      view = getView();
        if (view == null) {
            return null;
        }
        view = view.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
     }
    return view;
  }

  public ResultReverseFragment() {
    ViewModelFactory viewModelFactory = ViewModelFactory.INSTANCE;
    FragmentGetter fragmentGetter = new FragmentGetter(this);
    // The store comes from this fragment, through FragmentGetter and then ViewModelStoreGetter,
    // and the factory comes from ViewModelFactory, so the model is scoped to this fragment.
    this.viewModel8 = NavUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DialogViewModel.class),  new ViewModelStoreGetter(fragmentGetter), viewModelFactory);
    this.playStateListener = new ProgressTracker.StateListener() {
      @Override
      public void onStateChanged(ProgressTracker.PlayerState playState) {
        // Relies on the declaration order of PlayerState. Ordinal 0 sets loading to true, 1 or 2
        // set it to false, and any other ordinal leaves it unchanged.
        int ordinal = playState.ordinal();
        MutableLiveData<Boolean> loadingState;
        Boolean bool;
        if (ordinal != 0) {
          if (ordinal == 1 || ordinal == 2) {
            loadingState = ResultReverseFragment.access$getResultVM$p(ResultReverseFragment.this).loading;
            bool = false;
          } else {
            return;
          }
        } else {
          loadingState = ResultReverseFragment.access$getResultVM$p(ResultReverseFragment.this).loading;
          bool = true;
        }
        loadingState.setValue(bool);
      }
    };
    this.updateListener = new ProgressTracker.PositionListener() {
      @Override
      public void onPosition(long duration, long position) {
        // Sets the total time text and makes the seek bar's maximum the duration, cast to int, so
        // the bar works in the same units as the position.
        TextView txtDuration = (TextView) ResultReverseFragment.this.findViewCached(ViewIds.txtDuration);
        if (txtDuration != null) {
          txtDuration.setText(TimeFormatter.format(duration));
        }
        AppCompatSeekBar sbPlayer = (AppCompatSeekBar) ResultReverseFragment.this.findViewCached(ViewIds.sbPlayer);
        if (sbPlayer != null) {
          sbPlayer.setMax((int) duration);
        }
      }

      @Override
      public void onBufferedPosition(long position, long duration, long bufferedPosition) {
                // Moves the current-time text and the seek bar progress to the playback position.
                TextView txtCurrent = (TextView) ResultReverseFragment.this.findViewCached(ViewIds.txtCurrent);
                if (txtCurrent != null) {
                    txtCurrent.setText(TimeFormatter.format(position));
                }
                AppCompatSeekBar sbPlayer2 = (AppCompatSeekBar) ResultReverseFragment.this.findViewCached(ViewIds.sbPlayer);
                if (sbPlayer2 != null) {
                    sbPlayer2.setProgress((int) position);
                }
          }
    };
  }

  @Override 
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the cache keeps a recreated view from being served views from the old hierarchy.
    onViewDestroyed();
  }

  @Override
  public void onDestroy() {
    // The player is released before the superclass tears down.
    this.player.release();
    super.onDestroy();
  }

  @Override
  public void onViewDestroyed() {
    HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

  @Override 
  public void onSetup() {
    NavController controller = NavHostFragment.findNavController(this);
    controller.navigate(com.telmevel.androidvideoeditor.R.id.action_resultReverseFragment_to_homeFragment, null);
  }

  @Override 
  public View createView(LayoutInflater inflater, int i, ViewGroup group) {
    return null;
  }

  @Override 
  public void onViewBound() {
    try {
    PlayerView playerVideoPreview;
    // The binding receives the same view model instance the listeners update.
    getBinding().setViewModel(getResultVM());

    ProgressTracker progressTracker = this.player;
    playerVideoPreview = (PlayerView) findViewCached(ViewIds.playerVideoPreview);
    String stringData = getResultVM().pathVideo.getValue();
        if (stringData == null) {
            stringData = "";
        }
        // Any player left from an earlier binding is released before a new one is built.
        progressTracker.release();
        // With an empty path, no player is created, but the listeners and controls below are still
        // set up.
        if (stringData.length() != 0) {
            progressTracker.player = NavUtils.newSimpleInstance(App.Companion.getInstance(), new DefaultTrackSelector());
            Uri uri = Uri.parse(stringData);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(App.Companion.getInstance(),
                    Util.getUserAgent(App.Companion.getInstance(), App.Companion.getInstance().getString(com.telmevel.androidvideoeditor.R.string.app_name)), null);
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // Progressive source from a URI, with a continue-loading check every 1048576 bytes (1
            // MiB).
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(MediaItem.fromUri(uri));
            progressTracker.mediaSource = mediaSource;
            SimpleExoPlayer exoPlayer = progressTracker.player;
            if (exoPlayer != null) {
                // Prepares with resetPosition and resetState both true, so playback starts from
                // the beginning.
                exoPlayer.prepare(mediaSource, true, true);
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            long duration = 0L;
            try {
                retriever.setDataSource(stringData);
                // The duration is given in milliseconds. If it is missing or
                // cannot be read, the duration stays 0, and the retriever is always released.
                String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = Long.parseLong(durationText);
            } catch (Exception ignored) {
            } finally {
                retriever.release();
            }
            // The tracker keeps the metadata duration in milliseconds, which is 0 when it could
            // not be read.
            progressTracker.duration = duration;
            exoPlayer = progressTracker.player;
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(true);
            }
            exoPlayer = progressTracker.player;
            if (exoPlayer != null) {
                // 2 is ExoPlayer's REPEAT_MODE_ALL, so the video loops.
                exoPlayer.setRepeatMode(2);
            }
            exoPlayer = progressTracker.player;
            if (exoPlayer != null) {
                exoPlayer.addListener(progressTracker.eventListener);
            }
            exoPlayer = progressTracker.player;
            if (exoPlayer != null) {
                exoPlayer.addVideoListener(progressTracker.videoListener);
            }
            // Handler() binds to the looper of the calling thread, which is the thread running
            // onViewBound.
            progressTracker.handler = new Handler();
            if (playerVideoPreview != null) {
                playerVideoPreview.setPlayer(progressTracker.player);
            }
        }

    updateScreenState();

   progressTracker = this.player;
    ProgressTracker.PositionListener updateListener = this.updateListener;
    // From here on, position updates go to the time texts and the seek bar.
    progressTracker.positionListener = updateListener;

    ProgressTracker tracker = this.player;
    ProgressTracker.StateListener playStateListener = this.playStateListener;
    // From here on, state changes drive the view model's loading flag.
    tracker.stateListener = playStateListener;

    ImageClickAnimView ivPlay = (ImageClickAnimView) findViewCached(ViewIds.imgBtnPlay);
        // Play button, back button (through the debounced click helper), and seek bar are each
        // wired to their own handler object that holds this fragment.
        ivPlay.setOnClickListener(new PlayToggleClick(this));
        ImageClickAnimView ivBack = (ImageClickAnimView) findViewCached(ViewIds.btnBack);
        NavUtils.setDebouncedClick(ivBack, 0L, new ResultFragmentClick(this), 1);
        AppCompatSeekBar sbPlayer = (AppCompatSeekBar) findViewCached(ViewIds.sbPlayer);
        sbPlayer.setOnSeekBarChangeListener(new ResultSeekListener(this));
    } catch (Throwable thrown) {
      // Rethrows any failure unchanged, checked or not, so callers see the original exception
      // type.
      throw rethrow(thrown);
    }
    }

  @Override 
  public void onPause() {
    super.onPause();
    // The playing state is saved before pausing, so onResume can tell whether to restart.
    this.wasPlayingBeforePause = this.player.isPlaying();
    this.player.setPlayWhenReady(false);
  }

  @Override 
  public void onResume() {
    super.onResume();
    // Restarts only if playback was running at pause time, and then restarts progress polling as
    // well.
    if (this.wasPlayingBeforePause) {
      this.player.setPlayWhenReady(true);
      updateScreenState();
    }
  }

  /**
   * Restarts progress polling; resuming the tracker posts none by itself.
   */
  public final void updateScreenState() {
    ProgressTracker.updateProgress(this.player);
  }

  // rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so this throws the original throwable. The
    // RuntimeException return type lets callers write "throw rethrow(t)".
    throw (T) thrown;
  }

}
