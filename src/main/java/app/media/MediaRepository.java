/*
 * Class whose only member is a public, writable static field of its own type.
 */
package app.media;

public class MediaRepository {
    public static MediaRepository instance;
}
