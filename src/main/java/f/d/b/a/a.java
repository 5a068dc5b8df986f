package f.d.b.a;

/** The decompiled files' name for the compiler's string-building outlines. */
public final class a {
    private a() {}

    public static StringBuilder q(String start) { return new StringBuilder().append(start); }

    public static String i(String first, String second) { return first + second; }
}
