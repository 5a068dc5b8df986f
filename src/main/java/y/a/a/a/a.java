package y.a.a.a;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavController;
import androidx.room.util.CursorUtil;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import app.io.Callback;
import app.util.NavUtils;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/** The decompiled files' name for the app's helpers (app.util.NavUtils) and the library calls among them. */
public final class a {
    private a() {}

    public static NavController N(Fragment fragment) { return NavUtils.findNavController(fragment); }

    @SafeVarargs
    public static Bundle g(Pair<String, ?>... pairs) { return NavUtils.bundleOf(pairs); }

    public static <VM extends ViewModel> Lazy<VM> G(Fragment fragment, KClass<VM> viewModelClass,
            Function0<? extends ViewModelStore> storeProducer, Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        return NavUtils.createViewModelLazy(fragment, viewModelClass, storeProducer, factoryProducer);
    }

    public static ViewModelProvider J0(FragmentActivity activity) { return NavUtils.viewModelProvider(activity); }

    public static <T> void a1(MutableLiveData<T> liveData) { NavUtils.notifyObserversChanged(liveData); }

    public static void M0(View view, long interval, Function1<? super View, Unit> action, int mask) {
        NavUtils.setOnSingleClickListener(view, interval, action, mask);
    }

    public static void j1(Object owner, Function0<?> block, long delayMs, int mask) { NavUtils.runDelayed(owner, block, delayMs, mask); }

    public static void N0(Callback callback, Exception error, int mask, Object marker) { NavUtils.notifyError(callback, error, mask, marker); }

    public static SimpleExoPlayer H0(Context context, TrackSelector trackSelector) { return NavUtils.newSimpleInstance(context, trackSelector); }

    public static void r1(TextView view, CharSequence text) { NavUtils.setText(view, text); }

    public static int S(Cursor cursor, String column) { return CursorUtil.getColumnIndexOrThrow(cursor, column); }

    public static String v(Long millis) { return NavUtils.formatDuration(millis); }

    public static String A1(int millis) { return NavUtils.formatTime(millis); }

    public static String B1(long millis) { return NavUtils.formatMillis(millis); }

    public static String C1(long millis) { return NavUtils.formatMillis(millis); }

    public static String D0(long millis) { return NavUtils.formatMillis(millis); }

    public static String i0(String key, Context context) { return NavUtils.getStringValue(key, context); }

    public static void b1(String key, boolean value, Context context) { NavUtils.saveBoolean(key, value, context); }

    public static void d1(String key, int value, Context context) { NavUtils.saveInt(key, value, context); }
}
