/*
 * Wraps an ExoPlayer instance that loops its media and reports playback to two optional listeners.
 * Player and video events, seeks and scrubbing all lead into updateProgress. It pushes position,
 * duration and buffered position to the ProgressListener, then re-posts itself on the Handler
 * every 200 ms while playback is neither idle nor ended. stopProgressUpdates cancels the pending
 * task, and setPlayWhenReady(false) calls it.
 */
package app.player;

import android.os.Handler;

import com.telmevel.androidvideoeditor.App;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.video.VideoListener;

import app.util.NavUtils;

public class PlayerController implements Player.EventListener, TimeBar.OnScrubListener, VideoListener {
    public SimpleExoPlayer player;
    public ProgressListener listener;
    public PlayStateListener stateListener;
    /**
     * Created in the constructor with the no-argument Handler, so it posts to the Looper of the
     * constructing thread, which must have one.
     */
    public Handler handler;
    /**
     * Holds the last posted update so that it can be removed; null until the first update is
     * scheduled.
     */
    public Runnable progressTask;

    public PlayerController() {
        DefaultBandwidthMeter mBandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        new DefaultLoadControl();
        player = NavUtils.newSimpleInstance(App.getContext(), trackSelector);
        // Repeat mode 1 is REPEAT_MODE_ONE, so the current item restarts when it ends.
        player.setRepeatMode(1);
        player.addListener(this);
        player.addVideoListener(this);
        handler = new Handler();
    }

    public final void updateProgress() {
        // an unknown duration is reported as 0
        if (listener != null)
            listener.onProgress(player.getCurrentPosition(), player.getDuration() == -9223372036854775807L ? 0 : player.getDuration(), player.getBufferedPosition());

        long pos = player.getCurrentPosition();
        int pbState = player.getPlaybackState(); // playback state

        // schedule further updates
        if (pbState != 1 && pbState != 4) {

            if (player.getPlayWhenReady() && pbState == 3) {
                long posInSecond = pos % 1000;
            }

            // Removing the previous task first keeps at most one update queued, even when events
            // call updateProgress while one is pending.
            stopProgressUpdates();
            progressTask = this::updateProgress;
            handler.postDelayed(progressTask, 200);
        }
    }

    public final void stopProgressUpdates() {
        if (progressTask != null) {
            handler.removeCallbacks(progressTask);
        }
    }

    public void seekTo(long posMs) {
        // Seeks within the current window, keeping the playlist position.
        player.seekTo(player.getCurrentWindowIndex(), posMs);
    }

    public void setPlayWhenReady(boolean play) {
        player.setPlayWhenReady(play);
        // Pausing cancels the pending update, but a later state-change callback can start the loop
        // again, because updateProgress reschedules itself in the ready state.
        if (!play)
            stopProgressUpdates();
    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position) {
        player.seekTo(player.getCurrentWindowIndex(), position);
        updateProgress();
    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean fromUser) {
        player.seekTo(player.getCurrentWindowIndex(), position);
        updateProgress();
    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        updateProgress();
    }

    @Override
    public void onPositionDiscontinuity(int repeatMode) {
        updateProgress();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The flag passed on is playWhenReady, the requested play state, not whether frames are
        // actually advancing.
        if (stateListener != null)
            stateListener.onPlayingChanged(playWhenReady);
        updateProgress();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) { }

    public interface PlayStateListener {
        void onPlayingChanged(boolean isPlaying);
    }

    public interface ProgressListener {
        void onScrub(long duration, long position);
        void onProgress(long pos, long duration, long bufferedDuration);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters error) { }

    @Override
    public void onPlayerError(ExoPlaybackException e) { }

    @Override
    public void onShuffleModeEnabledChanged(boolean isIcm) { }

    @Override
    public void onRepeatModeChanged(int state) { }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) { }

    @Override
    public void onRenderedFirstFrame() { }

    @Override
    public void onSeekProcessed() { }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        if (listener != null) {
            listener.onScrub(player.getDuration(), player.getCurrentPosition());
        }
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        VideoListener.super.onSurfaceSizeChanged(width, height);
    }

}
