package standin.ui;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for android-gif-drawable's native GIF decoder (GifInfoHandle; the library's decoding is
 * native code that the JVM can't load). A GIF file opens as a still placeholder of the size its
 * header gives: one frame, no animation, nothing drawn into the frame bitmap.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class GifDecoderStandIn {
    private static final AtomicLong handles = new AtomicLong();
    private static final Map<Long, int[]> sizes = new ConcurrentHashMap<>();

    @Implementation
    protected static long openFile(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            byte[] header = new byte[10];
            if (in.read(header) != header.length || header[0] != 'G' || header[1] != 'I' || header[2] != 'F') {
                throw new IOException("not a GIF: " + path);
            }
            // logical screen width and height, little-endian, after "GIF89a"
            int width = (header[6] & 0xff) | (header[7] & 0xff) << 8;
            int height = (header[8] & 0xff) | (header[9] & 0xff) << 8;
            long handle = handles.incrementAndGet();
            sizes.put(handle, new int[]{Math.max(width, 1), Math.max(height, 1)});
            return handle;
        }
    }

    @Implementation
    protected static int getWidth(long handle) {
        return sizes.getOrDefault(handle, new int[]{1, 1})[0];
    }

    @Implementation
    protected static int getHeight(long handle) {
        return sizes.getOrDefault(handle, new int[]{1, 1})[1];
    }

    @Implementation
    protected static int getNumberOfFrames(long handle) {
        return 1;
    }

    /** A still frame: no next frame is ever due. */
    @Implementation
    protected static long renderFrame(long handle, Bitmap frame) {
        return -1L;
    }

    @Implementation
    protected static void free(long handle) {
        sizes.remove(handle);
    }
}
