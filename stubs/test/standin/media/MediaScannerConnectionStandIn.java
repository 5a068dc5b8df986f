package standin.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/**
 * Stand-in for the phone's media scanner: scanFile adds each file to the MediaStore stand-in and,
 * as on the phone, calls the listener back from another thread with the file's content URI.
 */
@Implements(MediaScannerConnection.class)
public class MediaScannerConnectionStandIn extends ShadowMediaScannerConnection {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, callback);
        if (paths == null) return;
        Uri[] uris = new Uri[paths.length];
        for (int i = 0; i < paths.length; i++) {
            uris[i] = MediaStoreProvider.add(paths[i]);
        }
        if (callback == null) return;
        new Thread(() -> {
            for (int i = 0; i < paths.length; i++) {
                callback.onScanCompleted(paths[i], uris[i]);
            }
        }, "MediaScannerConnection").start();
    }
}
