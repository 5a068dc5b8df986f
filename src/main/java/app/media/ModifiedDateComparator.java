/*
 * Casts both items to VideoItem and compares lastModified with the arguments swapped, so larger
 * timestamps sort first. Any other type fails the cast.
 */
package app.media;


import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

// Orders videos by last modification, newest first
public final class ModifiedDateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((VideoItem) second).lastModified, ((VideoItem) first).lastModified);
    }
}
