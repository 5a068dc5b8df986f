package com.telmevel.androidvideoeditor.main_ui.selects;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telmevel.androidvideoeditor.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.base.ViewIds;
import app.util.FileUtilsKt;
import standin.media.MediaStandIns;

/** What the picker tests share: small videos made with ffmpeg, the main looper, the screen shown. */
public final class PickTestSupport {
    private PickTestSupport() {
    }

    /**
     * Set-up of every picker/studio test: the phone's media stand-ins and storage permission. Each
     * Robolectric test has its own storage folders, while two statics of one test run keep the
     * first test's: FileProvider's cache of its roots (emptied here) and the app's output folder,
     * FileUtilsKt.externalPath (pointed at this test's external files folder, as the app resolves it).
     */
    public static void setUp() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        MediaStandIns.register();
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        FileUtilsKt.getExternalPath();
        Field path = FileUtilsKt.class.getDeclaredField("externalPath");
        Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        unsafe.putObject(unsafe.staticFieldBase(path), unsafe.staticFieldOffset(path),
                application.getExternalFilesDir(null).getAbsolutePath());
    }

    /** A test-pattern video with a tone, under the phone's external storage (the MediaStore lists it). */
    public static File video(String name, int seconds) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        folder.mkdirs();
        File file = new File(folder, name);
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10", "-f", "lavfi", "-i", "sine=frequency=440", "-t", String.valueOf(seconds),
                "-pix_fmt", "yuv420p", "-c:v", "libx264", "-preset", "ultrafast", "-c:a", "aac", "-shortest",
                file.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        return file;
    }

    /** A plain-colour video with a tone (the colour tells the clips apart in a merged file). */
    public static File colourVideo(String name, String colour, double seconds) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        folder.mkdirs();
        File file = new File(folder, name);
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "color=c=" + colour + ":size=160x120:rate=10", "-f", "lavfi", "-i", "sine=frequency=440",
                "-t", String.valueOf(seconds), "-pix_fmt", "yuv420p", "-c:v", "libx264", "-preset", "ultrafast",
                "-c:a", "aac", "-shortest", file.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        return file;
    }

    /** A test-pattern video without a sound track. */
    public static File silentVideo(String name, double seconds) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        folder.mkdirs();
        File file = new File(folder, name);
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10", "-t", String.valueOf(seconds), "-pix_fmt", "yuv420p", "-c:v", "libx264",
                "-preset", "ultrafast", file.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        return file;
    }

    /** The codec types of a file's streams, e.g. "video,audio". */
    public static String streams(File file) throws Exception {
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of",
                "csv=p=0", file.getPath()).start();
        String out = new String(probe.getInputStream().readAllBytes()).trim().replace('\n', ',');
        assertEquals(0, probe.waitFor());
        return out;
    }

    /** The duration in seconds ffprobe reads from a file's container. */
    public static double duration(File file) throws Exception {
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of",
                "default=nw=1:nk=1", file.getPath()).start();
        String out = new String(probe.getInputStream().readAllBytes()).trim();
        assertEquals(0, probe.waitFor());
        return Double.parseDouble(out);
    }

    /** The red, green and blue of the frame at the given second, scaled down to its mean colour. */
    public static int[] pixel(File file, double second) throws Exception {
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", String.valueOf(second), "-i", file.getPath(),
                "-frames:v", "1", "-vf", "scale=2:2", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").redirectError(ProcessBuilder.Redirect.INHERIT).start();
        byte[] rgb = ffmpeg.getInputStream().readAllBytes();
        assertEquals(0, ffmpeg.waitFor());
        return new int[]{rgb[0] & 0xff, rgb[1] & 0xff, rgb[2] & 0xff};
    }

    /** Today's unlock of a daily-gated tool ("cutter", "crop", "mp3"), as watching the video gives it. */
    public static void unlockToday(String tool) {
        RuntimeEnvironment.getApplication().getSharedPreferences("VideoEditor", Context.MODE_PRIVATE).edit()
                .putBoolean("show_in_day_" + tool, true)
                .putInt("day_check_" + tool, Calendar.getInstance().get(Calendar.DAY_OF_YEAR)).commit();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The destination the NavHost shows. */
    public static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(ViewIds.nav_host_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The fragment a holder screen shows in its own container. */
    public static Fragment child(Fragment holder, int container) {
        FragmentManager manager = holder.getChildFragmentManager();
        return manager.findFragmentById(container);
    }

    public static View findByDescription(View view, String description) {
        if (view.getContentDescription() != null && description.contentEquals(view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByDescription(((ViewGroup) view).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
