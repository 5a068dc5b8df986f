/*
 * Handles the return code of an encode for the session held in EncodeParams. On code 0 it asks the
 * media scanner to index the output, reports the file through onSaved with type "video_mute",
 * deletes the session's temp file, and calls onFinish. On any other code it deletes the output if
 * present, reports an IOException, and calls onFinish. The callback is read again from the session
 * before each call, and onFinish comes last on both paths.
 */
package app.encode;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.callback.EncodeCallback;

import java.io.File;
import java.io.IOException;

public final class EncodeProgressHandler implements f.e.a.c {
    public final EncodeParams session;
    public final File output;

    public EncodeProgressHandler(EncodeParams session, File output2) {
        this.session = session;
        this.output = output2;
    }

    @Override
    public final void a(long executionId, int returnCode) {
        if (returnCode == 0) {
            Log.e("XIO", "Encode completed successfully; playing video.");

            String path = output.getPath();
            Context context = session.context;

            // Ask the media scanner to index the new file
            File file = new File(path);
            // A failed broadcast is only printed, so the callbacks and the temp-file cleanup below
            // still run.
            try {
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(file));
                context.sendBroadcast(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

            EncodeCallback cb = session.callback;
            if (cb != null) {
                cb.onSaved(output, "video_mute");
            }

            File file2 = session.tempFile;
            if (file2 != null) {
                file2.delete();
            }

            EncodeCallback cb2 = session.callback;
            if (cb2 != null) {
                cb2.onFinish();
            }
        } else {
            // On failure, a partly written output is removed before the error is reported, so the
            // callback never sees a leftover file.
            if (output.exists()) {
                output.delete();
            }

            EncodeCallback cb = session.callback;
            if (cb != null) {
                cb.onError(new IOException(""));
            }

            EncodeCallback cb3 = session.callback;
            if (cb3 != null) {
                cb3.onFinish();
            }
        }
    }
}
