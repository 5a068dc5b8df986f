package f.g.a.b;

/**
 * Stand-in for the GPU video filter library's GlFilter (GPUVideo-android), which no registry
 * serves: it carries what the filter does to each frame as an ffmpeg video filter (null: nothing),
 * which the composer stand-in applies.
 */
public class a {
    public final String ffmpegFilter;

    public a(String ffmpegFilter) {
        this.ffmpegFilter = ffmpegFilter;
    }
}
