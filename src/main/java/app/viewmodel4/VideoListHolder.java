package app.viewmodel4;

import java.util.List;

import app.lazy.model.MediaSettings;
import z.q.r;

/**
 * Holds one final r of MediaSettings lists; the field is never reassigned.
 */
public final class VideoListHolder {
    public final r<List<MediaSettings>> videos = new r<>();
}
