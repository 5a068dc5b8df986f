/*
 * Checks that MainActivity, once started, copies a remote music catalogue into the apiMusic table.
 * A generated two-second tone is placed in a temporary folder, and MusicCatalogueServer serves
 * that folder. The test waits until the table has rows, then reads back the single row it expects.
 */
package com.telmevel.androidvideoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.database.Cursor;

import com.telmevel.androidvideoeditor.brinomex.data.database.AppDatabase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.media.MediaStandIns;
import standin.music.MusicCatalogueServer;

/** J2: at start MainActivity syncs the remote music catalogue into the apiMusic table. */
@RunWith(RobolectricTestRunner.class)
public class StartMusicSyncTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        MediaStandIns.register();
        // Clears the static AppDatabase.instance before each test, so a database from an earlier
        // test is not picked up.
        AppDatabase.instance = null;
    }

    @Test
    public void syncFillsApiMusicFromTheCatalogue() throws Exception {
        File tone = new File(folder.getRoot(), "Tone.mp3");
        // A two-second 440 Hz sine written as Tone.mp3 into the folder the server is started for.
        EditScreens.ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=2", tone.getPath());

        try (MusicCatalogueServer server = MusicCatalogueServer.startForApp(folder.getRoot())) {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Waits on both the database field and a row count, since the field can still be null
            // when setup returns.
            EditScreens.runUntil(() -> main.database != null && rows(main.database) > 0);

            // Expected mapping: id is the file name, duration is the seconds as text, name is the
            // file name without .mp3, url is the server's base plus files/ and the file name, and
            // isVisiable is 1, in a single row.
            try (Cursor row = main.database.query("SELECT id, duration, name, url, isVisiable FROM apiMusic", null)) {
                assertTrue(row.moveToFirst());
                assertEquals("Tone.mp3", row.getString(0));
                assertEquals("2", row.getString(1));
                assertEquals("Tone", row.getString(2));
                assertEquals(server.baseUrl() + "files/Tone.mp3", row.getString(3));
                assertEquals(1, row.getInt(4));
                assertEquals(1, row.getCount());
            }
        }
    }

    private static int rows(AppDatabase database) {
        try (Cursor count = database.query("SELECT COUNT(*) FROM apiMusic", null)) {
            // An empty cursor counts as zero rows.
            return count.moveToFirst() ? count.getInt(0) : 0;
        }
    }
}
