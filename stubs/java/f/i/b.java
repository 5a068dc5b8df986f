package f.i;

/**
 * Stand-in for PRDownloader's OnDownloadListener: a() when the file is complete, b(error) when the
 * download failed.
 */
public interface b {
    void a();

    void b(a error);
}
