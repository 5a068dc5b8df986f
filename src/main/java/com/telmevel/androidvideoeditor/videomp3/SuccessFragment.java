/*
 * Plays the MP3 whose path arrives in the arguments under KEY_MP3, and shows its name, position,
 * seek bar and a circle bar visualizer. onCreate stores the path in the lazily built
 * SuccessViewModel, and onViewBound reads it back, creates the MediaPlayer and wires the listeners
 * and the three ClickHandler instances. The player field is shared by every playback method, and
 * pause, resume, seek and release each null-check it and catch IllegalStateException.
 * pausePlayback records wasPlaying, which decides whether resumePlayback restarts, and
 * progressUpdater reposts itself on the seek bar while the player plays. Views come from a cache
 * that onDestroyView clears.
 */
package com.telmevel.androidvideoeditor.videomp3;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.telmevel.androidvideoeditor.videomp3.waveform.CircleBarVisualizer;

import app.base.BindingFragment;
import app.base.ViewIds;
import app.ui.binding.AudioTrimBaseBinding;
import app.video.mp3.PlayerCompletionListener;
import app.video.mp3.PlayerPreparedListener;
import app.video.mp3.SeekBarListener;
import app.base.mp3.viewmodel.SuccessViewModel;
import app.base.mp3.visualizer.BaseVisualizer;
import app.util.NavUtils;
import app.util.TimeFormatter;

import kotlin.Lazy;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.HashMap;

public final class SuccessFragment extends BindingFragment<AudioTrimBaseBinding, MainActivity> {
    /**
     * Null until onViewBound, and it stays null if MediaPlayer.create fails. It is not set back to
     * null after release.
     */
    public MediaPlayer player;
    /**
     * Set only when the path is non-blank, and used only for the displayed name.
     */
    public File file;
    /**
     * Holds whether the player was playing at the latest pausePlayback call, and resumePlayback
     * restarts only when it is true. For example, onPause while playing sets it true so onResume
     * restarts, but a second pausePlayback while already paused sets it false.
     */
    public boolean wasPlaying;
    public HashMap _$_findViewCache;
    public int seekForwardMs = 5000;
    public int seekBackMs = 5000;
    /**
     * Written by updateTimeLabels together with minutesText.
     */
    public String secondsText = "";
    public String minutesText = "";
    /**
     * Nothing is built until the first getValue, which happens in onCreate.
     */
    public final Lazy viewModel;
    /**
     * Posted on the seek bar view, so it runs on that view's thread.
     */
    public final Runnable progressUpdater;

    // Splits a duration in milliseconds into zero-padded second and minute labels
    public static final void updateTimeLabels(SuccessFragment fragment, int durationMs) {
        int seconds = durationMs / 1000;
        String secondsLabel;
        if (seconds > 9) {
            // Keeps only the seconds within the minute. For 125000 ms, seconds is 125 and 125 -
            // 2*60 = 5, giving "05", while 0 to 9 seconds take the else branch.
            int secondPart = seconds - seconds / 60 * 60;
            secondsLabel = secondPart > 9 ? String.valueOf(secondPart) : "0" + secondPart;
        } else {
            secondsLabel = "0" + seconds;
        }
        fragment.secondsText = secondsLabel;
        // Minutes are not wrapped at 60, so 3725000 ms gives "62".
        int minutes = seconds / 60;
        fragment.minutesText = minutes > 9 ? "" + String.valueOf(minutes) : "0" + minutes;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        String pathMp3;
        // Missing arguments and a missing key both fall back to an empty path, which onViewBound
        // treats as blank.
        if (arguments == null || (pathMp3 = arguments.getString("KEY_MP3")) == null) {
            pathMp3 = "";
        }
        ((SuccessViewModel) viewModel.getValue()).pathVideo.setValue(pathMp3);
    }

    @Override
    public void onViewBound() {
        // Read back from the view model rather than the arguments, so it sees what onCreate
        // stored.
        String pathMp3 = ((SuccessViewModel) viewModel.getValue()).pathVideo.getValue();
        if (pathMp3 == null) {
            pathMp3 = "";
        }
        // A blank path skips the file and title, but it still reaches MediaPlayer.create below.
        if (!StringsKt.isBlank(pathMp3)) {
            this.file = new File(pathMp3);
            TextView nameView = (TextView) _$_findCachedViewById(ViewIds.txtnamebaihatplayer);
            File file = this.file;
            nameView.setText(file != null ? FilesKt.getNameWithoutExtension(file) : null);
        }
        // MediaPlayer.create returns null when it cannot create a player for the URI, which is why
        // every later use checks the field.
        MediaPlayer player = MediaPlayer.create(App.Companion.getInstance(), Uri.parse(pathMp3));
        this.player = player;
        if (player != null) {
            player.setOnPreparedListener(new PlayerPreparedListener(this));
        }
        MediaPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.setOnCompletionListener(new PlayerCompletionListener(this));
        }
        ((SeekBar) _$_findCachedViewById(ViewIds.seekBar)).setOnSeekBarChangeListener(new SeekBarListener(this));
        // Null if the layout lacks the view or there is no root view, because
        // _$_findCachedViewById returns null in both cases.
        BaseVisualizer waveform = (CircleBarVisualizer) _$_findCachedViewById(ViewIds.waveform);
        if (waveform != null) {
            waveform.setColor(Color.parseColor("#F1420B"));
        }
        // Any exception while linking the visualizer to the audio session shows a toast and
        // navigates up. Control then continues, so the button listeners below are still installed.
        try {
            MediaPlayer sessionPlayer = this.player;
            if (sessionPlayer != null) {
                int sessionId = sessionPlayer.getAudioSessionId();
                BaseVisualizer visualizer = (CircleBarVisualizer) _$_findCachedViewById(ViewIds.waveform);
                if (visualizer != null) {
                    visualizer.setPlayer(sessionId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            App app = App.Companion.getInstance();
            Toast.makeText(app, "Error! Please try again", Toast.LENGTH_SHORT).show();
            NavController controller = NavHostFragment.findNavController(this);
            controller.navigateUp();
        }
        ((ImageClickAnimView) _$_findCachedViewById(ViewIds.imvplay)).setOnClickListener(new ClickHandler(0, this));
        ((ImageClickAnimView) _$_findCachedViewById(ViewIds.imgBack)).setOnClickListener(new ClickHandler(1, this));
        ((Button) _$_findCachedViewById(ViewIds.btnDone)).setOnClickListener(new ClickHandler(2, this));
    }

    /**
     * Caches lookups for the current view. A hit is returned directly, and a miss runs
     * findViewById and stores the result. A stored null reads as a miss, so an absent id is
     * searched again on the next call. With no root view it returns null and caches nothing.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    public View findChildView(int id) {
        return _$_findCachedViewById(id);
    }

    /**
     * Stops, resets and releases, in that order. If any step throws IllegalStateException the
     * remaining steps are skipped, but navigation to home still runs.
     */
    public final void releaseAndNavigateHome() {
        try {
            MediaPlayer player = this.player;
            if (player != null) {
                player.stop();
            }
            MediaPlayer resetPlayer = this.player;
            if (resetPlayer != null) {
                resetPlayer.reset();
            }
            MediaPlayer releasePlayer = this.player;
            if (releasePlayer != null) {
                releasePlayer.release();
            }
        } catch (IllegalStateException e) {
            // player is not in a state that allows stopping
        }
        NavController controller = NavHostFragment.findNavController(this);
        controller.navigate(com.telmevel.androidvideoeditor.R.id.action_successFragment_to_homeFragment, null);
    }

    /**
     * The lazy view model takes this fragment as owner, gets its store through
     * ViewModelStoreSupplier, and gets its factory from ViewModelFactorySupplier.INSTANCE.
     */
    public SuccessFragment() {
        ViewModelFactorySupplier factoryProducer = ViewModelFactorySupplier.INSTANCE;
        FragmentSupplier ownerProducer = new FragmentSupplier(this);
        viewModel = NavUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SuccessViewModel.class), new ViewModelStoreSupplier(ownerProducer), factoryProducer);
        progressUpdater = new Runnable() {
            @Override
            public void run() {
                // Refreshes the label and progress from the current position, using 0 ms for a
                // null player. Each view is checked again because the root view may be gone when
                // the runnable runs.
                if ((SeekBar) SuccessFragment.this._$_findCachedViewById(ViewIds.seekBar) != null) {
                    try {
                        MediaPlayer player = SuccessFragment.this.player;
                        long currentPos;
                        if (player != null) {
                            currentPos = player.getCurrentPosition();
                        } else {
                            currentPos = 0L;
                        }
                        TextView startView = (TextView) SuccessFragment.this._$_findCachedViewById(ViewIds.txtStart);
                        if (startView != null) {
                            startView.setText(TimeFormatter.format(currentPos));
                        }
                        SeekBar seekBar = (SeekBar) SuccessFragment.this._$_findCachedViewById(ViewIds.seekBar);
                        if (seekBar != null) {
                            seekBar.setProgress((int) currentPos);
                        }
                    } catch (IllegalStateException e) {
                        // player is not in a state that allows reading the position
                    }
                }
                // Reposting with zero delay repeats only while isPlaying is true. Once playback
                // pauses or completes, the chain stops until play or resumePlayback posts it
                // again.
                try {
                    MediaPlayer player = SuccessFragment.this.player;
                    if (player != null && player.isPlaying()) {
                        SeekBar seekBar = (SeekBar) SuccessFragment.this._$_findCachedViewById(ViewIds.seekBar);
                        if (seekBar != null) {
                            seekBar.postDelayed(this, 0L);
                        }
                    }
                } catch (IllegalStateException e) {
                    // player is not in a state that allows querying playback
                }
            }
        };
    }

    /**
     * ClickHandler case 1 reaches releaseAndNavigateHome through this forwarder.
     */
    public static final void access$releaseAndNavigateHome(SuccessFragment fragment) {
        fragment.releaseAndNavigateHome();
    }

    public static final void access$updateSeekPosition(SuccessFragment fragment, long seekTime) {
        fragment.updateSeekPosition(seekTime);
    }

    /**
     * Emptied when the view is destroyed, so the next view gets fresh lookups instead of stale
     * references.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap viewCache = this._$_findViewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public int getStatusBarColor() {
        // Opaque black, as on the other editor screens.
        return -16777216;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    public int getMenuId() {
        return -1;
    }

    public boolean useAudioFocus() {
        return true;
    }

    @Override
    public void onPhoneCallState(int state) {
        // Ringing pauses and gives up focus. Idle goes to resumePlayback, and any other state,
        // off-hook included, is ignored.
        if (state != TelephonyManager.CALL_STATE_IDLE) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                abandonAudioFocus();
                pausePlayback();
            }
            return;
        }
        resumePlayback();
    }

    @Override
    public void onAudioFocusLost() {
        // pausePlayback records wasPlaying before pausing, so a later onAudioFocusGained restarts
        // only if sound was playing when focus was lost.
        pausePlayback();
    }

    @Override
    public void onAudioFocusGained() {
        resumePlayback();
    }

    @Override
    public int getLayoutId() {
        return com.telmevel.androidvideoeditor.R.layout.fragment_success;
    }

    @Override
    public boolean isDataBound() {
        return false;
    }

    @Override
    public View createView(LayoutInflater inflater, int layoutId, ViewGroup container) {
        return null;
    }

    @Override
    public void onSetup() {
        releaseAndNavigateHome();
    }

    /**
     * The player is stopped, reset and released before super.onDestroyView, and the view cache is
     * cleared afterwards.
     */
    @Override
    public void onDestroyView() {
        try {
            MediaPlayer player = this.player;
            if (player != null) {
                player.stop();
            }
            MediaPlayer resetPlayer = this.player;
            if (resetPlayer != null) {
                resetPlayer.reset();
            }
            MediaPlayer releasePlayer = this.player;
            if (releasePlayer != null) {
                releasePlayer.release();
            }
        } catch (IllegalStateException e) {
            // player is not in a state that allows stopping
        }
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Shows the play icon, then stores isPlaying in wasPlaying before pausing. If isPlaying throws
     * IllegalStateException, wasPlaying keeps its previous value.
     */
    public final void pausePlayback() {
        try {
            AppCompatImageView playView = (ImageClickAnimView) _$_findCachedViewById(ViewIds.imvplay);
            if (playView != null) {
                playView.setImageResource(com.telmevel.androidvideoeditor.R.drawable.vc_ic_play_c);
            }
            MediaPlayer player = this.player;
            wasPlaying = player != null ? player.isPlaying() : false;
            MediaPlayer pausePlayer = this.player;
            if (pausePlayer != null) {
                pausePlayer.pause();
            }
        } catch (IllegalStateException e) {
            // player is not in a state that allows pausing
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each fragment pause captures wasPlaying, which onResume then uses to decide whether to
        // restart.
        pausePlayback();
    }

    /**
     * Does nothing unless wasPlaying is set. Otherwise it shows the pause icon, posts
     * progressUpdater, starts the player and requests focus. wasPlaying is left true afterwards.
     */
    public final void resumePlayback() {
        try {
            if (wasPlaying) {
                AppCompatImageView playView = (ImageClickAnimView) _$_findCachedViewById(ViewIds.imvplay);
                if (playView != null) {
                    playView.setImageResource(com.telmevel.androidvideoeditor.R.drawable.vc_ic_pause);
                }
                SeekBar seekBar = (SeekBar) _$_findCachedViewById(ViewIds.seekBar);
                if (seekBar != null) {
                    seekBar.postDelayed(progressUpdater, 0L);
                }
                MediaPlayer player = this.player;
                if (player != null) {
                    player.start();
                }
                requestAudioFocus();
            }
        } catch (IllegalStateException e) {
            // player is not in a state that allows starting
        }
    }

    /**
     * Seeks the player, then copies seekTime into the start label and seek bar, cast to int for
     * seekTo and setProgress. If seekTo throws IllegalStateException, neither view is updated.
     */
    public final void updateSeekPosition(long seekTime) {
        try {
            MediaPlayer player = this.player;
            if (player != null) {
                player.seekTo((int) seekTime);
            }
            TextView startView = (TextView) _$_findCachedViewById(ViewIds.txtStart);
            if (startView != null) {
                startView.setText(TimeFormatter.format(seekTime));
            }
            SeekBar seekBar = (SeekBar) _$_findCachedViewById(ViewIds.seekBar);
            if (seekBar != null) {
                seekBar.setProgress((int) seekTime);
            }
        } catch (IllegalStateException e) {
            // player is not in a state that allows seeking
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayback();
    }
}
