package standin.ui;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import javax.annotation.Priority;

/**
 * Puts the stand-ins the screens' views need (gif-drawable's native decoder, the audio Visualizer)
 * in place for every Robolectric run (tests and the start), through Robolectric's ShadowProvider
 * service (META-INF/services). gif-drawable's package is instrumented so that its stand-ins can
 * take its place; the higher priority makes the Visualizer stand-in win over Robolectric's own.
 */
@Priority(1)
public class UiShadowProvider implements ShadowProvider {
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
                new AbstractMap.SimpleEntry<>("pl.droidsonroids.gif.LibraryLoader", GifLibraryStandIn.class.getName()),
                new AbstractMap.SimpleEntry<>("android.media.audiofx.Visualizer", VisualizerStandIn.class.getName()));
    }
}
