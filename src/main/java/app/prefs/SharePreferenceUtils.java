/*
 * Forwards the paywall's preference calls to NavUtils, which keeps these values in its PREFERENCES
 * file, so saveEvent stores a string under key rather than logging anything.
 */
package app.prefs;

import android.content.Context;

import app.util.NavUtils;

/** The preference helpers of app.util.NavUtils under the names the paywall uses. */
public final class SharePreferenceUtils {
    private SharePreferenceUtils() {}

    public static void saveEvent(String key, String value, Context context) { NavUtils.setUserProperty(key, value, context); }

    public static String getSharedPreference(String key, Context context) { return NavUtils.getStringValue(key, context); }

    public static void setBoolean(String key, boolean value, Context context) { NavUtils.saveBoolean(key, value, context); }
}
