/*
 * Holds a track id and title, plus a done flag that starts false.
 */
package app.music;

public class TrackInfo {
    public TrackInfo(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int id;
    public String title;
    public boolean done = false;
}
