package f.i.n;

/**
 * Stand-in for PRDownloader's DownloadRequestBuilder: the url to fetch and the folder and file
 * name to save it as.
 */
public class d {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public d(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
