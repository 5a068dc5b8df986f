package f.o.a;

/**
 * Stand-in for the unidentified speed-segment value class that the slow-motion editor keeps in a
 * TreeSet: e is the start, f the end (ms) and g_2 the playback speed; ordered by start.
 */
public class a implements Comparable<a> {
    public long e;
    public long f;
    public float g_2;

    @Override
    public int compareTo(a other) {
        return Long.compare(e, other.e);
    }
}
