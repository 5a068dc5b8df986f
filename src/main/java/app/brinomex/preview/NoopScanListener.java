/*
 * Supplies one shared media-scan completion callback that ignores its result, for callers that
 * only need a scan started.
 */
package app.brinomex.preview;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class NoopScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final NoopScanListener instance = new NoopScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
