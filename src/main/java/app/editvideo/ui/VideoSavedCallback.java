package app.editvideo.ui;

import java.io.File;

/**
 * A video the slow-motion editor (outer) has saved; ShowPreviewVideoAction shows it.
 */
public final class VideoSavedCallback {
    public final EditVideoFragment outer;
    public final File file;

    public VideoSavedCallback(EditVideoFragment fragment, File file) {
        this.outer = fragment;
        this.file = file;
    }
}
