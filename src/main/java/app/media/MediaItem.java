package app.media;

import android.util.Size;

import androidx.databinding.ObservableBoolean;

import app.util.MediaFileLoader;

/**
 * Base of Mp3Item and VideoItem. Only path is stored here; the other arguments are passed in but
 * not kept.
 */
public abstract class MediaItem {
    public final String path;
    public ObservableBoolean selected;
    public ObservableBoolean checked;
    public ObservableBoolean active;
    // The selected flag under the names the picker, My Studio and the item layouts read
    public final ObservableBoolean isSelected;
    public final ObservableBoolean selectionState;
    public final ObservableBoolean playbackState;
    // Shown while an mp3 row plays (its seek bar)
    public final ObservableBoolean progressState;

    public MediaItem(String name, String nameWithOutExtension, String path, Size resolution, String pathFolder,
            MediaFileLoader.MediaType typeMedia) {
        d0.q.b.g.f(name, "name");
        d0.q.b.g.f(nameWithOutExtension, "nameWithOutExtension");
        d0.q.b.g.f(path, "path");
        d0.q.b.g.f(resolution, "resolution");
        d0.q.b.g.f(pathFolder, "pathFolder");
        d0.q.b.g.f(typeMedia, "typeMedia");
        this.path = path;
        // Each item gets its own three state holders, never shared with another item.
        this.selected = new ObservableBoolean();
        this.checked = new ObservableBoolean();
        this.active = new ObservableBoolean();
        this.isSelected = this.selectionState = this.playbackState = this.selected;
        this.progressState = this.active;
    }

    public abstract String getPath();
}
