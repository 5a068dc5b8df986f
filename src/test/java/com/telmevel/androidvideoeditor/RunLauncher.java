package com.telmevel.androidvideoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmevel.androidvideoeditor.subs.SubMainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import app.base.ViewIds;
import standin.media.MediaStandIns;
import standin.music.MusicCatalogueServer;

/**
 * Starts the program: the manifest's launcher Activity under Robolectric, with the phone's
 * stand-ins registered and the music catalogue stand-in serving a folder of generated audio.
 *   mvn -q test-compile exec:exec@run-launcher [-Dlauncher.png=path/to/screen.png] [-Dremote.config="key=value;..."]
 * From the launcher it goes as a user goes: the paywall (billing unpaid) shows its close button
 * after the countdown and closes to MainActivity, where the storage permission is granted, and
 * MainActivity shows Home. It prints the view tree of the screen it ends on and writes that screen
 * as a PNG (Robolectric's native graphics). A plain main() can't host Robolectric (it needs its
 * sandbox class loader), so main() hands this class to JUnitCore.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class RunLauncher {
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("launcher.png", args[0]);
        }
        Result r = JUnitCore.runClasses(RunLauncher.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        MediaStandIns.register();
        Application app = RuntimeEnvironment.getApplication();
        File music = musicFolder(new File("target/launcher-music"));
        try (MusicCatalogueServer server = MusicCatalogueServer.startForApp(music)) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            String name = found.get(0).activityInfo.name;
            System.out.println("launcher: " + name);
            Activity shown = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                    main.setClassName(app, name)).setup().get();
            idle(Duration.ZERO);
            if (shown instanceof SubMainActivity) {
                // the close button shows when the countdown ends; the first tap starts the short
                // "continue" countdown, the tap after it closes the paywall (in a rate country of
                // remote config's countryRate it has closed at once)
                if (shadowOf(shown).peekNextStartedActivity() == null) {
                    idle(Duration.ofSeconds(8));
                    shown.findViewById(ViewIds.imageClose).performClick();
                    idle(Duration.ofSeconds(3));
                    shown.findViewById(ViewIds.imageClose).performClick();
                    idle(Duration.ZERO);
                }
                Intent next = shadowOf(shown).getNextStartedActivity();
                System.out.println("paywall closed, next: " + next.getComponent().getClassName());
                // the user grants the storage permission MainActivity asks for
                shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                idle(Duration.ofSeconds(1));
            }
            if (shown instanceof MainActivity && ((MainActivity) shown).database != null) {
                try (android.database.Cursor rows = ((MainActivity) shown).database.query("SELECT name FROM apiMusic", null)) {
                    System.out.println("music catalogue synced: " + rows.getCount() + " rows in apiMusic");
                }
            }
            View root = shown.getWindow().getDecorView();
            System.out.println("screen: " + shown.getClass().getName());
            dump(root, "");
            File png = new File(System.getProperty("launcher.png", "target/launcher.png")).getAbsoluteFile();
            png.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("png: " + png);
        }
    }

    /** Runs the main looper over the given time, with a little real time for the IO threads. */
    private static void idle(Duration time) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A folder with two short tones, the catalogue the music stand-in serves. */
    private static File musicFolder(File folder) throws Exception {
        folder.mkdirs();
        for (String tone : new String[]{"440", "660"}) {
            File file = new File(folder, "Tone " + tone + ".mp3");
            if (!file.exists()) {
                Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                        "sine=frequency=" + tone + ":duration=2", file.getPath()).inheritIO().start();
                p.waitFor();
            }
        }
        return folder;
    }

    private static void dump(View v, String indent) {
        String id = v.getId() == View.NO_ID ? "" : " #" + resourceName(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String hidden = v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + hidden);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String resourceName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(v.getId());
        }
    }
}
