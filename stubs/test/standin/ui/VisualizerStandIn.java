package standin.ui;

import android.media.audiofx.Visualizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVisualizer;

/**
 * The phone's audio Visualizer: Robolectric's own shadow, plus the capture size range a phone
 * reports (Robolectric leaves that native call unanswered).
 */
@Implements(Visualizer.class)
public class VisualizerStandIn extends ShadowVisualizer {
    @Implementation
    protected static int[] getCaptureSizeRange() {
        return new int[]{128, 1024};
    }
}
