package app.player;

import android.os.Handler;

import com.telmevel.androidvideoeditor.App;

import f.j.b.b.a0_2;
import f.j.b.b.g;
import f.j.b.b.g0_2;
import f.j.b.b.h0_2;
import f.j.b.b.j;
import f.j.b.b.p0.y_2;
import f.j.b.b.r0.c;
import f.j.b.b.s0.m;
import f.j.b.b.t0.n;
import f.j.b.b.v0.o;
import f.j.b.b.v0.p;
import f.j.b.b.x;

/**
 * Registers itself with the player, then forwards progress to listener and play-state changes to
 * stateListener.
 */
public class PlayerController implements a0_2.a, m.a, p {
    public g0_2 player;
    public ProgressListener listener;
    public PlayStateListener stateListener;
    public Handler handler;
    public Runnable progressTask;

    public PlayerController() {
        n mBandwidthMeter = new n();
        f.j.b.b.r0.a.a_2 videoTrackSelectionFactory = new f.j.b.b.r0.a.a_2(mBandwidthMeter);
        c trackSelector = new c(videoTrackSelectionFactory);
        new g();
        player = y.a.a.a.a.H0(App.getContext(), trackSelector);
        player.w0(1);
        player.p();
        player.c_3.h.add(this);
        // The Handler binds to the constructing thread's Looper, so every progress update runs on
        // that thread. That thread must have a Looper.
        handler = new Handler();
    }

    public final void updateProgress() {
        // an unknown duration is reported as 0
        if (listener != null)
            listener.onProgress(player.getCurrentPosition(), player.getDuration() == -9223372036854775807L ? 0 : player.getDuration(), player.b());

        long pos = player.getCurrentPosition();
        int pbState = player.i0(); // playback state

        // schedule further updates
        if (pbState != 1 && pbState != 4) {

            if (player.r0() && pbState == 3) {
                long posInSecond = pos % 1000;
            }

            // The pending task is removed before a new one is posted, so the many callbacks
            // calling this keep at most one update queued.
            stopProgressUpdates();
            progressTask = this::updateProgress;
            handler.postDelayed(progressTask, 200);
        }
    }

    /**
     * Removes only the most recently posted task. Any later updateProgress call restarts the loop.
     */
    public final void stopProgressUpdates() {
        if (progressTask != null) {
            handler.removeCallbacks(progressTask);
        }
    }

    public void seekTo(long posMs) {
        player.p0(player.I0(), posMs);
    }

    public void setPlayWhenReady(boolean play) {
        player.k0(play);
        // Pausing cancels the queued update, but resuming does not restart it here.
        if (!play)
            stopProgressUpdates();
    }

    @Override
    public void d(m timeBar, long position) {
        // Seeks to the reported position and refreshes progress immediately, without waiting for
        // the next poll.
        player.p0(player.I0(), position);
        updateProgress();
    }

    @Override
    public void i(m timeBar, long position, boolean fromUser) {
        player.p0(player.I0(), position);
        updateProgress();
    }

    @Override
    public void g(m timeBar, long position) {

    }

    @Override
    public void m(h0_2 timeline, Object manifest, int reason) {
        updateProgress();
    }

    @Override
    public void h(int repeatMode) {
        updateProgress();
    }

    @Override
    public void e(boolean playWhenReady, int playbackState) {
        // stateListener is told about the change before progress is refreshed.
        if (stateListener != null)
            stateListener.onPlayingChanged(playWhenReady);
        updateProgress();
    }

    @Override
    public void D(boolean isLoading) { }

    public interface PlayStateListener {
        void onPlayingChanged(boolean isPlaying);
    }

    /**
     * Argument order differs: onScrub takes the duration first, while onProgress takes the
     * position first.
     */
    public interface ProgressListener {
        void onScrub(long duration, long position);
        void onProgress(long pos, long duration, long bufferedDuration);
    }

    @Override
    public void F(x error) { }

    @Override
    public void o(j e) { }

    @Override
    public void f(boolean isIcm) { }

    @Override
    public void n(int state) { }

    @Override
    public void A(y_2 trackGroups, f.j.b.b.r0.g trackSelections) { }

    @Override
    public void b() { }

    @Override
    public void c() { }

    @Override
    public void a(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // Duration is passed first here, matching onScrub's signature.
        if (listener != null) {
            listener.onScrub(player.getDuration(), player.getCurrentPosition());
        }
    }

    @Override
    public void E(int width, int height) {
        o.a(this, width, height);
    }

}
