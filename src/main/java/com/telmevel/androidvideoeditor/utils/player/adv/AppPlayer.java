/*
 * Wraps one lazily built ExoPlayer, fed a file by setSource, and mirrors its play state into a
 * single LiveData exposed under three names. changeState reports only real transitions, so
 * listeners hear each start, pause or stop once. While playing, a main-thread task polls the
 * position every 100 ms, sends progress and calls reachEnd at rangeEnd; ExoPlayer's own
 * STATE_ENDED also calls reachEnd. release() drops the player, after which the playback controls
 * do nothing until setSource builds a new one.
 */
package com.telmevel.androidvideoeditor.utils.player.adv;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.telmevel.androidvideoeditor.App;

import java.io.File;
import java.util.function.Consumer;

/**
 * Plays one local file with ExoPlayer for the editor screens. The play state goes to the state
 * LiveData, the events to the listeners, and playback stays inside [rangeStart, rangeEnd]: at its
 * end it loops back when looping is on, otherwise it stops at rangeStart and reports completion.
 */
public class AppPlayer implements Player.Listener {

    /**
     * Observers go by the ordinal: 1 playing, 2 paused, 3 stopped or ended.
     */
    public enum PlayerState {
        /**
         * Ordinal 0: the starting state, also set by reset() and release(), neither of which sends
         * a start, pause or stop event.
         */
        IDLE,
        PLAYING,
        PAUSED,
        STOPPED
    }

    /**
     * The screens implement this listener under several method names. AppPlayer calls the first
     * method of each group; its default passes the event on to the other names of the group.
     */
    public interface PlayerListener {
        default void onPrepared() { onReady(); }

        /**
         * An implementer that overrides onStarted itself replaces this fan-out, so its other
         * start-method overrides stop being called.
         */
        default void onStarted() { onPlay(); onPlaying(); onStart(); onPlaybackStarted(); onPlayStateChanged(); }

        default void onPaused() { onPause(); onPlaybackPaused(); onPlayStateChanged(); }

        default void onStopped() { onStop(); onPlaybackStopped(); }

        default void onProgress(long position) { onPositionChanged(position); onPosition(position); onPlaybackProgress(position); }

        default void onCompleted() { onCompletion(); onPlaybackEnded(); onPlaybackCompleted(); }

        default void onRelease() {}

        default void onError() {}

        default void onReady() {}

        default void onPlay() {}

        default void onPlaying() {}

        default void onStart() {}

        default void onPlaybackStarted() {}

        default void onPlayStateChanged() {}

        default void onPause() {}

        default void onPlaybackPaused() {}

        default void onStop() {}

        default void onPlaybackStopped() {}

        default void onPositionChanged(long position) {}

        default void onPosition(long position) {}

        default void onPlaybackProgress(long position) {}

        default void onCompletion() {}

        default void onPlaybackEnded() {}

        default void onPlaybackCompleted() {}
    }

    public interface Listener extends PlayerListener {
    }

    public interface PlaybackListener extends PlayerListener {
    }

    public PlayerView playerView;
    /**
     * Two independent slots; notifyListeners sends every event to listener first, then to
     * playerListener, skipping whichever is null.
     */
    public PlayerListener listener;
    public PlayerListener playerListener;
    public SimpleExoPlayer exoPlayer;
    public long duration;
    public long currentPosition;
    public boolean looping;
    public long rangeStart;
    public long rangeEnd;
    public final MutableLiveData<PlayerState> state = new MutableLiveData<>(PlayerState.IDLE);
    /**
     * Both are the same object as state, so observing any of the three gives identical updates.
     */
    public final LiveData<PlayerState> playerState = state;
    public final LiveData<PlayerState> playbackState = state;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = this::updateProgress;
    /**
     * Makes onPrepared fire only on the first STATE_READY after each setSource, not after every
     * seek or rebuffer.
     */
    private boolean prepared;

    /**
     * Loads the file and starts it once ready. The duration is read at once, so it is known
     * before the player is.
     */
    public void setSource(String path) {
        if (exoPlayer == null) {
            // Built once and reused for later sources; it needs the App instance to exist.
            exoPlayer = new SimpleExoPlayer.Builder(App.Companion.getInstance()).build();
            exoPlayer.addListener(this);
        }
        if (playerView != null) {
            playerView.setPlayer(exoPlayer);
        }
        // Duration in ms from the file's metadata, or 0 when it cannot be read; the range is reset
        // to the whole file.
        duration = readDuration(path);
        rangeStart = 0L;
        rangeEnd = duration;
        currentPosition = 0L;
        prepared = false;
        exoPlayer.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(path))));
        exoPlayer.prepare();
        // The state turns PLAYING right away, before the player is ready; ExoPlayer starts once
        // prepared because playWhenReady is set.
        play();
    }

    public void setDataSource(String path) {
        setSource(path);
    }

    public void play() {
        if (exoPlayer == null) {
            return;
        }
        exoPlayer.setPlayWhenReady(true);
        if (changeState(PlayerState.PLAYING)) {
            notifyListeners(PlayerListener::onStarted);
        }
        // Removing before posting keeps a single polling loop even when play() is called
        // repeatedly.
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    /** play() under the name the picker's play button calls. */
    public void start() {
        play();
    }

    public void pause() {
        if (exoPlayer != null) {
            // The polling task is not removed here; its next run sees the state is no longer
            // PLAYING and does not repost itself.
            exoPlayer.setPlayWhenReady(false);
        }
        if (changeState(PlayerState.PAUSED)) {
            notifyListeners(PlayerListener::onPaused);
        }
    }

    public void stop() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.seekTo(rangeStart);
        }
        currentPosition = rangeStart;
        if (changeState(PlayerState.STOPPED)) {
            notifyListeners(PlayerListener::onStopped);
        }
    }

    public void reset() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.seekTo(0L);
        }
        currentPosition = 0L;
        changeState(PlayerState.IDLE);
    }

    public void release() {
        handler.removeCallbacks(progressTask);
        if (exoPlayer != null) {
            exoPlayer.release();
            // Nulling the player makes later play, pause, seek and speed calls no-ops. onRelease
            // is sent on every call, even if the player was already released.
            exoPlayer = null;
        }
        changeState(PlayerState.IDLE);
        notifyListeners(PlayerListener::onRelease);
    }

    public boolean isPlaying() {
        return state.getValue() == PlayerState.PLAYING;
    }

    public void seekTo(long position) {
        if (exoPlayer != null) {
            exoPlayer.seekTo(position);
        }
        // Updated at once, without waiting for the seek to complete, so a poll right after a seek
        // already sees the new position.
        currentPosition = position;
    }

    public void seekTo(long position, boolean play) {
        seekTo(position);
        if (play) {
            play();
        } else {
            pause();
        }
    }

    /** Plays at speed times the normal rate (pitch follows). */
    public void setSpeed(float speed) {
        if (exoPlayer != null) {
            exoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    public void setRepeatMode(int repeatMode) {
        // Only the flag is kept; ExoPlayer's repeat mode is left untouched and looping is done by
        // reachEnd. REPEAT_MODE_ONE and REPEAT_MODE_ALL both loop.
        looping = repeatMode != Player.REPEAT_MODE_OFF;
    }

    public void setPlaybackMode(int repeatMode) {
        setRepeatMode(repeatMode);
    }

    public void setScalingMode(int videoScalingMode) {
        if (exoPlayer != null) {
            exoPlayer.setVideoScalingMode(videoScalingMode);
        }
    }

    public void setResizeMode(int resizeMode) {
        if (playerView != null) {
            playerView.setResizeMode(resizeMode);
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_READY && !prepared) {
            prepared = true;
            notifyListeners(PlayerListener::onPrepared);
        } else if (playbackState == Player.STATE_ENDED) {
            reachEnd();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        notifyListeners(PlayerListener::onError);
    }

    private void updateProgress() {
        if (exoPlayer == null || !isPlaying()) {
            return;
        }
        currentPosition = exoPlayer.getCurrentPosition();
        notifyListeners(l -> l.onProgress(currentPosition));
        // A rangeEnd of 0 (unreadable duration) turns this check off, leaving the end to
        // STATE_ENDED. Example: rangeEnd 5000, poll at 5030 leads to a loop back to rangeStart or
        // a stop there.
        if (rangeEnd > 0L && currentPosition >= rangeEnd) {
            reachEnd();
        }
        // After a non-looping reachEnd the state is STOPPED, so polling ends here; after a loop
        // seek it stays PLAYING and continues.
        if (isPlaying()) {
            handler.postDelayed(progressTask, 100L);
        }
    }

    private void reachEnd() {
        if (looping) {
            seekTo(rangeStart);
            return;
        }
        stop();
        notifyListeners(PlayerListener::onCompleted);
    }

    private boolean changeState(PlayerState newState) {
        // Setting the same state again returns false, which callers use to skip duplicate listener
        // events.
        if (state.getValue() == newState) {
            return false;
        }
        state.setValue(newState);
        return true;
    }

    private void notifyListeners(Consumer<PlayerListener> event) {
        if (listener != null) {
            event.accept(listener);
        }
        if (playerListener != null) {
            event.accept(playerListener);
        }
    }

    private static long readDuration(String path) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing or non-numeric duration gives 0, as does any failure of the retriever.
            return value != null ? Long.parseLong(value) : 0L;
        } catch (Exception e) {
            return 0L;
        }
    }
}
