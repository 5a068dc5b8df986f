package y.a.a.a;

import android.content.Context;

import app.util.NavUtils;

/**
 * The decompiled files' name for the app's helpers (app.util.NavUtils), kept only where the
 * subscription and daily-unlock checks read and write their preferences: those lines stay as given.
 */
public final class a {
    private a() {}

    public static String i0(String key, Context context) { return NavUtils.getStringValue(key, context); }

    public static void b1(String key, boolean value, Context context) { NavUtils.saveBoolean(key, value, context); }

    public static void d1(String key, int value, Context context) { NavUtils.saveInt(key, value, context); }
}
