/*
 * Wraps a SimpleExoPlayer and turns its callbacks into two outputs: a coarse PLAYING/PAUSE/STOP
 * state for StateListener and position reports for PositionListener. Player events call
 * updateProgress. That method reports positions and, unless playback is idle or ended, reposts a
 * ProgressUpdateTask on the handler every 300 ms, so reports keep coming between events. The
 * player, handler and listeners are plain fields the owner assigns, and eventListener and
 * videoListener act only once added to the player. Pausing or release() removes the pending task,
 * and release() also drops the player.
 */
package app.player.progress;

import android.os.Handler;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoListener;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressTracker {
    /**
     * Holds the last posted polling task so cancelUpdate can remove it. It is replaced on each
     * poll and not cleared after removal.
     */
    public Runnable pendingUpdate;
    /**
     * Polling runs through this handler; while it is null, updateProgress still builds tasks but
     * posts none.
     */
    public Handler handler;
    public MediaSource mediaSource;
    public StateListener stateListener;
    public SimpleExoPlayer player;
    public PositionListener positionListener;
    public long lastPosition=-1;
    public long duration;
    public interface StateListener {
         void onStateChanged(PlayerState playerState);
    }

    /**
     * onPosition is called only from videoListener on video size changes; onBufferedPosition
     * receives every updateProgress report.
     */
    public interface PositionListener {
         void onPosition(long duration, long currentPosition);
         void onBufferedPosition(long bufferedPosition, long duration, long currentPosition);
    }
    public final Player.EventListener eventListener =  new Player.EventListener() {

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            Player.EventListener.super.onRepeatModeChanged(repeatMode);
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            updateProgress(ProgressTracker.this);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int state) {
            // Positions are refreshed first, which also restarts polling after a pause has
            // cancelled it.
            updateProgress(ProgressTracker.this);
            // ExoPlayer states are 1 idle, 2 buffering, 3 ready and 4 ended. With playWhenReady
            // set, ready, buffering and idle all report PLAYING, and ended reports STOP. Paused
            // while ready reports PAUSE. Paused while idle, buffering or ended reports nothing.
            if (playWhenReady && state == 3) {
                StateListener it = ProgressTracker.this.stateListener;
                if (it != null) {
                    it.onStateChanged(PlayerState.PLAYING);
                }
                return;
            }
            if (playWhenReady && state == 2) {
                StateListener it = ProgressTracker.this.stateListener;
                if (it != null) {
                    it.onStateChanged(PlayerState.PLAYING);
                }
                return;
            }
            if (playWhenReady && state == 1) {
                StateListener it = ProgressTracker.this.stateListener;
                if (it != null) {
                    it.onStateChanged(PlayerState.PLAYING);
                }
                return;
            }
            if (playWhenReady && state == 4) {
                StateListener it = ProgressTracker.this.stateListener;
                if (it != null) {
                    it.onStateChanged(PlayerState.STOP);
                }
                return;
            }
            if (!playWhenReady && state == 3) {
                StateListener it = ProgressTracker.this.stateListener;
                if (it != null) {
                    it.onStateChanged(PlayerState.PAUSE);
                }
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            updateProgress(ProgressTracker.this);
            if (reason == 0 && ProgressTracker.this == null) {
                throw null;
            }
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
        }

        @Override
        public void onLoadingChanged(boolean value) {
            Player.EventListener.super.onLoadingChanged(value);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters parameters) {
            Player.EventListener.super.onPlaybackParametersChanged(parameters);
        }

        @Override
        public void onSeekProcessed() {
            Player.EventListener.super.onSeekProcessed();
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean value) {
            Player.EventListener.super.onShuffleModeEnabledChanged(value);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Player.EventListener.super.onPlayerError(error);
        }
    };
    public final VideoListener videoListener =  new VideoListener() {
        @Override
        public void onRenderedFirstFrame() {
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            VideoListener.super.onSurfaceSizeChanged(width, height);
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            // Unlike updateProgress, this passes the duration as the player returns it, so an
            // unknown duration arrives as the library's unset marker rather than 0.
            PositionListener positionListener = ProgressTracker.this.positionListener;
            if (positionListener != null) {
                SimpleExoPlayer mediaPlayer2 = ProgressTracker.this.player;
                long duration = mediaPlayer2 != null ? mediaPlayer2.getDuration() : 0;
                SimpleExoPlayer mediaPlayer3 = ProgressTracker.this.player;
                positionListener.onPosition(duration, mediaPlayer3 != null ? mediaPlayer3.getCurrentPosition() : 0);
            }
        }
    };
    /**
     * Static so ProgressUpdateTask can call it with the tracker it was built for; every event and
     * every poll ends up here.
     */
    public static void updateProgress(ProgressTracker tracker) {
        Integer valueOf;
        PositionListener  positionListener = tracker.positionListener;
        if (positionListener != null) {
            SimpleExoPlayer mediaPlayer2 = tracker.player;
            long currentPosition = mediaPlayer2 != null ? mediaPlayer2.getCurrentPosition() : 0;
            SimpleExoPlayer mediaPlayer3 = tracker.player;
            // An unknown duration (ExoPlayer's unset value, Long.MIN_VALUE + 1) or a missing
            // player becomes 0, so this report never carries that marker. A known 12-second clip
            // gives 12000.
            long duration = ((mediaPlayer3 != null && mediaPlayer3.getDuration() == -9223372036854775807L) || (mediaPlayer3 = tracker.player) == null) ? 0 : mediaPlayer3.getDuration();
            SimpleExoPlayer mediaPlayer4 = tracker.player;
            // Arguments go in the order current position, duration, buffered position; with no
            // player, all three are 0.
            positionListener.onBufferedPosition(currentPosition, duration, mediaPlayer4 != null ? mediaPlayer4.getBufferedPosition() : 0);
        }
        SimpleExoPlayer mediaPlayer5 = tracker.player;
        if (mediaPlayer5 != null) {
            valueOf = Integer.valueOf(mediaPlayer5.getPlaybackState());
        } else {
            valueOf = null;
        }
        // Poll again in 300 ms unless the playback state is 1 or 4.
        if ((valueOf == null || valueOf.intValue() != 1) && (valueOf == null || valueOf.intValue() != 4)) {
            // Removing the previous task first keeps at most one poll queued, even when an event
            // and a poll land within the same 300 ms.
            tracker.cancelUpdate();
            tracker.pendingUpdate = new ProgressUpdateTask(tracker);
            Handler handler = tracker.handler;
            if (handler != null) {
                Runnable runnable = tracker.pendingUpdate;
                Intrinsics.checkNotNull(runnable);
                handler.postDelayed(runnable, 300);
            }
        } else if (valueOf != null) {
            valueOf.intValue();
        }
    }

    public final void setPlayWhenReady(boolean playing) {
        SimpleExoPlayer mediaPlayer2 = this.player;
        if (mediaPlayer2 != null) {
            mediaPlayer2.setPlayWhenReady(playing);
        }
        // Only pausing stops polling. Resuming restarts it through the player's state-change
        // callback, not here.
        if (!playing) {
            cancelUpdate();
        }
    }

    public final void setPlaying(boolean playing) {
        setPlayWhenReady(playing);
    }

    public final void cancelUpdate() {
        if (this.pendingUpdate != null) {
            Handler handler = this.handler;
            // A pending task with a null handler makes this check throw, so the handler has to be
            // set before any polling task exists.
            Intrinsics.checkNotNull(handler);
            Intrinsics.checkNotNull(this.pendingUpdate);
            handler.removeCallbacks(this.pendingUpdate);
        }
    }

    public final boolean isPlaying() {
        SimpleExoPlayer mediaPlayer2 = this.player;
        // True only when ready with playWhenReady set. Buffering counts as not playing here,
        // although the state listener reports PLAYING for it.
        return mediaPlayer2 != null && mediaPlayer2.getPlayWhenReady() && mediaPlayer2.getPlaybackState() == 3;
    }

    public final void release() {
        SimpleExoPlayer mediaPlayer2 = this.player;
        if (mediaPlayer2 != null) {
            // The player is stopped and released before the pending poll is removed and the
            // references are dropped. Any later updateProgress call sees a null player and reports
            // zeros.
            mediaPlayer2.stop(false);
        }
        SimpleExoPlayer mediaPlayer3 = this.player;
        if (mediaPlayer3 != null) {
            mediaPlayer3.release();
        }
        cancelUpdate();
        this.player = null;
        this.mediaSource = null;
    }

    /**
     * Coarse states sent to StateListener; onPlayerStateChanged holds the mapping from player
     * states.
     */
    public enum PlayerState {
        PLAYING,
        PAUSE,
        STOP
    }
}
