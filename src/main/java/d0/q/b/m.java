package d0.q.b;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** The decompiled files' name for kotlin.jvm.internal.Reflection. */
public final class m {
    private m() {}

    public static <T> KClass<T> a(Class<T> javaClass) { return (KClass<T>) Reflection.getOrCreateKotlinClass(javaClass); }
}
