package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.io.Callback;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * The app's helpers for navigation, view models, clicks, time labels and preferences. The same
 * helpers are called under other names too: the NavUtils classes of other packages and
 * app.ext.Extensions extend this class, and the Kotlin functions saveBoolean,
 * setDebouncedClick and notifyObserversChanged call it. A mask argument is Kotlin's
 * default-argument mask: a set bit takes that argument's default.
 */
public class NavUtils {
    /** The preferences file of the app's settings, flags and subscription status. */
    public static final String PREFERENCES = "VideoEditor";

    /** Clicks closer together than this are dropped by the single-click listeners. */
    public static final long CLICK_INTERVAL = 500L;

    protected NavUtils() {}

    // Navigation

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    @SafeVarargs
    public static Bundle toBundle(Pair<String, ?>... pairs) {
        return bundleOf(pairs);
    }

    // View models

    public static <VM extends ViewModel> Lazy<VM> createViewModelLazy(Fragment fragment, KClass<VM> viewModelClass,
            Function0<? extends ViewModelStore> storeProducer, Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        return FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, factoryProducer);
    }

    public static ViewModelProvider viewModelProvider(FragmentActivity activity) {
        return new ViewModelProvider(activity);
    }

    public static ViewModelProvider getViewModelProvider(FragmentActivity activity) {
        return viewModelProvider(activity);
    }

    /** Hands the current value to the observers again. */
    public static <T> void notifyObserversChanged(MutableLiveData<T> liveData) {
        liveData.setValue(liveData.getValue());
    }

    // Clicks, the UI thread, callbacks

    public static void setOnSingleClickListener(View view, long interval, Function1<? super View, Unit> action, int mask) {
        long wait = (mask & 1) != 0 ? CLICK_INTERVAL : interval;
        view.setOnClickListener(new ActionClickListener(action, wait, wait));
    }

    public static void setDebouncedClick(View view, long interval, Function1<? super View, Unit> action, int mask) {
        setOnSingleClickListener(view, interval, action, mask);
    }

    public static void setSafeClickListener(View view, long interval, Function1<? super View, Unit> action, int mask) {
        setOnSingleClickListener(view, interval, action, mask);
    }

    /** Runs block on the UI thread after delayMs (default 0), unless owner is destroyed by then. */
    public static void runDelayed(Object owner, Function0<?> block, long delayMs, int mask) {
        new Handler(Looper.getMainLooper()).postDelayed(new RunIfAliveTask(owner, block), (mask & 2) != 0 ? 0L : delayMs);
    }

    /** callback.onError(error), error defaulting to null. */
    public static void notifyError(Callback callback, Exception error, int mask, Object marker) {
        callback.onError((mask & 1) != 0 ? null : error);
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    // Time labels (see TimeFormatter)

    public static String formatTime(int millis) {
        return TimeFormatter.format(millis);
    }

    public static String formatMillis(long millis) {
        return TimeFormatter.format(millis);
    }

    public static String formatDuration(long millis) {
        return TimeFormatter.format(millis);
    }

    // Preferences, all in the file PREFERENCES. A string never stored reads "", a boolean false.

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getStringValue(String key, Context context) {
        return preferences(context).getString(key, "");
    }

    public static String getPreference(String key, Context context) {
        return getStringValue(key, context);
    }

    public static String getPrefString(String key, Context context) {
        return getStringValue(key, context);
    }

    public static boolean getBooleanValue(String key, Context context) {
        return preferences(context).getBoolean(key, false);
    }

    public static boolean getBooleanPreference(String key, Context context) {
        return getBooleanValue(key, context);
    }

    public static boolean getPrefBoolean(String key, Context context) {
        return getBooleanValue(key, context);
    }

    public static boolean getBooleanPref(String key, Context context) {
        return getBooleanValue(key, context);
    }

    public static void setUserProperty(String key, String value, Context context) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void trackEvent(String key, String value, Context context) {
        setUserProperty(key, value, context);
    }

    public static void saveBoolean(String key, boolean value, Context context) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static void saveInt(String key, int value, Context context) {
        preferences(context).edit().putInt(key, value).apply();
    }

    // Analytics

    public static void logEvent(FirebaseAnalytics firebaseAnalytics, String name) {
        AppConstants.logEvent(firebaseAnalytics, name);
    }
}
