package com.arthenica.mobileffmpeg;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for mobile-ffmpeg's Config (the library is not served by any registry): runs Debian's
 * ffmpeg / ffprobe programs on the arguments the app gives, and keeps the output of the last
 * command. The return code is the program's own (255 when cancelled, as ffmpeg exits on SIGTERM).
 */
public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;
    public static final String TAG = "mobile-ffmpeg";

    private static final Map<Long, Process> running = new ConcurrentHashMap<>();
    private static volatile String lastCommandOutput = "";

    /** Runs ffmpeg with the arguments (no program name) and waits for it; returns its exit code. */
    public static int nativeFFmpegExecute(long executionId, String[] arguments) {
        return run("ffmpeg", arguments, executionId, true);
    }

    /** Stops every running ffmpeg. */
    public static void nativeFFmpegCancel() {
        for (Process process : running.values()) {
            process.destroy();
        }
    }

    /** Runs ffprobe with the arguments and waits for it; its standard output becomes the last output. */
    public static int nativeFFprobeExecute(String[] arguments) {
        return run("ffprobe", arguments, 0L, false);
    }

    public static String getNativeLastCommandOutput() {
        return lastCommandOutput;
    }

    private static int run(String program, String[] arguments, long executionId, boolean mergeErrors) {
        List<String> command = new ArrayList<>();
        command.add(program);
        command.addAll(Arrays.asList(arguments));
        ProcessBuilder builder = new ProcessBuilder(command)
                .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                .redirectErrorStream(mergeErrors);
        Process process;
        try {
            process = builder.start();
        } catch (IOException e) {
            lastCommandOutput = String.valueOf(e.getMessage());
            Log.e(TAG, program + " could not start", e);
            return 1;
        }
        if (mergeErrors) {
            running.put(executionId, process);
        }
        // ffprobe's errors are read beside its output so that neither pipe can fill up and block it
        CompletableFuture<String> errors = mergeErrors ? CompletableFuture.completedFuture("")
                : CompletableFuture.supplyAsync(() -> readAll(process.getErrorStream()));
        try {
            String output = readAll(process.getInputStream());
            int rc = process.waitFor();
            lastCommandOutput = rc == 0 ? output : output + errors.join();
            Log.d(TAG, String.join(" ", command) + "\n" + lastCommandOutput + "\nreturn code " + rc);
            return rc;
        } catch (InterruptedException e) {
            process.destroy();
            lastCommandOutput = String.valueOf(e.getMessage());
            return RETURN_CODE_CANCEL;
        } finally {
            running.remove(executionId);
        }
    }

    private static String readAll(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException ignored) {
            // the process was stopped: what was read so far is its output
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
