/*
 * Combines input clips into outputPath by building FFmpeg command lines, running them through
 * FfmpegTask and reporting each stage to an optional Listener. start chooses the route: a single
 * rotated clip is re-encoded into a temp file and then cut through ConvertCallback, and a single
 * unrotated clip is cut directly. Any other number of clips goes to convertAndMerge, which probes
 * every input, converts them all into temp files with one command, and on success calls
 * concatFiles to join them in input order. outputFiles links each input to its temp file, and
 * deleteOutputFiles removes those files.
 */
package app.io;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import app.util.FileUtilsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import f.e.a.c;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

public final class VideoConverter {

    /**
     * Stages named in onTaskStart and onTaskDone: convertAndMerge reports CONVERT_TO_TS_H264,
     * cutVideo reports CUT_VIDEO_FILES and concatFiles reports CONCAT_FILES.
     */
    public enum Operation {
        CONVERT_TO_TS_H264,
        CUT_VIDEO_FILES,
        CONCAT_FILES
    }

    /**
     * Every call on the listener is guarded by a null check on the field, so a converter runs
     * without one. In this code onMessage receives MSG_TEMP, MSG_FINISH or MSG_FINISH_ROTATION.
     */
    public interface Listener {
        void onFinish();

        void onMessage(String msg);

        void onError(String msg);

        void onTaskDone(Operation operation);

        void onTaskStart(Operation operation);

        void onPrepare();
    }


    /**
     * Kept in caller order. concatFiles joins the temp files in this order, whatever order
     * convertAndMerge processed them in.
     */
    public final ArrayList<String> inputPaths;
    public String outputPath;
    public Listener listener;
    /**
     * Maps each input path to its temp output. convertAndMerge fills it before its command runs,
     * so deleteOutputFiles can remove the files on either result.
     */
    public final HashMap<String, String> outputFiles;

    /**
     * The list is stored, not copied, so changing it before start alters both the route and the
     * concat order.
     */
    public VideoConverter(ArrayList<String> listPath, String outputPath) {

        inputPaths = listPath;
        this.outputPath = outputPath;
        this.outputFiles = new HashMap<>();
    }

    /**
     * Sorts every input into one of three sets, then builds a single command with all -i inputs
     * first and one output per input, each tied to its input by index. On success the temp files
     * are joined by concatFiles; on failure they are deleted.
     */
    public final void convertAndMerge() {
        // A HashSet collapses a path listed twice into one entry, so that path is converted once.
        // concatFiles still looks it up for each listing and joins that temp file twice.
        final HashSet<String> filesToConvert = new HashSet<>();
        final HashSet<String> filesToMixAudio = new HashSet<>();
        final HashSet<String> imageFiles = new HashSet<>();
        Iterator it = this.inputPaths.iterator();

        while (it.hasNext()) {
            String path = (String) it.next();

            // 1: video is not H.264, 2: audio is not AAC, 3: video is rotated
            int kindConvert = 0;

            // Rotation is checked first: a rotated clip needs a full re-encode whatever its
            // codecs, so its tracks are not inspected.
            MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
            MediaExtractor extractor = null;
            try {
                metadataRetriever.setDataSource(path);
                String rotation = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                // A clip without rotation metadata throws here. The catch below then leaves
                // kindConvert at 0, so the clip is stream-copied.
                Objects.requireNonNull(rotation);
                // toIntOrNull gives null for text that is not an integer, and null counts as
                // unrotated; "90" gives 90 and sets kind 3.
                Integer angle = StringsKt.toIntOrNull(rotation);

                if (angle != null && angle != 0) {
                    metadataRetriever.release();
                    kindConvert = 3;
                } else {
                    metadataRetriever.release();
                    extractor = new MediaExtractor();
                    extractor.setDataSource(path);
                    int numTracks = extractor.getTrackCount();

                    // The first track that needs work decides the kind and stops the loop. For
                    // tracks [audio/mpeg, video/hevc] the result is 2, and the video stream is
                    // later copied.
                    for (int i = 0; i < numTracks; ++i) {
                        MediaFormat format = extractor.getTrackFormat(i);
                        if (format.containsKey("mime")) {
                            String m = format.getString("mime");
                            if (m != null) {
                                // The match is a case-sensitive substring test, so video/avc stays
                                // kind 0 and any other video/ type becomes kind 1. Among audio
                                // types, only audio/mp4a-latm is left untouched.
                                if (StringsKt.contains(m, "video/", false)) {
                                    if (!StringsKt.contains(m, "video/avc", false)) {
                                        kindConvert = 1;
                                        break;
                                    }
                                } else if (StringsKt.contains(m, "audio/", false)
                                        && !StringsKt.contains(m, "audio/mp4a-latm", false)) {
                                    kindConvert = 2;
                                    break;
                                }
                            }
                        }
                    }
                    extractor.release();
                }
            } catch (Exception ignored) {
                // Any failure before a kind is chosen, such as an unreadable path, leaves
                // kindConvert at 0 and puts the file in the copy set.
                try { metadataRetriever.release(); } catch (java.io.IOException e) { }
                if (extractor != null) {
                    extractor.release();
                }
            }

            // Kinds 1 and 3 both need the video re-encoded, so they share a set.
            switch (kindConvert) {
                case 1:
                case 3:
                    filesToConvert.add(path);
                    break;
                case 2:
                    filesToMixAudio.add(path);
                    break;
                default:
                    imageFiles.add(path);
            }
        }

        // All -i arguments come first, grouped as convert, then mix-audio, then the rest. This
        // order fixes the input index that each output maps below.
        ArrayList argv = new ArrayList<>();
        Iterator fileToConvert = filesToConvert.iterator();

        while (fileToConvert.hasNext()) {
            String p = (String) fileToConvert.next();
            argv.add("-i");
            argv.add("'" + p + "'");
        }

        fileToConvert = filesToMixAudio.iterator();

        while (fileToConvert.hasNext()) {
            String p = (String) fileToConvert.next();
            argv.add("-i");
            argv.add("'" + p + "'");
        }

        fileToConvert = imageFiles.iterator();

        while (fileToConvert.hasNext()) {
            String p = (String) fileToConvert.next();
            argv.add("-i");
            argv.add("'" + p + "'");
        }

        // Input indexes follow the order in which the inputs were added above.
        int index = 0;
        // Iterating an unmodified HashSet again yields the same order as the -i loop above, so
        // this counter equals each file's input index.
        fileToConvert = filesToConvert.iterator();

        while (fileToConvert.hasNext()) {
            String p = (String) fileToConvert.next();
            // Options written before an output path apply only to that output, so each temp file
            // takes all the streams and metadata of its own input.
            argv.add("-map_metadata");
            argv.add(String.valueOf(index));
            argv.add("-map");
            argv.add(String.valueOf(index));
            argv.add("-vcodec");
            argv.add("libx264");
            argv.add("-acodec");
            argv.add("aac");
            argv.add("-preset");
            argv.add("ultrafast");

            String tempFile = FileUtilsKt.createRandomTempFile("ts");

            // The file is recorded before the command runs, so both the failure path and
            // concatFiles can find it.
            outputFiles.put(p, tempFile);
            argv.add(tempFile);
            index++;
        }

        index = 0;
        fileToConvert = filesToMixAudio.iterator();

        while (fileToConvert.hasNext()) {
            String p = (String) fileToConvert.next();
            // Offset past the convert inputs: with two files to convert, the first mix-audio file
            // is input 2.
            int inputIndex = filesToConvert.size() + index;

            argv.add("-map_metadata");
            argv.add(String.valueOf(inputIndex));
            argv.add("-map");
            argv.add(String.valueOf(inputIndex));
            // The video is copied unchanged and only the audio is encoded to AAC.
            argv.add("-vcodec");
            argv.add("copy");
            argv.add("-acodec");
            argv.add("aac");
            String tempFile = FileUtilsKt.createRandomTempFile("ts");

            outputFiles.put(p, tempFile);
            argv.add(tempFile);
            index++;
        }

        index = 0;
        fileToConvert = imageFiles.iterator();

        while (fileToConvert.hasNext()) {
            String p = (String) fileToConvert.next();
            // With two convert files and one mix-audio file, the first remaining file is input 3.
            int inputIndex = filesToMixAudio.size() + filesToConvert.size() + index;

            argv.add("-map_metadata");
            argv.add(String.valueOf(inputIndex));
            argv.add("-map");
            argv.add(String.valueOf(inputIndex));
            // Every stream in this set is copied into its temp file without re-encoding.
            argv.add("-c");
            argv.add("copy");
            String tempFile = FileUtilsKt.createRandomTempFile("ts");

            outputFiles.put(p, tempFile);
            argv.add("'" + tempFile + "'");
            index++;
        }

        final Operation operation = Operation.CONVERT_TO_TS_H264;

        try {
            // joinToString uses a space separator, no prefix or suffix and no limit. For example,
            // ["-i", "'a.mp4'"] becomes "-hide_banner -i 'a.mp4'".
            String command = String.format("-hide_banner %s",
                    CollectionsKt.joinToString(argv, " ", "", "", -1, "...", null));
            // onPrepare and onTaskStart are sent before launch, because FfmpegTask returns without
            // waiting.
            if (this.listener != null) {
                this.listener.onPrepare();
            }
            if (this.listener != null) {
                this.listener.onTaskStart(operation);
            }
            // This runs later, when the task reports. A zero rc keeps the temp files and moves on
            // to concatFiles. Any other value deletes them and ends with onError, onTaskDone and
            // onFinish.
            FfmpegTask.execute(new c() {
                @Override
                public final void a(long id, int rc) {
                    if (rc == 0) {
                        if (VideoConverter.this.listener != null) {
                            VideoConverter.this.listener.onMessage("MSG_TEMP");
                        }
                        if (VideoConverter.this.listener != null) {
                            VideoConverter.this.listener.onTaskDone(operation);
                        }
                        // The listener gets onTaskDone for the conversion before concatFiles sends
                        // onTaskStart for the concat.
                        VideoConverter.this.concatFiles();
                    } else {
                        VideoConverter.deleteOutputFiles(VideoConverter.this);
                        if (VideoConverter.this.listener != null) {
                            VideoConverter.this.listener.onError("Error");
                        }
                        if (VideoConverter.this.listener != null) {
                            VideoConverter.this.listener.onTaskDone(operation);
                        }
                        if (VideoConverter.this.listener != null) {
                            VideoConverter.this.listener.onFinish();
                        }
                    }
                }
            }, command);
        } catch (Exception e) {
            // A failure while building or launching the command reports the same error, done and
            // finish sequence as a failed run.
            if (this.listener != null) {
                this.listener.onError("Error");
            }
            if (this.listener != null) {
                this.listener.onTaskDone(operation);
            }
            if (this.listener != null) {
                this.listener.onFinish();
            }
        }

    }

    /**
     * Stores the listener and picks the route by input count. A single clip is probed for
     * rotation; any other count, zero included, goes to convertAndMerge.
     */
    public final void start(Listener handler) {
        this.listener = handler;

        if (this.inputPaths.size() == 1) {
            String path = this.inputPaths.get(0);

            boolean rotated = false;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            // If the path can't be opened, the clip counts as unrotated and is cut directly.
            boolean sourceSet = true;

            try {
                retriever.setDataSource(path);
            } catch (Exception e) {
                sourceSet = false;
            }

            if (sourceSet) {
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                // Unlike in convertAndMerge, missing rotation metadata counts as unrotated here
                // instead of throwing.
                Integer angle = rotation != null ? StringsKt.toIntOrNull(rotation) : null;

                if (angle != null && angle != 0) {
                    rotated = true;
                }
            }
            try { retriever.release(); } catch (java.io.IOException ignored) { }

            // A rotated clip is re-encoded first and cut once the conversion is done.
            if (rotated) {
                // The rotated clip is re-encoded to H.264 and AAC in a temp file, with -y allowing
                // an overwrite; ConvertCallback later cuts that file into outputPath.
                String inputPath = this.inputPaths.get(0);
                ArrayList argv = new ArrayList();
                argv.add("-i");

                argv.add("'" + inputPath + "'");
                argv.add("-vcodec");
                argv.add("libx264");
                argv.add("-acodec");
                argv.add("aac");
                argv.add("-preset");
                argv.add("ultrafast");
                String output = FileUtilsKt.createRandomTempFile("ts");

                argv.add("'" + output + "'");
                argv.add("-y");

                try {
                    String command = String.format("-hide_banner %s",
                            CollectionsKt.joinToString(argv, " ", "", "", -1, "...", null));

                    // ConvertCallback.onPrepare forwards to the listener's onPrepare, so the
                    // listener hears it before the task starts.
                    ConvertCallback convertCallback = new ConvertCallback(this);
                    Ref.BooleanRef finished = new Ref.BooleanRef();
                    finished.element = false;
                    // This flag is shared with VideoEditor; CommandProgressCallback sets it back
                    // to false when it reaches onComplete.
                    VideoEditor.running = true;
                    convertCallback.onPrepare();
                    // CommandProgressCallback gets the temp path, so on success
                    // ConvertCallback.onFileReady receives that file and starts cutVideo.
                    FfmpegTask.execute(new CommandProgressCallback(output, convertCallback, finished), command);
                } catch (Exception ignored) {
                }
            } else {
                this.cutVideo(this.inputPaths.get(0));
            }
        } else {
            this.convertAndMerge();
        }


    }

    /**
     * Joins the temp files from convertAndMerge into outputPath with the concat protocol and
     * stream copy, in inputPaths order. Every input has a map entry, because convertAndMerge puts
     * each input into one of its three sets and maps every member.
     */
    public final void concatFiles() {
        ArrayList argv = new ArrayList();
        argv.add("-i");
        StringBuilder concat = new StringBuilder("concat");

        int index = 0;
        // For inputs a and b mapped to t1 and t2, the argument built here is concat:'t1'|'t2'. The
        // first entry follows a colon and each later one a bar.
        for (String fileIn : this.inputPaths) {
            String separator;
            if (index == 0) {
                separator = ":'";
            } else {
                separator = "|'";
            }

            concat.append(separator).append(this.outputFiles.get(fileIn)).append('\'');
            index++;
        }
        argv.add(concat.toString());
        argv.add("-c");
        argv.add("copy");
        argv.add("'" + this.outputPath + "'");
        final Operation operation = Operation.CONCAT_FILES;


        try {
            String command = String.format("-hide_banner %s",
                    CollectionsKt.joinToString(argv, " ", "", "", -1, "...", null));

            if (this.listener != null) {
                this.listener.onTaskStart(operation);
            }
            // A zero rc sends MSG_FINISH, onTaskDone and onFinish. Any other value sends
            // onError("fail") in place of the message.
            FfmpegTask.execute(new c() {
                @Override
                public final void a(long id, int rc) {
                    if (rc == 0) {
                        if (VideoConverter.this.listener != null) {
                            VideoConverter.this.listener.onMessage("MSG_FINISH");
                        }
                        if (VideoConverter.this.listener != null) {
                            VideoConverter.this.listener.onTaskDone(operation);
                        }
                        if (VideoConverter.this.listener != null) {
                            VideoConverter.this.listener.onFinish();
                        }
                    } else {
                        if (VideoConverter.this.listener != null) {
                            VideoConverter.this.listener.onError("fail");
                        }
                        if (VideoConverter.this.listener != null) {
                            VideoConverter.this.listener.onTaskDone(operation);
                        }
                        if (VideoConverter.this.listener != null) {
                            VideoConverter.this.listener.onFinish();
                        }
                    }

                    // This runs after both branches, so the temp files are removed once the
                    // listener has been told, whatever the result.
                    VideoConverter.deleteOutputFiles(VideoConverter.this);
                }
            }, command);
        } catch (Exception e) {
            if (this.listener != null) {
                this.listener.onError("Error");
            }
            if (this.listener != null) {
                this.listener.onTaskDone(operation);
            }
            if (this.listener != null) {
                this.listener.onFinish();
            }
        }

    }


    /**
     * Copies every stream of inputPath into outputPath without re-encoding; -avoid_negative_ts
     * make_zero shifts the timestamps so the output starts at zero. start calls this for an
     * unrotated clip, and ConvertCallback calls it with the re-encoded temp file.
     */
    public final void cutVideo(String inputPath) {
        ArrayList argv = new ArrayList();
        argv.add("-i");

        argv.add("'" + inputPath + "'");
        argv.add("-c");
        argv.add("copy");
        argv.add("-avoid_negative_ts");
        argv.add("make_zero");
        argv.add("'" + this.outputPath + "'");

        try {
            String command = String.format("-hide_banner %s",
                    CollectionsKt.joinToString(argv, " ", "", "", -1, "...", null));
            // onPrepare and then onTaskStart are sent before launch. The later result sends
            // MSG_FINISH on a zero rc or onError otherwise, and then onTaskDone and onFinish.
            if (listener != null) {
                listener.onPrepare();
            }
            if (this.listener != null) {
                this.listener.onTaskStart(Operation.CUT_VIDEO_FILES);
            }

            FfmpegTask.execute(new c() {
                @Override
                public final void a(long id, int rc) {
                    Operation operation = Operation.CUT_VIDEO_FILES;
                    if (rc == 0) {
                        if (VideoConverter.this.listener != null) {
                            VideoConverter.this.listener.onMessage("MSG_FINISH");
                        }
                        if (VideoConverter.this.listener != null) {
                            VideoConverter.this.listener.onTaskDone(operation);
                        }
                        if (VideoConverter.this.listener != null) {
                            VideoConverter.this.listener.onFinish();
                        }
                    } else {
                        if (VideoConverter.this.listener != null) {
                            VideoConverter.this.listener.onError("Error");
                        }
                        if (VideoConverter.this.listener != null) {
                            VideoConverter.this.listener.onTaskDone(operation);
                        }

                        if (VideoConverter.this.listener != null) {
                            VideoConverter.this.listener.onFinish();
                        }
                    }
                }
            }, command);
        } catch (Exception ignored) {
        }

    }

    /**
     * Deletes each temp file listed in outputFiles and ignores whether each deletion works; the
     * map keeps its entries. It is called when the conversion fails and after the concat ends.
     */
    public static final void deleteOutputFiles(VideoConverter converter) {
        Iterator<String> files = converter.outputFiles.values().iterator();

        while (files.hasNext()) {
            String path = files.next();
            (new File(path)).delete();
        }

    }
}
