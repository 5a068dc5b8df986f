package f.i;

/**
 * Stand-in for PRDownloader's Progress: e is the bytes received so far, f the total bytes.
 */
public class g {
    public final long e;
    public final long f;

    public g(long currentBytes, long totalBytes) {
        this.e = currentBytes;
        this.f = totalBytes;
    }
}
