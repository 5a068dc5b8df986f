/*
 * Checks the paths built for job outputs and temp files against patterns rooted at the app's
 * external path plus VideoEditor. buildMediaPath joins tag folder, kind, a media-type word and
 * digits, with the extension taken from MediaType. It also creates the tag folder.
 * createRandomTempFile puts .ts names under Temp.
 */
package app.util;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Where the jobs put their results and what they call them: every output lands in a folder under
 * <externalPath>/VideoEditor, named <tag>_<kind>_<millis>.<ext> by its media type.
 */
@RunWith(RobolectricTestRunner.class)
public class FoundationFileUtilsTest {

    private final String root = FileUtilsKt.getExternalPath() + File.separator + "VideoEditor";

    @Test
    public void outputsAreNamedByTagAndTypeInTheirFolder() {
        String video = FileUtilsKt.buildMediaPath("Editor_Video", "crop", MediaType.VIDEO);
        String mp3 = FileUtilsKt.buildMediaPath("Editor_Mp3", "mp3", MediaType.MP3);
        // Pattern.quote keeps the root's dots and slashes literal, so only the digits are free,
        // e.g. .../VideoEditor/Editor_Video/crop_video_<digits>.mp4.
        assertTrue(video, video.matches(java.util.regex.Pattern.quote(root + "/Editor_Video/crop_video_") + "\\d+\\.mp4"));
        assertTrue(mp3, mp3.matches(java.util.regex.Pattern.quote(root + "/Editor_Mp3/mp3_audio_") + "\\d+\\.mp3"));
        // The folder exists after the call, so building the path also creates its folder.
        assertTrue(new File(root, "Editor_Video").isDirectory());
    }

    @Test
    public void tempFilesGoToTheTempFolderAndNeverShareAName() {
        String first = FileUtilsKt.createRandomTempFile("ts");
        String second = FileUtilsKt.createRandomTempFile("ts");
        assertTrue(first, first.matches(java.util.regex.Pattern.quote(root + "/Temp/File_temp_") + "\\d+\\.ts"));
        // Two calls straight after each other must still give different names.
        assertNotEquals(first, second);
    }
}
