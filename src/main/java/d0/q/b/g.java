package d0.q.b;

import kotlin.jvm.internal.Intrinsics;

/** The decompiled files' name for kotlin.jvm.internal.Intrinsics: each method calls the real one. */
public final class g {
    private g() {}

    public static void f(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }

    public static void e(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void g(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }

    public static boolean b(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static void d(Object value) { Intrinsics.checkNotNull(value); }

    public static void c(Object value, String message) { Intrinsics.checkNotNull(value, message); }

    public static void k() { throw new NullPointerException(); }

    public static void l(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
}
