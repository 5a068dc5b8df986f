/*
 * Pairs a MediaRepository with the MediaFileLoader singleton. The request coroutines receive this
 * provider and null-check its repository before loading.
 */
package app.media;

import app.util.MediaFileLoader;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RepositoryProvider {
    public final MediaRepository repository;
    /** The loader the repository's coroutines list the media with. */
    public final MediaFileLoader mediaLoader = MediaFileLoader.INSTANCE;
    public static RepositoryProvider instance;
    public static final Companion Companion = new Companion(null);

    /**
     * The marker argument is ignored; only the repository is stored.
     */
    public RepositoryProvider(MediaRepository repository, DefaultConstructorMarker marker) {
        this.repository = repository;
    }

    public RepositoryProvider(MediaRepository repository) {
        // The public constructor passes a null marker to the constructor above.
        this(repository, null);
    }

    /**
     * The companion holds no state, and its constructor ignores the marker.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
