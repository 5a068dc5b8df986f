package f.i;

/**
 * Stand-in for PRDownloader's Error (no registry serves PRDownloader): why a download failed.
 */
public class a {
    public final Exception cause;

    public a(Exception cause) {
        this.cause = cause;
    }
}
