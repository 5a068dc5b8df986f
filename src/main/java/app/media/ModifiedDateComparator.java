package app.media;

import f.j.b.c.e.d.y9;

import java.util.Comparator;

// Orders videos by last modification, newest first
public final class ModifiedDateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // Both arguments are cast to VideoItem, so any other element type throws
        // ClassCastException.
        return y9.y(((VideoItem) second).lastModified, ((VideoItem) first).lastModified);
    }
}
