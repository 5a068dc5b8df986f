package editor.rangeslider.model;

/**
 * One marked time range of MarkerView: start and end in ms, and the alpha it was added with.
 */
public final class Marker {
    public final long startTime;
    public final long endTime;
    public final float alpha;

    public Marker(long startTime, long endTime, float alpha) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.alpha = alpha;
    }
}
