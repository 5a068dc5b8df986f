package app.player.progress;

import android.os.Handler;

import f.j.b.b.a0_2;
import f.j.b.b.g0_2;
import f.j.b.b.h0_2;
import f.j.b.b.j;
import f.j.b.b.p0.q;
import f.j.b.b.p0.y_2;
import f.j.b.b.r0.g;
import f.j.b.b.v0.o;
import f.j.b.b.v0.p;
import f.j.b.b.x;
import f.j.b.b.z_2;

/**
 * Feeds player progress to positionListener and play/pause/stop changes to stateListener, polling
 * every 300 ms through handler while the playback state is neither 1 nor 4.
 */
public final class ProgressTracker {
    public Runnable pendingUpdate;
    public Handler handler;
    public q mediaSource;
    public StateListener stateListener;
    public g0_2 player;
    public PositionListener positionListener;
    public long lastPosition=-1;
    public interface StateListener {
         void onStateChanged(PlayerState playerState);
    }

    public interface PositionListener {
         void onPosition(long duration, long currentPosition);
         void onBufferedPosition(long bufferedPosition, long duration, long currentPosition);
    }
    /**
     * Only m, e and h react here; every other callback is passed unchanged to z_2.
     */
    public final a0_2.a playerEventListener =  new a0_2.a() {

        @Override
        public void n(int repeatMode) {
            z_2.f(this, repeatMode);
        }

        @Override
        public void m(h0_2 timeline, Object manifest, int reason) {
            updateProgress(ProgressTracker.this);
        }

        // Progress is refreshed before any state is reported. Pairs not matched below, such as not
        // playing with state 1, 2 or 4, report nothing.
        @Override
        public void e(boolean playWhenReady, int state) {
            updateProgress(ProgressTracker.this);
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
            // This is the only branch that reports PAUSE.
            if (!playWhenReady && state == 3) {
                StateListener it = ProgressTracker.this.stateListener;
                if (it != null) {
                    it.onStateChanged(PlayerState.PAUSE);
                }
            }
        }

        @Override
        public void h(int reason) {
            updateProgress(ProgressTracker.this);
            if (reason == 0 && ProgressTracker.this == null) {
                throw null;
            }
        }

        @Override
        public void A(y_2 trackGroups, g trackSelections) {
            z_2.j(this, trackGroups, trackSelections);
        }

        @Override
        public void D(boolean value) {
            z_2.h(this, value);
        }

        @Override
        public void F(x parameters) {
            z_2.b(this, parameters);
        }

        @Override
        public void c() {
            z_2.g(this);
        }

        @Override
        public void f(boolean value) {
            z_2.a(this, value);
        }

        @Override
        public void o(j error) {
            z_2.c(this, error);
        }
    };
    public final p videoListener =  new p() {
        @Override
        public void b() {
        }

        @Override
        public void E(int width, int height) {
            o.a(this, width, height);
        }

        // Each call reports duration and position once; a null player reports 0 for both.
        @Override
        public void a(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            PositionListener positionListener = ProgressTracker.this.positionListener;
            if (positionListener != null) {
                g0_2 mediaPlayer2 = ProgressTracker.this.player;
                long duration = mediaPlayer2 != null ? mediaPlayer2.getDuration() : 0;
                g0_2 mediaPlayer3 = ProgressTracker.this.player;
                positionListener.onPosition(duration, mediaPlayer3 != null ? mediaPlayer3.getCurrentPosition() : 0);
            }
        }
    };
    /**
     * Static and taking the tracker, so ProgressUpdateTask can call it. A null player sends zeros
     * and still reschedules.
     */
    public static void updateProgress(ProgressTracker tracker) {
        Integer valueOf;
        PositionListener  positionListener = tracker.positionListener;
        if (positionListener != null) {
            g0_2 mediaPlayer2 = tracker.player;
            long currentPosition = mediaPlayer2 != null ? mediaPlayer2.getCurrentPosition() : 0;
            g0_2 mediaPlayer3 = tracker.player;
            // A duration equal to -9223372036854775807 (Long.MIN_VALUE + 1), or a null player, is
            // reported as 0.
            long duration = ((mediaPlayer3 != null && mediaPlayer3.getDuration() == -9223372036854775807L) || (mediaPlayer3 = tracker.player) == null) ? 0 : mediaPlayer3.getDuration();
            g0_2 mediaPlayer4 = tracker.player;
            positionListener.onBufferedPosition(currentPosition, duration, mediaPlayer4 != null ? mediaPlayer4.b() : 0);
        }
        g0_2 mediaPlayer5 = tracker.player;
        if (mediaPlayer5 != null) {
            valueOf = Integer.valueOf(mediaPlayer5.i0());
        } else {
            valueOf = null;
        }
        // Poll again in 300 ms unless the playback state is 1 or 4.
        if ((valueOf == null || valueOf.intValue() != 1) && (valueOf == null || valueOf.intValue() != 4)) {
            // Removing the previous task before posting keeps at most one pending poll from this
            // path.
            tracker.cancelUpdate();
            tracker.pendingUpdate = new ProgressUpdateTask(tracker);
            Handler handler = tracker.handler;
            // Without a handler the new task is stored but never posted, so polling stops.
            if (handler != null) {
                Runnable runnable = tracker.pendingUpdate;
                d0.q.b.g.d(runnable);
                handler.postDelayed(runnable, 300);
            }
        } else if (valueOf != null) {
            valueOf.intValue();
        }
    }

    /**
     * Pausing also stops polling. Resuming posts nothing here; polling restarts only on the next
     * updateProgress call.
     */
    public final void setPlayWhenReady(boolean playing) {
        g0_2 mediaPlayer2 = this.player;
        if (mediaPlayer2 != null) {
            mediaPlayer2.k0(playing);
        }
        if (!playing) {
            cancelUpdate();
        }
    }

    /**
     * handler must be non-null once pendingUpdate has been set. pendingUpdate is never cleared, so
     * later calls remove the same runnable again.
     */
    public final void cancelUpdate() {
        if (this.pendingUpdate != null) {
            Handler handler = this.handler;
            d0.q.b.g.d(handler);
            d0.q.b.g.d(this.pendingUpdate);
            handler.removeCallbacks(this.pendingUpdate);
        }
    }

    public final boolean isPlaying() {
        g0_2 mediaPlayer2 = this.player;
        return mediaPlayer2 != null && mediaPlayer2.r0() && mediaPlayer2.i0() == 3;
    }

    /**
     * The player is stopped through t0(false) and a() before polling is cancelled. Afterwards
     * player is null, so any later updateProgress call reports zeros.
     */
    public final void release() {
        g0_2 mediaPlayer2 = this.player;
        if (mediaPlayer2 != null) {
            mediaPlayer2.t0(false);
        }
        g0_2 mediaPlayer3 = this.player;
        if (mediaPlayer3 != null) {
            mediaPlayer3.a();
        }
        cancelUpdate();
        this.player = null;
        this.mediaSource = null;
    }

    public enum PlayerState {
        PLAYING,
        PAUSE,
        STOP
    }
}
