package app.music.db;

/**
 * One row of the apiMusic table (the music catalogue). id, duration, isBuy, name, url, isVisible
 * (column isVisiable) and isDownloaded are stored; title, path and uri are the names the pickers
 * read them under (MusicDaoImpl fills them), and path later moves to the downloaded copy; playing
 * and downloaded are the pickers' row state.
 */
public class MusicEntity {
    public String id;
    public String duration;
    public boolean isBuy;
    public String name;
    public String url;
    public boolean isVisible;
    public boolean isDownloaded;

    public transient String title;
    public transient String path;
    public transient String uri;
    public transient boolean playing;
    public transient boolean downloaded;
    // selected in the slow-motion picker's search
    public transient boolean isSelected;
}
