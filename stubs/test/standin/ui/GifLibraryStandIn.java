package standin.ui;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for android-gif-drawable's LibraryLoader: there is no native library to load. */
@Implements(className = "pl.droidsonroids.gif.LibraryLoader", isInAndroidSdk = false)
public class GifLibraryStandIn {
    @Implementation
    protected static void loadLibrary() {
    }
}
