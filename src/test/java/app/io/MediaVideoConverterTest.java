package app.io;

import com.telmevel.androidvideoeditor.EditScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

/**
 * VideoConverter (the merge step of the cutter) turns each clip into a TS part and joins the parts
 * into one video whose length is the sum of the clips'.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaVideoConverterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void joinsTwoClipsIntoOneAsLongAsBoth() throws Exception {
        File first = clip("first clip.mp4", 2);
        File second = clip("second.mp4", 3);
        File output = new File(folder.getRoot(), "joined.mp4");
        ArrayList<String> paths = new ArrayList<>();
        paths.add(first.getPath());
        paths.add(second.getPath());

        ArrayList<String> messages = new ArrayList<>();
        assertNull(join(paths, output, messages));
        assertTrue(messages.contains("MSG_FINISH"));
        assertEquals(5.0, EditScreens.duration(output), 0.2);
        assertEquals("video\naudio\n", EditScreens.streams(output));
    }

    /** A clip whose sound is MP3 gets AAC sound in its part, so it joins a clip with AAC sound. */
    @Test
    public void joinsAClipWithMp3SoundToOneWithAac() throws Exception {
        File second = new File(folder.getRoot(), "mp3 sound.mp4");
        EditScreens.ffmpeg("-f", "lavfi", "-i", "testsrc=duration=3:size=320x240:rate=25",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=3",
                "-c:v", "libx264", "-c:a", "libmp3lame", "-shortest", second.getPath());
        File output = new File(folder.getRoot(), "joined.mp4");
        ArrayList<String> paths = new ArrayList<>();
        paths.add(clip("first.mp4", 2).getPath());
        paths.add(second.getPath());

        assertNull(join(paths, output, new ArrayList<>()));
        assertEquals(5.0, EditScreens.duration(output), 0.2);
        assertEquals("video\naudio\n", EditScreens.streams(output));
    }

    /** Runs the join to its end, keeping its messages; gives the error it reports, null if none. */
    private static String join(ArrayList<String> paths, File output, final ArrayList<String> messages) throws Exception {
        final String[] error = {null};
        final boolean[] finished = {false};
        new VideoConverter(paths, output.getPath()).start(new VideoConverter.Listener() {
            @Override public void onFinish() { finished[0] = true; }
            @Override public void onMessage(String msg) { messages.add(msg); }
            @Override public void onError(String msg) { error[0] = msg; }
            @Override public void onTaskDone(VideoConverter.Operation operation) {}
            @Override public void onTaskStart(VideoConverter.Operation operation) {}
            @Override public void onPrepare() {}
        });
        EditScreens.runUntil(() -> finished[0]);
        return error[0];
    }

    private File clip(String name, int seconds) throws Exception {
        File file = new File(folder.getRoot(), name);
        EditScreens.ffmpeg("-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=320x240:rate=25",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                "-c:v", "libx264", "-c:a", "aac", "-shortest", file.getPath());
        return file;
    }
}
