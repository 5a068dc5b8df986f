/*
 * Orders Mp3Item values newest first by lastModified because t2 is compared against t. For
 * example, t=100 and t2=200 give a positive result, so t sorts after t2.
 */
package app.util;

import app.media.Mp3Item;


import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class DescendingComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        Mp3Item mp3Item = (Mp3Item) t2;
        Mp3Item mp3Item2 = (Mp3Item) t;
        return ComparisonsKt.compareValues(mp3Item.lastModified, mp3Item2.lastModified);
    }
}
