package f.i;

/**
 * Stand-in for PRDownloader's pause/cancel listener: a() is its only callback.
 */
public interface e {
    void a();
}
