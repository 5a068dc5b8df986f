/*
 * Runs VideoEditor.addSilentAudio through a Recorder callback twice, once on a real clip and once
 * on a path with no file behind it, driving the main looper until onComplete. Success is judged by
 * ffprobe's stream list gaining an audio line after the video line. Failure is judged by onError
 * having been called and no file having been handed over.
 */
package app.io;

import static com.telmevel.androidvideoeditor.EditScreens.ffmpeg;
import static com.telmevel.androidvideoeditor.EditScreens.runUntil;
import static com.telmevel.androidvideoeditor.EditScreens.streams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * VideoEditor.addSilentAudio runs ffmpeg (the mobile-ffmpeg stand-in) on a clip without sound and
 * hands the result to the callback; a command ffmpeg rejects ends in the callback's error path.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaVideoEditorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Records what the app's callback is told. */
    static final class Recorder implements Callback {
        File output;
        Exception error;
        /**
         * Kept apart from error, so the failure path counts even if onError is passed a null
         * exception.
         */
        boolean errorCalled;
        boolean completed;

        @Override public void onStart() {}
        @Override public void onFileReady(File output) { this.output = output; }
        @Override public void onComplete() { completed = true; }
        @Override public void onError(Exception error) { this.error = error; errorCalled = true; }
        @Override public void onPrepare() {}
    }

    @Test
    public void addSilentAudioGivesTheClipAnAudioStream() throws Exception {
        File clip = new File(folder.getRoot(), "no sound.mp4");
        ffmpeg("-f", "lavfi", "-i", "testsrc=duration=2:size=320x240:rate=25", "-c:v", "libx264", clip.getPath());
        // The source has a video stream only, so any audio line in the result comes from
        // addSilentAudio.
        assertEquals("video\n", streams(clip));

        Recorder callback = new Recorder();
        VideoEditor.INSTANCE.addSilentAudio(clip.getPath(), callback);
        // The wait is on onComplete, not onFileReady, so output and error are both settled before
        // the asserts; if onComplete never came, runUntil would fail after a minute.
        runUntil(() -> callback.completed);

        assertNull(callback.error);
        assertNotNull(callback.output);
        assertEquals("video\naudio\n", streams(callback.output));
    }

    @Test
    public void aCommandThatFailsReachesTheErrorPath() throws Exception {
        Recorder callback = new Recorder();
        VideoEditor.INSTANCE.addSilentAudio(new File(folder.getRoot(), "missing.mp4").getPath(), callback);
        // The same wait holds on the failure path: the test expects onComplete to follow onError.
        runUntil(() -> callback.completed);

        assertTrue(callback.errorCalled);
        // No onFileReady on failure, so output keeps its initial null.
        assertNull(callback.output);
    }
}
