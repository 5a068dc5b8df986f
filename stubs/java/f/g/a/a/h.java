package f.g.a.a;

import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the GPU video filter library's MP4 composer (GPUVideo-android GPUMp4Composer),
 * which no registry serves. Callers only reach its worker executor (n_2, shut down to cancel) and
 * its listener type.
 */
public class h {
    public ExecutorService n_2;

    /** The composer's listener: a(progress 0..1), b() done, c(failure). */
    public interface a {
        void a(double progress);

        void b();

        void c(Exception exception);
    }
}
