/*
 * Plays one saved video on a preview screen. The path comes from the fragment arguments and is
 * pushed into a lazily built PreviewViewModel. onViewBound then attaches the player, seek bar and
 * the back, delete and share actions, or navigates up when the path is empty. Lifecycle,
 * phone-call and audio-focus events go through one pair of methods: startPlayback records whether
 * the player was playing and pauses it, and pausePlayback plays again only if that record is set.
 * Found views are cached by id until the view is destroyed.
 */
package com.telmevel.androidvideoeditor.main_ui.preview;

import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import app.base.BindingFragment;
import app.base.ViewIds;
import app.ui.binding.VideoPlayerBinding;
import app.ui.dialog.DeleteDialog;
import app.ui.dialog.ItemDialogCallback;
import app.preview.listeners.PreviewPlayClickListener;
import app.preview.listeners.PreviewPlaybackStateObserver;
import app.preview.listeners.PreviewPlayerListener;
import app.preview.listeners.PreviewSeekListener;
import app.preview.viewmodel.PreviewViewModel;
import app.util.MediaType;
import ktx.android.ui.ext.NavUtils;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.PreviewClickAction;

/**
 * AlroLioPreviewVideoFragment shows a saved studio video with a player, a seek bar
 * and back, delete and share buttons
 */

public final class AlroLioPreviewVideoFragment extends BindingFragment<VideoPlayerBinding, MainActivity> {

    /**
     * Nothing is built until the first getValue. The store comes from this fragment through
     * FragmentProvider and ViewModelStoreProvider, and the factory from ViewModelFactoryProvider.
     */
    public final Lazy viewModel4 = NavUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PreviewViewModel.class),
            new ViewModelStoreProvider(new FragmentProvider(this)),
            ViewModelFactoryProvider.INSTANCE);

    /** Player to control playback **/
    public final AppPlayer player = new AppPlayer();

    /** The flag indicates whether the player was playing when its state was last saved **/
    public boolean wasPlaying;

    /** Dialog callback that navigates back when a type is selected **/
    public final ItemDialogCallback playerListener = new ItemDialogCallback() {
        @Override
        public void onReset() {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onDismiss() {
        }

        @Override
        public void onSelect(MediaType type) {
            // Throws if the dialog passes a null type; otherwise the type is not read, and any
            // selection just navigates up.
            Intrinsics.checkNotNullParameter(type, "type");

            NavUtils.findNavController(AlroLioPreviewVideoFragment.this).navigateUp();
        }

    };

    /** Video path to show preview **/
    public String videoPath = "";

    /** DeleteDialog fragment instance **/
    public DeleteDialog adapter;

    /** Views already looked up by id **/
    public HashMap viewCache;

    /**
     * Navigate up from the given fragment
     **/
    public static final void navigateUp(AlroLioPreviewVideoFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(fragment);
        Intrinsics.checkNotNull(controller, "NavHostFragment.findNavController(this)");
        controller.navigateUp();
    }

    /**
     * Get view model instance of the given fragment
     **/
    public static final PreviewViewModel viewModelOf(AlroLioPreviewVideoFragment fragment) {
        return fragment.getViewModel4();
    }

    // The name the listeners call it by
    public static final PreviewViewModel getViewModel(AlroLioPreviewVideoFragment fragment) {
        return fragment.getViewModel4();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.getArguments();
        String string;
        // Falls back to an empty path when the fragment has no arguments or the key is absent;
        // onViewBound treats an empty path as nothing to preview.
        this.videoPath = (arguments == null || (string = arguments.getString("KEY_PREVIEW_VIDEO_STUDIO")) == null) ? "" : string;
        // Keeps the view model's path equal to this fragment's, so the bound layout can show it.
        getViewModel4().videoPath.setValue(this.videoPath);
    }


    @Override
    public void onViewBound() {
        // A non-empty path gets a player; an empty one navigates up, but the click, seek bar and
        // binding setup below still runs.
        if (videoPath.length() > 0) {
            player.playerView = (PlayerView) findViewCached(ViewIds.videoViewPRV);
            player.setSource(videoPath);
            player.setResizeMode(2);
            player.listener = new PreviewPlayerListener(this);
            // The observer is tied to the view lifecycle owner, so its updates stop reaching this
            // fragment once the view is destroyed.
            player.playbackState.observe(getViewLifecycleOwner(), new PreviewPlaybackStateObserver<>(this));
        } else {
            NavController controller = NavHostFragment.findNavController(this);
            Intrinsics.checkNotNull(controller, "NavHostFragment.findNavController(this)");
            controller.navigateUp();
        }

        ((ImageClickAnimView) findViewCached(ViewIds.imgPlayPRV)).setOnClickListener(new PreviewPlayClickListener(this));

        ImageClickAnimView imgBack = (ImageClickAnimView) findViewCached(ViewIds.imgBack);
        Intrinsics.checkNotNullExpressionValue(imgBack, "imgBack");
        // The first PreviewClickAction argument tells the back (0), delete (1) and share (2)
        // buttons apart; each action gets this fragment.
        NavUtils.setDebouncedClick(imgBack, 0L, new PreviewClickAction(0, this), 1);

        ImageClickAnimView imgDelete = (ImageClickAnimView) findViewCached(ViewIds.imgDelete);
        Intrinsics.checkNotNullExpressionValue(imgDelete, "imgDelete");
        NavUtils.setDebouncedClick(imgDelete, 0L, new PreviewClickAction(1, this), 1);

        ImageClickAnimView btnShare = (ImageClickAnimView) findViewCached(ViewIds.btnShare);
        Intrinsics.checkNotNullExpressionValue(btnShare, "btnShare");
        NavUtils.setDebouncedClick(btnShare, 0L, new PreviewClickAction(2, this), 1);

        SeekBar seekBar = (SeekBar) findViewCached(ViewIds.seekBar);
        // The seek bar may be absent from the layout. Its range is the player's duration at bind
        // time narrowed to int, and the same duration goes into the view model.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new PreviewSeekListener(this));
            seekBar.setMax((int) player.duration);
        }
        getViewModel4().duration.setValue(player.duration);
        getBinding().setPlayerViewModel(getViewModel4());
    }

    @Override
    public void onSetup() {
        NavController controller = NavHostFragment.findNavController(this);
        Intrinsics.checkNotNull(controller, "NavHostFragment.findNavController(this)");
        controller.navigateUp();
    }

    /**
     * Find a view of the fragment by id, caching the result
     **/
    public View findViewCached(int id) {
        // The map is created on first use and cleared in onViewDestroyed, so a new view never gets
        // views from the old one.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A missing entry, or one stored as null because findViewById found nothing, triggers a
        // fresh lookup. With no root view the method returns null and caches nothing.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onViewDestroyed() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_studio_preview_video;
    }

    @Override
    public boolean isDataBound() {
        return false;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, int n, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return null;
    }

    @Override
    public void onDestroyView() {
        // The player is released before the base class tears down the view, and the view cache is
        // emptied afterwards.
        player.release();
        super.onDestroyView();
        onViewDestroyed();
    }

    /**
     * Get view model instance of this class
     *
     * @return view model of this class
     **/
    public final PreviewViewModel getViewModel4() {
        return (PreviewViewModel) this.viewModel4.getValue();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground records whether the video was playing, then pauses it.
        startPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back plays again only if playback was recorded as running here, by a call or by a
        // focus loss.
        pausePlayback();
    }

    /**
     * Remember whether the player is playing, then call play on it
     **/
    public final void startPlayback() {
        // isPlaying must be read before pause; reading it after would always record false.
        wasPlaying = player.isPlaying();
        player.pause();
    }

    /**
     * Call pause on the player if it was playing
     **/
    public final void pausePlayback() {
        if (wasPlaying) {
            // wasPlaying is not reset here, so a later call plays again unless startPlayback has
            // overwritten the record first.
            player.play();
            onPlaybackResumed();
        }
    }

    // The audio-focus steps under the names this screen calls: take it when playback resumes,
    // give it back when a call interrupts
    public final void onPlaybackResumed() {
        requestAudioFocus();
    }

    public final void prepareForPause() {
        abandonAudioFocus();
    }

    @Override
    public int getStatusBarColor() {
        // Opaque black as an ARGB colour int (0xFF000000).
        return -16777216;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public void onPhoneCallState(int callState) {
        // IDLE plays again if playback was recorded. RINGING always gives up focus, records and
        // pauses; OFFHOOK does so only if the player is still playing. Example: a ring during
        // playback stores true and pauses. Answering (OFFHOOK) finds the player paused and skips,
        // so true survives. Hanging up (IDLE) plays again.
        if (callState == TelephonyManager.CALL_STATE_IDLE) {
            pausePlayback();
        } else if (callState == TelephonyManager.CALL_STATE_RINGING || (callState == TelephonyManager.CALL_STATE_OFFHOOK && player.isPlaying())) {
            prepareForPause();
            startPlayback();
        }
    }

    @Override
    public void onAudioFocusLost() {
        // Focus loss and gain reuse the same record-and-pause and play-if-recorded pair as onPause
        // and onResume.
        startPlayback();
    }

    @Override
    public void onAudioFocusGained() {
        pausePlayback();
    }


}
