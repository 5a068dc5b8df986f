package standin.media;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import javax.annotation.Priority;

/**
 * Puts the media stand-in shadows in place of Robolectric's own for every Robolectric run (tests
 * and the start), through Robolectric's ShadowProvider service (META-INF/services). The higher
 * priority makes them win over the framework's shadows of the same classes.
 */
@Priority(1)
public class MediaShadowProvider implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        MediaExtractorStandIn.described.clear();
        MediaStoreProvider.scanned.clear();
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Arrays.asList(
                shadow("android.media.MediaMetadataRetriever", MediaMetadataRetrieverStandIn.class),
                shadow("android.media.MediaExtractor", MediaExtractorStandIn.class),
                shadow("android.media.MediaPlayer", MediaPlayerStandIn.class),
                shadow("android.media.MediaScannerConnection", MediaScannerConnectionStandIn.class));
    }

    private static Map.Entry<String, String> shadow(String className, Class<?> shadowClass) {
        return new AbstractMap.SimpleEntry<>(className, shadowClass.getName());
    }
}
