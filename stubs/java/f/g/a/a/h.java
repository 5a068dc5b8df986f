package f.g.a.a;

import com.arthenica.mobileffmpeg.Config;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the GPU video filter library's MP4 composer (GPUVideo-android GPUMp4Composer),
 * which no registry serves: start() writes the source through the filter (f.g.a.b.a, applied with
 * ffmpeg) into the destination on its worker executor n_2, which callers shut down to cancel.
 */
public class h {
    private static final AtomicLong executionIds = new AtomicLong(5000);

    public ExecutorService n_2;
    private final String source;
    private final String destination;
    private f.g.a.b.a filter;
    private a listener;

    public h(String source, String destination) {
        this.source = source;
        this.destination = destination;
    }

    public h filter(Object filter) {
        this.filter = (f.g.a.b.a) filter;
        return this;
    }

    public h listener(a listener) {
        this.listener = listener;
        return this;
    }

    public h start() {
        if (n_2 == null) {
            n_2 = Executors.newSingleThreadExecutor();
        }
        n_2.execute(() -> {
            String vf = filter != null && filter.ffmpegFilter != null ? " -vf " + filter.ffmpegFilter : "";
            String command = "-hide_banner -i '" + source + "'" + vf + " -vcodec libx264 -acodec copy -preset ultrafast '" + destination + "' -y";
            listener.a(0.0);
            int rc = Config.nativeFFmpegExecute(executionIds.incrementAndGet(), f.e.a.d.parseArguments(command));
            if (rc == 0) {
                listener.a(1.0);
                listener.b();
            } else {
                listener.c(new RuntimeException("ffmpeg returned " + rc + " for " + command));
            }
        });
        return this;
    }

    /** The composer's listener: a(progress 0..1), b() done, c(failure). */
    public interface a {
        void a(double progress);

        void b();

        void c(Exception exception);
    }
}
