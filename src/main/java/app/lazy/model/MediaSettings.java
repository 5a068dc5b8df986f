package app.lazy.model;

/**
 * Plain mutable holder. Every field is public and nothing is validated.
 */
public class MediaSettings {

    public String name;
    public String processedLabel;
    public boolean hasAudio;
    public boolean keepOriginalFormat;
    public String outputPath;

    /**
     * Leaves the strings null and both flags false until they are assigned.
     */
    public MediaSettings() {}

    public MediaSettings(String name, String processedLabel, boolean hasAudio, boolean keepOriginalFormat, String outputPath) {
        this.name = name;
        this.processedLabel = processedLabel;
        this.hasAudio = hasAudio;
        this.keepOriginalFormat = keepOriginalFormat;
        this.outputPath = outputPath;
    }
}
