/*
 * Orders VideoItem objects by bucket name. compareValues ranks a null name before any string, and
 * an argument that is not a VideoItem fails the cast.
 */
package app.media;


import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class MediaComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        VideoItem t = (VideoItem)t1;
        VideoItem it = (VideoItem)t2;
        String bucketName = t.bucketName;
        return ComparisonsKt.compareValues(bucketName, ((VideoItem) it).bucketName);
    }
}
