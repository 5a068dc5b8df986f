package standin.gif;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * Puts the GIF decoder stand-ins in place for every Robolectric run (tests and the start), through
 * Robolectric's ShadowProvider service (META-INF/services); the library's package is instrumented
 * so that they can take its place.
 */
public class GifShadowProvider implements ShadowProvider {
    @Override
    public void reset(ClassTracker classTracker) {
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[]{"pl.droidsonroids.gif"};
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Arrays.asList(
                new AbstractMap.SimpleEntry<>("pl.droidsonroids.gif.GifInfoHandle", GifDecoderStandIn.class.getName()),
                new AbstractMap.SimpleEntry<>("pl.droidsonroids.gif.LibraryLoader", GifLibraryStandIn.class.getName()));
    }
}
