package d0.v;

import kotlin.text.StringsKt;

/** The decompiled files' name for kotlin.text.StringsKt. */
public final class g {
    private g() {}

    /**
     * contains, with Kotlin's default-argument mask: bit 2 takes the default (case-sensitive). Its
     * callers test file extensions (".mp4"), mime prefixes ("video/") and folders in paths.
     */
    public static boolean a(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    public static Integer m(String text) { return StringsKt.toIntOrNull(text); }

    public static boolean g(CharSequence text) { return StringsKt.isBlank(text); }
}
