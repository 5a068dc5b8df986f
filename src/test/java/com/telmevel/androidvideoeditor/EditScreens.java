package com.telmevel.androidvideoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import com.telmevel.androidvideoeditor.main_ui.home.HomeFragment;

import app.ui.dialog.LoadingDialog;
import app.ui.dialog.RateDialog;
import app.viewmodel3.StatusViewModel;
import app.viewmodel3.StatusViewModelFactory;
import standin.media.MediaStandIns;

/** What the tests share: the phone, small clips and their ffmpeg/ffprobe checks, the app's screens, the main looper. */
public final class EditScreens {
    private EditScreens() {
    }

    /** The phone: media stand-ins, and the permissions the user grants at the app's first start. */
    public static void phone() {
        MediaStandIns.register();
        try {
            // FileProvider keeps the roots it read at its first use in a static cache, and every
            // test has its own temporary storage: the cache starts empty, as on a fresh phone.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
            // The app's storage root is read once per run too: it is set to this test's storage.
            java.lang.reflect.Field root = app.util.FileUtilsKt.class.getDeclaredField("externalPath");
            java.lang.reflect.Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
            unsafe.putObject(unsafe.staticFieldBase(root), unsafe.staticFieldOffset(root),
                    RuntimeEnvironment.getApplication().getExternalFilesDir(null).getAbsolutePath());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /** A clip in the phone's camera folder, made by Debian's ffmpeg from the given input options. */
    public static File clip(String name, String... ffmpegArguments) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        File clip = new File(dir, name);
        String[] arguments = new String[ffmpegArguments.length + 1];
        System.arraycopy(ffmpegArguments, 0, arguments, 0, ffmpegArguments.length);
        arguments[ffmpegArguments.length] = clip.getPath();
        ffmpeg(arguments);
        return clip;
    }

    /** MainActivity started as the launcher leaves it: Home. */
    public static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.homeFragment, navController(home.get()).getCurrentDestination().getId());
        return home;
    }

    /** Taps a Home card that is still locked: the app opens its gate (an activity) and stays on Home. */
    public static Intent tapLockedCard(MainActivity activity, int card) {
        click(activity.findViewById(card));
        assertEquals(R.id.homeFragment, navController(activity).getCurrentDestination().getId());
        Intent gate = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the card opened no gate", gate);
        return gate;
    }

    /**
     * The test's own unlock of a daily tool ("cutter", "crop", "mp3"): the two values a watched ad
     * stores, written while the gate covers Home; Home reads them when it shows again. Returns
     * Home's activity.
     */
    public static MainActivity unlockForToday(ActivityController<MainActivity> home, String tool) {
        home.pause();
        preferences().edit().putBoolean("show_in_day_" + tool, true)
                .putInt("day_check_" + tool, Calendar.getInstance().get(Calendar.DAY_OF_YEAR)).commit();
        home.resume();
        ShadowLooper.idleMainLooper();
        return home.get();
    }

    /**
     * The test's own purchase: the status a bought subscription stores, written while the paywall
     * covers Home. Returns Home's activity.
     */
    public static MainActivity subscribe(ActivityController<MainActivity> home) {
        home.pause();
        preferences().edit().putString("Status_Subscription", "Free_Trial").commit();
        home.resume();
        ShadowLooper.idleMainLooper();
        return home.get();
    }

    public static HomeFragment home(MainActivity activity) {
        return (HomeFragment) currentFragment(activity);
    }

    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("VideoEditor", Context.MODE_PRIVATE);
    }

    /**
     * Home's unlocked card opens the picker; the user taps the clip in its list, then Next, which
     * hands the path over and opens the editor.
     */
    public static Fragment pickWithCard(MainActivity activity, int card, File clip, int editor) throws InterruptedException {
        // the cards drop a tap within half a second (wall clock) of the one before: the user is
        // back from the gate by now
        Thread.sleep(600);
        click(activity.findViewById(card));
        NavController nav = navController(activity);
        assertEquals(R.id.selectVideoTypeOneFragment, nav.getCurrentDestination().getId());
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.rcvFirstListVideo2);
        runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // the first tile opens the camera; the clip, the phone's only video, comes next
        assertEquals(2, list.getAdapter().getItemCount());
        click(list.getChildAt(1));
        click(activity.findViewById(R.id.mBtnNext));
        runUntil(() -> nav.getCurrentDestination().getId() == editor);
        assertEquals(clip.getPath(), new ViewModelProvider(activity, new StatusViewModelFactory()).get(StatusViewModel.class).clips.getValue());
        return currentFragment(activity);
    }

    /**
     * Opens an editor screen as the picker's Next hands over to it (the picked path first, then the
     * screen), for the rule tests that need not walk from Home.
     */
    public static Fragment openEditor(MainActivity activity, int destination, File picked) {
        new ViewModelProvider(activity, new StatusViewModelFactory()).get(StatusViewModel.class).clips.setValue(picked.getPath());
        navController(activity).navigate(destination);
        ShadowLooper.idleMainLooper();
        return currentFragment(activity);
    }

    /** Waits until the range bar has read the clip and the loading overlay is gone, as a user does. */
    public static com.luza.videocutbar.VideoCutBar cutBarReady(MainActivity activity) throws InterruptedException {
        com.luza.videocutbar.VideoCutBar bar = activity.findViewById(R.id.vcb);
        View loading = activity.findViewById(R.id.loading);
        runUntil(() -> bar.getDuration() > 0f && loading.getVisibility() == View.GONE);
        return bar;
    }

    /** Home's list of the latest outputs. */
    public static RecyclerView latestOutputs(MainActivity activity) {
        return findRecycler(activity.findViewById(R.id.frameMain));
    }

    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static NavController navController(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_container);
    }

    public static Fragment currentFragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper (and so the ffmpeg callbacks) until done holds, at most a minute. */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("the app did not get there in time", done.getAsBoolean());
    }

    /** The ad stand-in's interstitial is on screen (not the rate prompt, not the progress dialog). */
    public static void assertInterstitialShown() {
        ShadowLooper.idleMainLooper();
        Dialog latest = ShadowDialog.getLatestDialog();
        assertNotNull(latest);
        assertTrue(latest.isShowing());
        assertFalse(latest instanceof RateDialog || latest instanceof LoadingDialog);
    }

    public static void click(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    public static void ffmpeg(String... arguments) throws Exception {
        String[] command = new String[arguments.length + 4];
        command[0] = "ffmpeg";
        command[1] = "-v";
        command[2] = "error";
        command[3] = "-y";
        System.arraycopy(arguments, 0, command, 4, arguments.length);
        Process process = new ProcessBuilder(command).inheritIO().start();
        assertEquals(0, process.waitFor());
    }

    /** ffprobe's values for entries (e.g. "stream=width,height"), one per line. */
    public static String ffprobe(File file, String entries) throws Exception {
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries,
                "-of", "default=noprint_wrappers=1:nokey=1", file.getPath()).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor());
        return output;
    }

    /** The frame at time seconds, as 80x60 grey bytes. */
    public static byte[] frame(File file, double seconds) throws Exception {
        byte[] frame = frame(file, seconds, "80x60", "gray");
        assertEquals(80 * 60, frame.length);
        return frame;
    }

    /** The frame at time seconds, scaled to size ("80x60"), as raw bytes of pixelFormat ("gray", "rgb24"). */
    public static byte[] frame(File file, double seconds, String size, String pixelFormat) throws Exception {
        Process process = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", String.valueOf(seconds), "-i", file.getPath(),
                "-frames:v", "1", "-s", size, "-f", "rawvideo", "-pix_fmt", pixelFormat, "pipe:1").start();
        byte[] frame = process.getInputStream().readAllBytes();
        assertEquals(0, process.waitFor());
        return frame;
    }

    /** Mean absolute difference of two grey frames, 0 (same) to 255. */
    public static double difference(byte[] a, byte[] b) {
        long sum = 0;
        for (int i = 0; i < a.length; i++) {
            sum += Math.abs((a[i] & 0xff) - (b[i] & 0xff));
        }
        return (double) sum / a.length;
    }

    public static double duration(File file) throws Exception {
        return Double.parseDouble(ffprobe(file, "format=duration").trim());
    }

    /** The codec types of a file's streams, one per line ("video\naudio\n"). */
    public static String streams(File file) throws Exception {
        return ffprobe(file, "stream=codec_type");
    }
}
