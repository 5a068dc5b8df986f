/*
 * Cuts a time range out of an audio file with FFmpeg using stream copy, and reports the result
 * through an EncodeCallback. The caller sets inputFile, startTime, duration, folder, fileName and
 * callback, then calls cut. cut checks the input, builds one command string and hands it to
 * FFmpegRunner with an anonymous callback. When the command ends, that callback's a method gets
 * the return code. On 0 the output may be sent to the media scanner, and then onSaved and onFinish
 * run. On any other code the partial output is deleted, and then onError and onFinish run. Checks
 * that fail before the command starts call only onError.
 */
package app.encode;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.callback.EncodeCallback;
import app.util.TimeFormatter;



import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import util.text.StringUtils;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class AudioCutter {
    public final Context context;
    public File inputFile;
    /**
     * Start offset and length; each is turned into a string by TimeFormatter.format for the -ss
     * and -t options.
     */
    public int startTime;
    public int duration;
    /**
     * When true, a successful cut is broadcast to the media scanner so the new file gets indexed.
     */
    public boolean saveToGallery;
    /**
     * Output folder and file name; the constructor sets both to empty, so the caller must set them
     * before cut.
     */
    public String fileName;
    public String folder;
    /**
     * Must be non-null when the input is missing or unreadable, since those paths call
     * checkNotNull on it; the paths after the command starts skip a null callback instead.
     */
    public EncodeCallback callback;

    public final void cut() {
        // A null inputFile falls through to the "File not exists" error at the end, the same as a
        // file that doesn't exist.
        if (this.inputFile != null) {
            File file = this.inputFile;

            Intrinsics.checkNotNull(file);
            if (file.exists()) {
                file = this.inputFile;

                Intrinsics.checkNotNull(file);
                // An existing but unreadable file gets its own message, and cut returns without
                // calling onFinish.
                if (!file.canRead()) {
                    EncodeCallback errorCallback = this.callback;

                    Intrinsics.checkNotNull(errorCallback);
                    IOException error = new IOException("Can't read the file. Missing permission?");

                    errorCallback.onError(error);
                    return;
                }

                final String folderPath = this.folder;
                final String outputName = this.fileName;

                File dir = new File(folderPath);

                String start;
                String length;
                StringBuilder builder;
                Object[] formatArgs;
                String commandToExecute;
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // The output path is the folder plus fileName, so folder /sdcard/Cuts and fileName
                // a.mp3 give /sdcard/Cuts/a.mp3.
                final File outputLocation = new File(dir.getPath(), outputName);
                start = TimeFormatter.format(this.startTime);
                length = TimeFormatter.format(this.duration);
                // commandToExecute first holds the -acodec flag, and is later reused for the
                // finished command string.
                commandToExecute = "-acodec";
                builder = StringUtils.charBuilder('"');

                String quotedInput;
                file = this.inputFile;
                Intrinsics.checkNotNull(file);
                quotedInput = builder.append(file.getPath()).append('"').toString();

                String[] args;
                // The order is -i and the input, -ss and the start, -t and the length, -acodec
                // copy, then the output. With -ss after -i it acts as an output option, and copy
                // keeps the audio stream without re-encoding.
                args = new String[9];
                args[0] = "-i";
                args[1] = quotedInput;
                args[2] = "-ss";
                args[3] = start;
                args[4] = "-t";
                args[5] = length;
                args[6] = commandToExecute;
                args[7] = "copy";
                builder = StringUtils.charBuilder('\'');
                args[8] = builder.append(outputLocation.getPath()).append('\'').toString();

                // Joins the arguments with spaces.
                String joinedArgs = ArraysKt.joinToString(args, " ", "", "", -1, "...", null);
                // joinToString gets no prefix or postfix and a limit of -1, so every argument is
                // kept and the "..." marker is never used.
                formatArgs = new Object[]{joinedArgs};

                // Puts -hide_banner before the nine space-separated arguments;
                // checkNotNullExpressionValue throws if format returned null.
                Intrinsics.checkNotNullExpressionValue(commandToExecute = String.format("-hide_banner %s", Arrays.copyOf(formatArgs, formatArgs.length)), "java.lang.String.format(format, *args)");

                try {
                    FFmpegRunner.execute(new f.e.a.c() {
                        // Called when the command ends; a returnCode of 0 counts as success and
                        // any other value as failure.
                        public void a(long executionId, int returnCode) {
                            if (returnCode == 0) {
                                // The scan is best effort: any exception while building or sending
                                // the broadcast is printed, and the success callbacks still run.
                                if (saveToGallery) {
                                    String path = outputLocation.getPath();
                                    Intrinsics.checkNotNullExpressionValue(path, "outputLocation.path");

                                    Context context = AudioCutter.this.context;
                                    Intrinsics.checkNotNullParameter(path, "path");
                                    Intrinsics.checkNotNullParameter(context, "context");
                                    File scannedFile = new File(path);

                                    // Ask the media scanner to index the new file.
                                    try {
                                        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                        Uri contentUri = Uri.fromFile(scannedFile);
                                        scanIntent.setData(contentUri);
                                        context.sendBroadcast(scanIntent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // The callback is read again before each use and skipped when
                                // null, so clearing it silences the result.
                                EncodeCallback resultCallback = AudioCutter.this.callback;
                                if (resultCallback != null) {
                                    resultCallback.onSaved(outputLocation, "audio");
                                }

                                resultCallback = AudioCutter.this.callback;
                                if (resultCallback != null) {
                                    resultCallback.onFinish();
                                }
                            } else {
                                // A failed run may leave a partial output file, so it is removed
                                // before the error is reported.
                                if (outputLocation.exists()) {
                                    outputLocation.delete();
                                }

                                EncodeCallback failureCallback = AudioCutter.this.callback;
                                if (failureCallback != null) {
                                    IOException error = new IOException("");
                                    failureCallback.onError(error);
                                }

                                failureCallback = AudioCutter.this.callback;
                                if (failureCallback != null) {
                                    failureCallback.onFinish();
                                }
                            }
                        }
                    }, commandToExecute);
                } catch (Exception e) {
                    // Exceptions thrown while starting the command are reported like a failed run,
                    // but no output file is deleted.
                    EncodeCallback failureCallback = AudioCutter.this.callback;
                    if (failureCallback != null) {
                        failureCallback.onError(e);
                    }

                    failureCallback = AudioCutter.this.callback;
                    if (failureCallback != null) {
                        failureCallback.onFinish();
                    }
                }

                // Returning here means the not-found error below runs only for a null or missing
                // input.
                return;
            }
        }

        EncodeCallback errorCallback = this.callback;
        Intrinsics.checkNotNull(errorCallback);
        IOException error = new IOException("File not exists");

        errorCallback.onError(error);
    }

    /**
     * Keeps the context for the media-scan broadcast; the other fields keep their defaults until
     * the caller sets them.
     */
    public AudioCutter(Context context, boolean saveToGallery) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.saveToGallery = saveToGallery;
        this.folder = "";
        this.fileName = "";
    }
}
