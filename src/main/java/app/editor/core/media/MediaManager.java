package app.editor.core.media;

/** app.media.MediaRepository under the name this package's callers use. */
public final class MediaManager extends app.media.MediaRepository {
    public static MediaManager instance;
}
