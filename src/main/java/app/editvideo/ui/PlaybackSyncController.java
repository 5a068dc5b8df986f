/*
 * Changes a player's playback speed as playback crosses the segments in an ordered set.
 * SyncRunnable runs on handler: it finds the segment under the current position, applies that
 * segment's g_2 value as the speed, and reposts itself for the next boundary with the delay
 * divided by that speed. On the last segment it applies the speed and calls stop. SyncRunnable
 * does nothing while running is false or player is null, and stop clears both the handler queue
 * and running. findSegmentIndex is a separate binary search over the same set.
 */
package app.editvideo.ui;

import android.os.Handler;

import java.util.TreeSet;
import kotlin.collections.CollectionsKt;

public final class PlaybackSyncController {

    public final TreeSet<f.o.a.a> segments;

    public boolean running;
    /**
     * Created in the constructor, so it posts to the Looper of the constructing thread and every
     * sync step runs there.
     */
    public final Handler handler;
    public SpeedPlayer player;

    public SyncRunnable syncRunnable;

    public long duration;

    public interface SpeedPlayer {
        long getCurrentPosition();

        float getPlaybackSpeed();

        void setPlaybackSpeed(float speed);
    }

    // Applies the speed of the segment under the playhead and reschedules itself for the next boundary
    public final class SyncRunnable implements Runnable {

        /**
         * Kept between runs and only ever increased, so each search resumes from the segment used
         * last.
         */
        public int index;

        public SyncRunnable() {
        }

        @Override // java.lang.Runnable
        public void run() {
            SpeedPlayer currentPlayer;
            PlaybackSyncController controller = PlaybackSyncController.this;
            SpeedPlayer speedPlayer = controller.player;
            if (controller.running && speedPlayer != null) {
                long currentPosition = speedPlayer.getCurrentPosition();
                long startTimeMillis = System.currentTimeMillis();
                float playbackSpeed = speedPlayer.getPlaybackSpeed();
                f.o.a.a segment = CollectionsKt.elementAtOrNull(controller.segments, this.index);
                int size = controller.segments.size();
                while (true) {
                    int i = this.index;
                    // The index advances until the position lies between the segment's e and f
                    // values or the last segment is reached.
                    if (i >= size - 1 || (segment.e <= currentPosition && segment.f >= currentPosition)) {
                        break;
                    }
                    int next = i + 1;
                    this.index = next;
                    segment = CollectionsKt.elementAtOrNull(controller.segments, next);
                }
                if (size == 1) {
                    if (playbackSpeed != segment.g_2) {
                        speedPlayer.setPlaybackSpeed(segment.g_2);
                    }
                } else {
                    int current = this.index;
                    if (current < size - 1) {
                        f.o.a.a nextSegment = CollectionsKt.elementAtOrNull(controller.segments, current + 1);
                        Handler handler;
                        // Example: position 2000, next segment e at 5000, speed 2.0 and no elapsed
                        // time give a wake-up after 1500 ms.
                        if (currentPosition < nextSegment.e) {
                            if (!(playbackSpeed == segment.g_2 || (currentPlayer = controller.player) == null)) {
                                currentPlayer.setPlaybackSpeed(segment.g_2);
                            }
                            long elapsed = System.currentTimeMillis() - startTimeMillis;
                            long delay = (long) ((nextSegment.e - currentPosition - elapsed) / segment.g_2);
                            if (delay > 0) {
                                controller.handler.postDelayed(controller.syncRunnable, delay);
                                return;
                            }
                            handler = controller.handler;
                        } else {
                            // At or past the next segment's e, that segment's speed applies and
                            // the wake-up targets its f value.
                            if (!(playbackSpeed == nextSegment.g_2 || (currentPlayer = controller.player) == null)) {
                                currentPlayer.setPlaybackSpeed(nextSegment.g_2);
                            }
                            long elapsed = System.currentTimeMillis() - startTimeMillis;
                            long delay = (long) ((nextSegment.f - currentPosition - elapsed) / nextSegment.g_2);
                            if (delay > 0) {
                                controller.handler.postDelayed(controller.syncRunnable, delay);
                                return;
                            }
                            handler = controller.handler;
                        }
                        // A delay of zero or less means the boundary is already due, so the step
                        // reruns right away.
                        handler.post(controller.syncRunnable);
                        return;
                    }
                    if (!(playbackSpeed == segment.g_2 || (currentPlayer = controller.player) == null)) {
                        currentPlayer.setPlaybackSpeed(segment.g_2);
                    }
                }
                controller.stop();
                return;
            }
        }
    }

    // Binary search for the segment that contains the given position
    public final int findSegmentIndex(long position) {
        // An empty set makes this -1, so the loop is skipped and 0 is returned.
        int size = this.segments.size() - 1;
        int i = 0;
        while (i < size) {
            // With spans 0–999, 1000–1999 and 2000–2999, position 1500 hits middle 1 inside its
            // span and both bounds settle on 1. Position 5000 moves past every span and returns
            // the last index, 2.
            int middle = (i + size) / 2;
            f.o.a.a segment = CollectionsKt.elementAtOrNull(this.segments, middle);
            long end = segment.f;
            if (end < position) {
                i = middle + 1;
            } else {
                long start = segment.e;
                if (start > position) {
                    size = middle - 1;
                } else {
                    i = middle;
                    size = i;
                }
            }
        }
        return i;
    }

    public final void stop() {
        this.handler.removeCallbacks(this.syncRunnable);
        // Passing null removes every callback and message on this handler.
        this.handler.removeCallbacksAndMessages(null);
        this.running = false;
    }

    public PlaybackSyncController(long duration) {
        this.duration = duration;
        this.segments = new TreeSet<>();
        Handler handler = new Handler();
        this.handler = handler;
        this.syncRunnable = new SyncRunnable();
    }
}
