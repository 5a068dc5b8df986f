package d0.m;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** The decompiled files' name for kotlin.collections' CollectionsKt and ArraysKt statics. */
public final class c {
    private c() {}

    public static <T> T a(List<? extends T> list, int index) { return CollectionsKt.getOrNull(list, index); }

    public static <T> T a(Iterable<? extends T> items, int index) { return CollectionsKt.elementAtOrNull(items, index); }

    /** joinToString with Kotlin's default-argument mask: a set bit takes that argument's default. */
    public static <T> String c(T[] array, CharSequence separator, CharSequence prefix, CharSequence postfix,
                               int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return ArraysKt.joinToString(array, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, (mask & 8) != 0 ? -1 : limit, (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }

    public static <T> String c(Iterable<? extends T> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                               int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, (mask & 8) != 0 ? -1 : limit, (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }

    public static <T> List<T> e(Iterable<? extends T> items, Comparator<? super T> comparator) { return CollectionsKt.sortedWith(items, comparator); }

    /** toMutableList: the picker adds the camera's recording to the list VideoLoader gives (an ArrayList). */
    public static <T> List<T> l(Iterable<? extends T> items) { return CollectionsKt.toMutableList(items); }

    public static <T> Set<T> m(Iterable<? extends T> items) { return CollectionsKt.toSet(items); }
}
