package app.media;

import f.j.b.c.e.d.y9;

import java.util.Comparator;

/**
 * Casts both arguments to VideoItem and compares their bucketName fields.
 */
public final class MediaComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        VideoItem t = (VideoItem)t1;
        VideoItem it = (VideoItem)t2;
        String bucketName = t.bucketName;
        return y9.y(bucketName, ((VideoItem) it).bucketName);
    }
}
