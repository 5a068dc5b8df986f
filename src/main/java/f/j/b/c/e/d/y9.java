package f.j.b.c.e.d;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * The decompiled files' name for the Kotlin and kotlinx.coroutines statics they call; the int mask
 * arguments are Kotlin's default-argument masks (a set bit takes that argument's default).
 */
public final class y9 {
    private y9() {}

    /** launch */
    public static Job A0(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                         Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block, int mask, Object marker) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    /** runBlocking */
    public static <T> T T0(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block, int mask, Object marker) {
        try {
            return BuildersKt.runBlocking((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** Job() */
    public static CompletableJob b(Job parent, int mask, Object marker) { return JobKt.Job((mask & 1) != 0 ? null : parent); }

    /** CoroutineScope(context) */
    public static CoroutineScope a(CoroutineContext context) { return CoroutineScopeKt.CoroutineScope(context); }

    /** Result.throwOnFailure */
    public static void f1(Object result) { ResultKt.throwOnFailure(result); }

    /** Closeable.use's closing step: closes, keeping the first failure. */
    public static void v(Closeable closeable, Throwable cause) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            if (cause == null) throw new java.io.UncheckedIOException(e);
            cause.addSuppressed(e);
        }
    }

    /** collectionSizeOrDefault */
    public static int x(Iterable<?> items, int fallback) { return items instanceof Collection ? ((Collection<?>) items).size() : fallback; }

    public static <T extends Comparable<?>> int y(T first, T second) { return ComparisonsKt.compareValues(first, second); }

    public static <T> List<T> Y0(T[] array, Comparator<? super T> comparator) { return ArraysKt.sortedWith(array, comparator); }

    public static <T> String z0(T[] array, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                int limit, CharSequence truncated, kotlin.jvm.functions.Function1<? super T, ? extends CharSequence> transform, int mask) {
        return ArraysKt.joinToString(array, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, (mask & 8) != 0 ? -1 : limit, (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }

    public static int S0(float value) { return MathKt.roundToInt(value); }

    public static int S0(double value) { return MathKt.roundToInt(value); }
}
