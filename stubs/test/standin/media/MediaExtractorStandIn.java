/*
 * Tracks are added only the first time a data source is seen, one per ffprobe stream, each with
 * the file's whole duration and an empty sample array; any stream that is not video becomes an
 * audio format.
 */
package standin.media;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the phone's MediaExtractor on real files: its tracks and their formats are the
 * streams Debian's ffprobe finds (no samples are read). Other data sources keep Robolectric's own
 * behaviour.
 */
@Implements(MediaExtractor.class)
public class MediaExtractorStandIn extends ShadowMediaExtractor {
    static final Set<DataSource> described = Collections.synchronizedSet(new HashSet<>());

    @Implementation
    @Override
    protected void setDataSource(String path) {
        describe(DataSource.toDataSource(path), path);
        super.setDataSource(path);
    }

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        describe(DataSource.toDataSource(context, uri, headers), Probe.pathOf(uri));
        super.setDataSource(context, uri, headers);
    }

    private static void describe(DataSource source, String path) {
        Probe probe = Probe.of(path);
        if (probe == null || !described.add(source)) return;
        for (JSONObject stream : probe.streams) {
            String mime = Probe.mimeOf(stream.optString("codec_name"));
            MediaFormat format;
            if (stream.optString("codec_type").equals("video")) {
                format = MediaFormat.createVideoFormat(mime, stream.optInt("width"), stream.optInt("height"));
            } else {
                format = MediaFormat.createAudioFormat(mime, stream.optInt("sample_rate"), stream.optInt("channels"));
            }
            format.setLong(MediaFormat.KEY_DURATION, probe.durationMs * 1000);
            addTrack(source, format, new byte[0]);
        }
    }
}
