/*
 * Sorts newest first by modification time: mode 0 compares File objects and mode 1 compares
 * VideoItem objects. getVideos uses both modes.
 */
package app.util;

import app.media.VideoItem;


import java.io.File;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class SortComparator<T> implements Comparator<T> {
    public final int mode;

    public SortComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(T t, T t2) {
        int mode = this.mode;
        // Any mode other than 0 or 1 reaches throw null, which raises a NullPointerException on
        // the first comparison.
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            } else {
                // Passes t2's value first, reversing the order compareValues would give for (t, t2).
                VideoItem videoItem = (VideoItem) t2;
                VideoItem videoItem2 = (VideoItem) t;
                return ComparisonsKt.compareValues(videoItem.lastModified, videoItem2.lastModified);
            }
        }
        // For example, t modified at 1000 and t2 at 2000 give compareValues(2000, 1000) > 0, so t
        // sorts after t2.
        File file = (File) t2;
        File file2 = (File) t;
        return ComparisonsKt.compareValues(file.lastModified(), file2.lastModified());
    }
}
