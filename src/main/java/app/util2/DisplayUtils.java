/*
 * Checks once whether the build property ro.miui.ui.version.name is set and caches the answer, and
 * converts sp and dp values to pixels with the system display metrics. Only releases before
 * Android O fill the shared static buildProps; later releases query the property by reflection.
 */
package app.util2;

import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

public class DisplayUtils {
    public static Properties buildProps = new Properties();
    public static Boolean cachedMiui = null;

    public static boolean isMiui() {
        // The first answer, true or false, is kept in cachedMiui and returned on every later call
        // without reading again.
        if (cachedMiui != null) return cachedMiui;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream is = null;
            try {
                is = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                buildProps.load(is);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (is != null) is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // If build.prop could not be read the properties stay empty and the device counts as not MIUI
            cachedMiui = buildProps.containsKey("ro.miui.ui.version.name");
        } else {
            try {
                Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                Method get = systemProperties.getDeclaredMethod("get", String.class);
                String miuiProperty = (String) get.invoke(null, "ro.miui.ui.version.name");
                // A null or empty value means the property is not set.
                cachedMiui = !TextUtils.isEmpty(miuiProperty);
            } catch ( Exception e) {
                // Any reflection failure, such as the hidden class or method being absent, counts
                // as the property not being set.
                cachedMiui = false;
            }
        }
        return cachedMiui;
    }

    /**
     * Scales by the system font scale and density, e.g. 16 sp at a scaled density of 2.0 gives 32
     * px; fractions are truncated.
     */
    public static int spToPx(int sp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }
    public static int dpToPx(int dp) {
        // Uses Resources.getSystem metrics; 1 dp at density 1.5 gives 1.5, truncated to 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
