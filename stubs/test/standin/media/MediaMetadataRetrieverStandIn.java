package standin.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the phone's MediaMetadataRetriever on real files: the metadata comes from Debian's
 * ffprobe and the frames from ffmpeg. Data sources that are no file on disk keep Robolectric's own
 * behaviour (what a test registered with ShadowMediaMetadataRetriever).
 */
@Implements(MediaMetadataRetriever.class)
public class MediaMetadataRetrieverStandIn extends ShadowMediaMetadataRetriever {
    private String path;
    private Probe probe;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        if (!useFile(path)) super.setDataSource(path);
    }

    @Implementation
    @Override
    protected void setDataSource(String path, Map<String, String> headers) {
        if (!useFile(path)) super.setDataSource(path, headers);
    }

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri) {
        if (!useFile(Probe.pathOf(uri))) super.setDataSource(context, uri);
    }

    private boolean useFile(String path) {
        this.path = null;
        this.probe = null;
        if (path == null || !new File(path).isFile()) return false;
        probe = Probe.of(path);
        if (probe == null) {
            // as on the phone: a file that is no media can't be a data source
            throw new IllegalArgumentException("setDataSource failed: status = 0x80000000");
        }
        this.path = path;
        return true;
    }

    @Implementation
    @Override
    protected String extractMetadata(int keyCode) {
        if (probe == null) return super.extractMetadata(keyCode);
        boolean video = probe.video != null;
        switch (keyCode) {
            case MediaMetadataRetriever.METADATA_KEY_DURATION:
                return String.valueOf(probe.durationMs);
            case MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO:
                return probe.audio != null ? "yes" : null;
            case MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO:
                return video ? "yes" : null;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
                return video ? String.valueOf(probe.width()) : null;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
                return video ? String.valueOf(probe.height()) : null;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION:
                return video ? String.valueOf(probe.rotation()) : null;
            case MediaMetadataRetriever.METADATA_KEY_BITRATE:
                return probe.bitRate > 0 ? String.valueOf(probe.bitRate) : null;
            case MediaMetadataRetriever.METADATA_KEY_MIMETYPE:
                return MediaStoreProvider.mimeTypeOf(new File(path));
            default:
                return null;
        }
    }

    @Implementation
    @Override
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        if (probe == null) return super.getFrameAtTime(timeUs, option);
        return frameAt(timeUs, -1, -1);
    }

    @Implementation
    @Override
    protected Bitmap getScaledFrameAtTime(long timeUs, int option, int dstWidth, int dstHeight) {
        if (probe == null) return super.getScaledFrameAtTime(timeUs, option, dstWidth, dstHeight);
        return frameAt(timeUs, dstWidth, dstHeight);
    }

    /** The picture at the time (first frame for a negative time), decoded by ffmpeg into a PNG. */
    private Bitmap frameAt(long timeUs, int width, int height) {
        if (probe.video == null) return null;
        File png;
        try {
            png = File.createTempFile("frame", ".png");
        } catch (IOException e) {
            return null;
        }
        try {
            String seconds = String.format(Locale.US, "%.6f", Math.max(0L, timeUs) / 1_000_000.0);
            String scale = width > 0 && height > 0 ? "scale=" + width + ":" + height : "null";
            if (Probe.run("ffmpeg", "-v", "error", "-ss", seconds, "-i", path, "-frames:v", "1", "-vf", scale,
                    "-f", "image2", "-c:v", "png", "-y", png.getAbsolutePath()) == null || png.length() == 0) {
                return null;
            }
            return BitmapFactory.decodeFile(png.getAbsolutePath());
        } finally {
            png.delete();
        }
    }
}
