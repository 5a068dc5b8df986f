/*
 * Handles the events of an encode that writes two files, reporting to the ReverseEncodeCallback
 * held in an EncodeSessionState. onPrepare is reported to the listener as onCancel. onComplete
 * asks the media scanner to index both files and then calls onDone with both files and the tag
 * "cutout". onError deletes the files and calls onFailure. Both end paths then hand a task to
 * NavUtils.runDelayed that calls onReset on the listener, if one is set when the task runs.
 */
package app.encode;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.callback.ReverseEncodeCallback;
import app.io.Callback;

import extensions.NavUtils;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoEncodeListener implements Callback {
    public final EncodeSessionState session;
    public final File output1;
    public final File output2;

    public VideoEncodeListener(EncodeSessionState session, File output1, File output2) {
        this.session = session;
        this.output1 = output1;
        this.output2 = output2;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPrepare() {
        ReverseEncodeCallback cb = session.listener;
        if (cb != null) {
            cb.onCancel();
        }
    }

    @Override
    public void onFileReady(File output) {

    }

    @Override
    public void onComplete() {
        Log.e("XIO", "Encode completed successfully; playing video.");

        String path1 = output1.getPath();

        String path2 = output2.getPath();

        Context context = session.context;

        // Ask the media scanner to index both new files
        File file1 = new File(path1);
        File file2 = new File(path2);
        // Two intents are sent, one per file, because setData holds a single URI. A thrown
        // exception is only printed, so onDone is still delivered.
        try {
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            Uri uri1 = Uri.fromFile(file1);
            Uri uri2 = Uri.fromFile(file2);
            intent.setData(uri1);
            context.sendBroadcast(intent);
            Intent intent2 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent2.setData(uri2);
            context.sendBroadcast(intent2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ReverseEncodeCallback cb = session.listener;
        if (cb != null) {
            cb.onDone(output1, output2, "cutout");
        }

        // Schedules the onReset call through NavUtils.runDelayed, after onDone has already been
        // delivered.
        NavUtils.runDelayed(this, new PlayFinishTask(), 0L, 2);
    }

    @Override
    public void onError(Exception exception) {
        // Files are deleted only as a pair: both must exist, otherwise neither is removed.
        if ((output1.exists()) && (output2.exists())) {
            output1.delete();
            output2.delete();
        }

        ReverseEncodeCallback cb = session.listener;
        if (cb != null) {
            cb.onFailure(new IOException(""));
        }

        NavUtils.runDelayed(this, new DeleteFinishTask(), 0L, 2);
    }

    /**
     * Deferred task that reads the session's listener when it runs and calls onReset on it. It
     * returns Unit when a listener exists and null otherwise.
     */
    public final class PlayFinishTask extends Lambda<Object> implements Function0<Object> {

        public PlayFinishTask() {
            super(0);
        }

        @Override
        public final Object invoke() {
            ReverseEncodeCallback cb = session.listener;
            if (cb != null) {
                cb.onReset();
                return Unit.INSTANCE;
            }
            return null;
        }
    }

    /**
     * Same behaviour as PlayFinishTask, scheduled from onError instead of onComplete.
     */
    private final class DeleteFinishTask extends Lambda<Object> implements Function0<Object> {

        public DeleteFinishTask() {
            super(0);
        }

        @Override
        public final Object invoke() {
            ReverseEncodeCallback cb = session.listener;
            if (cb != null) {
                cb.onReset();
                return Unit.INSTANCE;
            }
            return null;
        }
    }
}
