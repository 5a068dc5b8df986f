/*
 * Builds FFmpeg commands that add a silent audio track or mix music into a video. runCommand and
 * runFfmpeg wrap the caller's callback in CommandProgressCallback and launch FfmpegTask. Music
 * shorter than the video is first looped into a temp file by one command, and LoopMixCallback then
 * starts mixWithVolume as a second command. The static running flag is set when a command starts
 * and cleared by CommandProgressCallback.
 */
package app.io;

import app.util.FileUtilsKt;
import app.util.MediaType;
import app.util.NavUtils;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Ref;

import java.io.File;
import java.util.Date;

public final class VideoEditor {

    public static final VideoEditor INSTANCE = new VideoEditor();
    public static boolean running = false;


    public final void addSilentAudio(String input, Callback callback) {
        callback.onPrepare();

        try {
            File outDir = FileUtilsKt.getMediaDir();
            if (!outDir.exists()) {
                outDir.mkdirs();
            }
            String outPath = outDir + "/" + FileUtilsKt.createFileName(MediaType.VIDEO);

            // anullsrc supplies endless stereo silence at 44100 Hz, so -shortest ends the output
            // with the video. The video stream is copied and the silence is encoded to AAC.
            String cmd = "-i '" + input + "' -f lavfi -i anullsrc=channel_layout=stereo:sample_rate=44100 -c:v copy -c:a aac -shortest '" + outPath + "' -y";
            runCommand(this, cmd, outPath, new SilentAudioCallback(callback), 0L, 8);
        } catch (Exception e) {
            NavUtils.notifyError(callback, null, 1, null);
        }

    }

    public final void mixAudio(String pathVideo, String pathMusic, String outputVideo, float videoVolume, float musicVolume, Callback callback) {
        callback.onPrepare();

        new File(pathVideo);
        File musicFile = new File(pathMusic);
        // If either duration is zero or negative, no command runs; the caller gets notifyError
        // followed by onComplete.
        long videoDuration = FileUtilsKt.getMediaDuration(pathVideo);
        long musicDuration = FileUtilsKt.getMediaDuration(pathMusic);

        if (videoDuration > 0L && musicDuration > 0L) {
            boolean hasAudioTrack = FileUtilsKt.hasAudioTrack(pathVideo);
            // Music at least as long as the video is mixed directly; shorter music is looped
            // first.
            if (videoDuration <= musicDuration) {
                this.mixWithVolume(pathVideo, pathMusic, videoVolume, musicVolume, hasAudioTrack, videoDuration, callback);
            } else {
                String temp = new StringBuilder(FileUtilsKt.getTempPath()).append(File.separator).append("File_temp_")
                        .append(new Date().getTime()).append('.').append(FilesKt.getExtension(musicFile)).toString();

                // The music is looped until it covers the whole video.
                int repeatPart = (int) (videoDuration / musicDuration + 1L);

                // repeatPart rounds down and then adds one: 25 over 10 gives 3, and 20 over 10
                // also gives 3.
                StringBuilder cmd = (new StringBuilder()).append("-filter_complex \"amovie='");
                String cmdStr = cmd.append(pathMusic).append("':loop=").append(repeatPart).append("\" ").append(temp).append(" -y").toString();
                VideoEditor.runCommand(this, cmdStr, temp, new LoopMixCallback(pathVideo, temp, videoVolume, musicVolume, hasAudioTrack, videoDuration, callback), 0L, 8);
            }
        } else {
            NavUtils.notifyError(callback, null, 1, null);
            callback.onComplete();
        }

    }

    /**
     * With an audio track, the video's audio and the music are each scaled by their volume and
     * merged with amerge; volumes 1.0 and 0.5 give
     * [0:a]volume=1.0[0a];[1]volume=0.5[1a];[0a][1a]amerge[a]. Without one, only the scaled music
     * is mapped, the video is copied and -shortest ends at the shorter input.
     */
    public final void mixWithVolume(String videoPath, String musicPath, float videoVolume, float musicVolume, boolean hasAudioTrack, long videoDuration, Callback outerCallback) {
        Ref.BooleanRef finished = new Ref.BooleanRef();
        finished.element = false;
        File videoFile = new File(videoPath);
        String outputPath = FileUtilsKt.createRandomTempFile(FilesKt.getExtension(videoFile));


        String cmd;
        if (hasAudioTrack) {
            cmd = "-i '" + videoPath + "' -i '" + musicPath + "' -filter_complex \"[0:a]volume=" + videoVolume + "[0a];[1]volume=" + musicVolume + "[1a];[0a][1a]amerge[a]\" -map 0:v -map [a] -strict 1 '" + outputPath + "' -y";
        } else {
            cmd = "-i '" + videoPath + "' -i '" + musicPath + "' -filter_complex \"[1]volume=" + musicVolume + "[a]\" -map 0:v -map [a] -c:v copy -strict 1 -shortest '" + outputPath + "' -y";
        }

        runFfmpeg(cmd, outputPath, new MixCallback(outerCallback, finished, videoPath, musicPath, videoVolume, musicVolume, hasAudioTrack, videoDuration, outputPath), videoDuration);
    }

    /**
     * Each run gets its own finished flag. running is set before onPrepare, and the method returns
     * as soon as the task is launched.
     */
    public final void runFfmpeg(String cmd, String outputPath, Callback callback, long videoDuration) {
        Ref.BooleanRef finished = new Ref.BooleanRef();
        finished.element = false;
        running = true;

        callback.onPrepare();

        FfmpegTask.execute(new CommandProgressCallback(outputPath, callback, finished), cmd);

    }

    /**
     * The name the screens run their commands under; it is app.io.CommandProgressCallback.
     */
    public static final class CommandProgressCallback extends app.io.CommandProgressCallback {
        public CommandProgressCallback(String output, Callback callback, Ref.BooleanRef finished) {
            super(output, callback, finished);
        }
    }

    // Bit 8 of the mask means the duration was left at its default of -1.
    public static void runCommand(VideoEditor editor, String command, String output, Callback callback, long duration, int mask) {
        // Every call in this file passes duration 0 with mask 8, so 8 & 8 is non-zero and
        // runFfmpeg receives -1. A mask without that bit passes the duration through unchanged.
        editor.runFfmpeg(command, output, callback, (mask & 8) != 0 ? -1L : duration);
    }
}
