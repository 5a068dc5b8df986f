package app.preview.viewmodel;

import z.q.r;
import z.q.z_2;

/**
 * Only playing starts with a value (FALSE); the other fields start empty.
 */
public final class PreviewViewModel extends z_2 {
    public final r<String> videoPath = new r<>();
    public final r<Long> position = new r<>();
    public final r<Long> duration = new r<>();
    public final r<Boolean> playing = new r<>(Boolean.FALSE);
}
