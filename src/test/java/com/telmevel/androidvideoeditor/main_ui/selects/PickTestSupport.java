package com.telmevel.androidvideoeditor.main_ui.selects;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telmevel.androidvideoeditor.EditScreens;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

import app.util.FileUtilsKt;

/** What the picker and studio tests share beside EditScreens: their set-up, small videos, a frame's colour, a holder's screen. */
public final class PickTestSupport {
    private PickTestSupport() {
    }

    /**
     * Set-up of every picker/studio test: the phone (EditScreens.phone). Each Robolectric test has
     * its own storage folders, while the app's output folder, FileUtilsKt.externalPath, keeps the
     * first test's: it is pointed at this test's external files folder, as the app resolves it.
     */
    public static void setUp() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        EditScreens.phone();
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
        return colourVideo(name, null, seconds);
    }

    /** A plain-colour video with a tone (the colour tells the clips apart in a merged file); null: test pattern. */
    public static File colourVideo(String name, String colour, double seconds) throws Exception {
        String source = colour == null ? "testsrc=" : "color=c=" + colour + ":";
        return EditScreens.clip(name, "-f", "lavfi", "-i", source + "size=160x120:rate=10",
                "-f", "lavfi", "-i", "sine=frequency=440", "-t", String.valueOf(seconds), "-pix_fmt", "yuv420p",
                "-c:v", "libx264", "-preset", "ultrafast", "-c:a", "aac", "-shortest");
    }

    /** A test-pattern video without a sound track. */
    public static File silentVideo(String name, double seconds) throws Exception {
        return EditScreens.clip(name, "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-t", String.valueOf(seconds),
                "-pix_fmt", "yuv420p", "-c:v", "libx264", "-preset", "ultrafast");
    }

    /** The red, green and blue of the frame at the given second, scaled down to its mean colour. */
    public static int[] pixel(File file, double second) throws Exception {
        byte[] rgb = EditScreens.frame(file, second, "2x2", "rgb24");
        return new int[]{rgb[0] & 0xff, rgb[1] & 0xff, rgb[2] & 0xff};
    }

    /** The fragment a holder screen shows in its own container. */
    public static Fragment child(Fragment holder, int container) {
        FragmentManager manager = holder.getChildFragmentManager();
        return manager.findFragmentById(container);
    }
}
