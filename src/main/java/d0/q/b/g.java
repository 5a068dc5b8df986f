package d0.q.b;

import kotlin.jvm.internal.Intrinsics;

/**
 * The decompiled files' name for kotlin.jvm.internal.Intrinsics, kept only for the subscription
 * checks' comparisons, which stay as given.
 */
public final class g {
    private g() {}
    public static boolean b(Object first, Object second) { return Intrinsics.areEqual(first, second); }
}
