package app.media;

public final class RepositoryProvider {
    public final MediaRepository repository;
    public static RepositoryProvider instance;
    public static final Companion Companion = new Companion(null);

    /**
     * marker is ignored, and repository may be null; the coroutines throw on null.
     */
    public RepositoryProvider(MediaRepository repository, d0.q.b.e marker) {
        this.repository = repository;
    }

    public static final class Companion {
        public Companion(d0.q.b.e marker) {
        }
    }
}
