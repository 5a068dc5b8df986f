/*
 * Plain settings record for a media item that is filled either field by field through the empty
 * constructor or all at once through the full constructor.
 */
package app.lazy.model;

public class MediaSettings {

    public String name;
    public String label;
    public boolean hasAudio;
    public boolean keepOriginal;
    public String outputPath;

    public MediaSettings() {}

    /**
     * The processedLabel argument is stored in label, which getPath later returns, so the two
     * always give the same string.
     */
    public MediaSettings(String name, String processedLabel, boolean hasAudio, boolean keepOriginalFormat, String outputPath) {
        this.name = name;
        this.label = processedLabel;
        this.hasAudio = hasAudio;
        this.keepOriginal = keepOriginalFormat;
        this.outputPath = outputPath;
    }

    /** label is the file's path. */
    public String getPath() {
        return label;
    }
}
