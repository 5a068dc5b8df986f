package app.viewmodel2;

import z.q.r;
import z.q.z_2;

/**
 * Defaults: speed 2f, quality 50, duration 0L, not playing, not muted; path, startTime and endTime
 * start without a value.
 */
public final class EditorViewModel extends z_2 {
    public final r<String> path = new r<>();
    public final r<Boolean> playing = new r<>(Boolean.FALSE);

    public final r<Boolean> muted = new r<>(Boolean.FALSE);

    {
        // A further value holder is created here but never kept.
        new r<>();
    }

    public final r<Long> startTime = new r<>();
    public final r<Long> endTime = new r<>();
    public final r<Float> speed = new r<>(2f);

    public final r<Integer> quality = new r<>(50);
    public final r<Long> duration = new r<>(0L);
}
