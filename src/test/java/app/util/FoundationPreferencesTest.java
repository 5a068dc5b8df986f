package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The gates the screens read (subscription status, rate country, the daily unlocks, the rate
 * prompt counter) are written through the app's preference helpers and read back both through them
 * and straight from the "VideoEditor" file, as AdUtils, MainActivity and SubMainActivity do.
 */
@RunWith(RobolectricTestRunner.class)
public class FoundationPreferencesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private SharedPreferences videoEditorFile() {
        return context.getSharedPreferences("VideoEditor", Context.MODE_PRIVATE);
    }

    @Test
    public void nothingStoredMeansUnknownStatusAndClosedGates() {
        // The screens show ads and lock features for "Not_Subscription" and for "" (never set).
        assertEquals("", y.a.a.a.a.i0("Status_Subscription", context));
        assertFalse(NavUtils.getBooleanValue("is_rate_country", context));
        assertFalse(NavUtils.getPrefBoolean("show_in_day_crop", context));
    }

    @Test
    public void helperWritesAreWhatTheCodeReadsFromTheVideoEditorFile() {
        app.base.NavUtils.setUserProperty("Status_Subscription", "Free_Trial", context);
        y.a.a.a.a.d1("count_show_rate", 4, context);
        y.a.a.a.a.b1("is_rate", true, context);
        shared.prefs.support.util.PreferencesKt.saveBoolean("show_in_day_cutter", true, context);
        app.prefs.SharePreferenceUtils.setBoolean("is_rate_country", true, context);

        SharedPreferences prefs = videoEditorFile();
        assertEquals("Free_Trial", prefs.getString("Status_Subscription", null));
        assertEquals(4, prefs.getInt("count_show_rate", 0));
        assertTrue(prefs.getBoolean("is_rate", false));
        assertTrue(prefs.getBoolean("show_in_day_cutter", false));
        assertTrue(NavUtils.getBooleanValue("is_rate_country", context));
        assertEquals("Free_Trial", common.android.kotlin.ext.NavUtils.getStringValue("Status_Subscription", context));
    }
}
