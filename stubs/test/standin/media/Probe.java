/*
 * Runs ffprobe on a media file and keeps its duration, bit rate and first video and audio streams,
 * leaving out attached cover pictures; results are cached under path, size and modification time,
 * so a changed file is probed again.
 */
package standin.media;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the phone's media stand-ins: what Debian's ffprobe reads from a media file (duration,
 * streams, size, rotation). Answers are kept per file path, size and modification time.
 */
final class Probe {
    private static final Map<String, Probe> cache = new ConcurrentHashMap<>();

    final long durationMs;
    final long bitRate;
    final JSONObject video;
    final JSONObject audio;
    final List<JSONObject> streams;

    private Probe(JSONObject json) {
        JSONObject format = json.optJSONObject("format");
        durationMs = format == null ? 0L : Math.round(format.optDouble("duration", 0) * 1000);
        bitRate = format == null ? 0L : format.optLong("bit_rate", 0L);
        streams = new ArrayList<>();
        JSONArray array = json.optJSONArray("streams");
        JSONObject firstVideo = null;
        JSONObject firstAudio = null;
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject stream = array.optJSONObject(i);
            String type = stream.optString("codec_type");
            // a cover picture is not a video stream
            boolean picture = stream.optJSONObject("disposition") != null
                    && stream.optJSONObject("disposition").optInt("attached_pic") == 1;
            if (type.equals("video") && !picture) {
                if (firstVideo == null) firstVideo = stream;
            } else if (type.equals("audio")) {
                if (firstAudio == null) firstAudio = stream;
            } else {
                continue;
            }
            streams.add(stream);
        }
        video = firstVideo;
        audio = firstAudio;
    }

    /** The probe of a media file, or null when the path is no readable media file. */
    static Probe of(String path) {
        if (path == null) return null;
        File file = new File(path);
        if (!file.isFile()) return null;
        String key = file.getAbsolutePath() + '|' + file.length() + '|' + file.lastModified();
        Probe probe = cache.get(key);
        if (probe == null) {
            String json = run("ffprobe", "-v", "error", "-print_format", "json", "-show_format", "-show_streams", file.getAbsolutePath());
            if (json == null) return null;
            try {
                probe = new Probe(new JSONObject(json));
            } catch (Exception e) {
                return null;
            }
            if (probe.streams.isEmpty()) return null;
            cache.put(key, probe);
        }
        return probe;
    }

    int width() {
        return video == null ? 0 : video.optInt("width");
    }

    int height() {
        return video == null ? 0 : video.optInt("height");
    }

    /** Clockwise degrees the picture is shown turned by, as Android reports them (0, 90, 180, 270). */
    int rotation() {
        if (video == null) return 0;
        JSONObject tags = video.optJSONObject("tags");
        if (tags != null && tags.has("rotate")) return ((tags.optInt("rotate") % 360) + 360) % 360;
        JSONArray sideData = video.optJSONArray("side_data_list");
        for (int i = 0; sideData != null && i < sideData.length(); i++) {
            JSONObject item = sideData.optJSONObject(i);
            if (item != null && item.has("rotation")) {
                // the display matrix counts counter-clockwise
                return ((-item.optInt("rotation") % 360) + 360) % 360;
            }
        }
        return 0;
    }

    String videoMime() {
        return video == null ? null : mimeOf(video.optString("codec_name"));
    }

    /** The MIME type Android gives a stream of this codec. */
    static String mimeOf(String codec) {
        switch (codec) {
            case "h264": return "video/avc";
            case "hevc": return "video/hevc";
            case "mpeg4": return "video/mp4v-es";
            case "h263": return "video/3gpp";
            case "vp8": return "video/x-vnd.on2.vp8";
            case "vp9": return "video/x-vnd.on2.vp9";
            case "av1": return "video/av01";
            case "mpeg2video": return "video/mpeg2";
            case "aac": return "audio/mp4a-latm";
            case "mp3": return "audio/mpeg";
            case "opus": return "audio/opus";
            case "vorbis": return "audio/vorbis";
            case "flac": return "audio/flac";
            case "amr_nb": return "audio/3gpp";
            case "amr_wb": return "audio/amr-wb";
            case "ac3": return "audio/ac3";
            default: return codec.startsWith("pcm_") ? "audio/raw" : "application/octet-stream";
        }
    }

    /** Runs a program and returns its standard output, or null when it fails. */
    static String run(String... command) {
        try {
            Process process = new ProcessBuilder(command)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start();
            String output = readAll(process.getInputStream());
            return process.waitFor() == 0 ? output : null;
        } catch (IOException | InterruptedException e) {
            return null;
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The file a data source names: a path, a file:// URI or a content://media URI of the MediaStore stand-in. */
    static String pathOf(android.net.Uri uri) {
        if (uri == null) return null;
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return uri.getPath();
        if ("content".equals(uri.getScheme()) && "media".equals(uri.getAuthority())) return MediaStoreProvider.pathOf(uri);
        return null;
    }
}
