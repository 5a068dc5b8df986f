/*
 * Checks that frame extraction on a file that can't be decoded ends in one delivery of an empty
 * frame list rather than an exception. The callback records each list it is given, execute()
 * starts the task, and the main looper runs until something has arrived.
 */
package app.editvideo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.telmevel.androidvideoeditor.EditScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.media.MediaStandIns;

/** The editor's frame strip when the video can't be read: an empty strip, not a crash. */
@RunWith(RobolectricTestRunner.class)
public class SlowFrameStripTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anUnreadableVideoGivesAnEmptyStrip() throws Exception {
        MediaStandIns.register();
        File notAVideo = folder.newFile("broken.mp4");
        // Plain text under an .mp4 name, so the file exists and opens but holds no video.
        Files.write(notAVideo.toPath(), "not a video".getBytes());
        List<ArrayList<Bitmap>> delivered = new ArrayList<>();
        FrameExtractTask task = new FrameExtractTask(notAVideo);
        // The callback is a field, set here before execute() so the first delivery is recorded.
        task.callback = new FrameExtractTask.Callback() {
            @Override
            public void onExtractStart() {
            }

            @Override
            public void onFramesExtracted(ArrayList<Bitmap> frames) {
                delivered.add(frames);
            }
        };
        task.execute();
        EditScreens.runUntil(() -> !delivered.isEmpty());
        // Exactly one delivery: the task reports once, even when it has no frames to give.
        assertEquals(1, delivered.size());
        assertTrue(delivered.get(0).isEmpty());
    }
}
