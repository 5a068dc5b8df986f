/*
 * Mutable holder for a video's pixel dimensions and codec string, left unset by default.
 */
package app.lazy.model;

public class VideoMetadata {

    public int width;
    public int height;

    public String codec;

    public VideoMetadata() {}
}
