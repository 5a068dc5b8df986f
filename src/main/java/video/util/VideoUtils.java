/*
 * Static helpers for videos: reading a file's duration through MediaMetadataRetriever and asking
 * the system media scanner to index a file.
 */
package video.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class VideoUtils {
    /**
     * Returns the duration metadata parsed as a long, which Android reports in milliseconds.
     * Missing metadata throws NullPointerException at the null check, and a non-numeric value
     * throws NumberFormatException.
     */
    public static final long getDuration(String pathVideo) {
        Intrinsics.checkNotNullParameter(pathVideo, "pathVideo");
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        String extractMetadata;
        try {
            mediaMetadataRetriever.setDataSource(pathVideo);
            extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Throwable th) {
                // sneakyThrow's RuntimeException return type lets this line read as a throw, so
                // the compiler accepts the rethrow of any throwable without a throws clause.
                throw sneakyThrow(th);
            }
        }
        Intrinsics.checkNotNull(extractMetadata);
        return Long.parseLong(extractMetadata);
    }

    public static final void scanMedia(String path, Context context) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(context, "context");
        // The path is not checked for existence; the broadcast is sent either way.
        File file = new File(path);
        try {
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
        } catch (Exception e) {
            // Send failures are only printed, so callers never learn whether the scan was
            // requested.
            e.printStackTrace();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type erasure turns this cast into a no-op at run time, so the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
