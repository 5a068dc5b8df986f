/*
 * Base type for media list entries: it keeps the file path and the observable flags that list rows
 * bind to, while subclasses hold the remaining metadata and supply getPath. The constructor
 * rejects null arguments but stores only path. Several flag fields share one object, so a change
 * made through any alias reaches every binding.
 */
package app.media;

import android.util.Size;

import androidx.databinding.ObservableBoolean;

import app.util.MediaFileLoader;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(nameWithOutExtension, "nameWithOutExtension");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        Intrinsics.checkNotNullParameter(pathFolder, "pathFolder");
        Intrinsics.checkNotNullParameter(typeMedia, "typeMedia");
        this.path = path;
        this.selected = new ObservableBoolean();
        this.checked = new ObservableBoolean();
        this.active = new ObservableBoolean();
        // All three names point at the object held by selected at construction; if selected is
        // reassigned later, they keep the old object.
        this.isSelected = this.selectionState = this.playbackState = this.selected;
        this.progressState = this.active;
    }

    public abstract String getPath();
}
