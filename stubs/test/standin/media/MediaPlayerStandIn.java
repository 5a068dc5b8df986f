package standin.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the phone's MediaPlayer on real files: the duration is the file's own (Debian's
 * ffprobe); preparing, start, pause, seek, the playback clock and completion are Robolectric's
 * ShadowMediaPlayer, which runs them on the looper's clock.
 */
@Implements(MediaPlayer.class)
public class MediaPlayerStandIn extends ShadowMediaPlayer {

    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        describe(DataSource.toDataSource(path), path);
        super.setDataSource(path);
    }

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri) throws IOException {
        describe(DataSource.toDataSource(context, uri), Probe.pathOf(uri));
        super.setDataSource(context, uri);
    }

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        describe(DataSource.toDataSource(context, uri, headers), Probe.pathOf(uri));
        super.setDataSource(context, uri, headers);
    }

    private static void describe(DataSource source, String path) {
        Probe probe = Probe.of(path);
        if (probe != null && getMediaInfo(source) == null) {
            addMediaInfo(source, new MediaInfo((int) probe.durationMs, 0));
        }
    }
}
