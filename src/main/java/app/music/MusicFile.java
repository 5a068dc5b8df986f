package app.music;

import kotlin.jvm.internal.Intrinsics;

public final class MusicFile {

    public String path;
    public boolean selected;

    // Bit 2 of flags means "selected" was not given and falls back to false.
    public MusicFile(String path, boolean selected, int flags) {
        Intrinsics.checkNotNullParameter(path, "path");
        // Only the value-2 bit of flags is read; any other bits are ignored.
        boolean isSelected = (flags & 2) != 0 ? false : selected;
        this.path = path;
        this.selected = isSelected;
    }
}
