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
import java.util.ArrayList;
import java.util.List;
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
    // the video's key frame times in seconds, read once per data source
    private List<Double> keyFrames;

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
        this.keyFrames = null;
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
        return frameAt(timeUs, option, -1, -1);
    }

    @Implementation
    @Override
    protected Bitmap getScaledFrameAtTime(long timeUs, int option, int dstWidth, int dstHeight) {
        if (probe == null) return super.getScaledFrameAtTime(timeUs, option, dstWidth, dstHeight);
        return frameAt(timeUs, option, dstWidth, dstHeight);
    }

    /**
     * The picture at the time (first frame for a negative time), decoded by ffmpeg into a PNG. As on
     * the phone, OPTION_CLOSEST gives the frame at the time and the sync options the key frame before,
     * after or nearest to it, so a time past the last frame still gives one.
     */
    private Bitmap frameAt(long timeUs, int option, int width, int height) {
        if (probe.video == null) return null;
        File png;
        try {
            png = File.createTempFile("frame", ".png");
        } catch (IOException e) {
            return null;
        }
        try {
            double time = Math.max(0L, timeUs) / 1_000_000.0;
            if (option != MediaMetadataRetriever.OPTION_CLOSEST) time = syncTime(time, option);
            String seconds = String.format(Locale.US, "%.6f", time);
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

    /** Where ffmpeg's exact seek finds the key frame that the sync option picks for the time. */
    private double syncTime(double time, int option) {
        if (keyFrames == null) {
            keyFrames = new ArrayList<>();
            String packets = Probe.run("ffprobe", "-v", "error", "-select_streams", String.valueOf(probe.video.optInt("index")),
                    "-show_entries", "packet=pts_time,flags", "-of", "csv=p=0", path);
            for (String line : packets == null ? new String[0] : packets.split("\n")) {
                String[] fields = line.trim().split(",");
                if (fields.length > 1 && fields[1].startsWith("K") && !fields[0].equals("N/A")) {
                    keyFrames.add(Double.parseDouble(fields[0]));
                }
            }
        }
        double before = -1;
        double after = -1;
        for (double key : keyFrames) {
            if (key <= time && key > before) before = key;
            if (key > time && (after < 0 || key < after)) after = key;
        }
        double key = before;
        if (before < 0 || after >= 0 && (option == MediaMetadataRetriever.OPTION_NEXT_SYNC
                || option == MediaMetadataRetriever.OPTION_CLOSEST_SYNC && after - time < time - before)) {
            key = after;
        }
        // a little before its timestamp, which ffprobe prints rounded
        return key < 0 ? time : Math.max(0, key - 0.0005);
    }
}
