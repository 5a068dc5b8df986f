package app.video.base.media;

/** app.media.MediaRepository under the name this package's callers use. */
public final class MediaRepository extends app.media.MediaRepository {
    public static MediaRepository instance;
}
