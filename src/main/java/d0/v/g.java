package d0.v;

import kotlin.text.StringsKt;

/** The decompiled files' name for kotlin.text.StringsKt. */
public final class g {
    private g() {}

    /** startsWith with Kotlin's default-argument mask: bit 2 takes the default (case-sensitive). */
    public static boolean a(String text, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    public static Integer m(String text) { return StringsKt.toIntOrNull(text); }

    public static boolean g(CharSequence text) { return StringsKt.isBlank(text); }
}
