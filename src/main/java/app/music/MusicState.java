/*
 * Holds a track's name, path, playing and visible flags and a millisecond string, with value
 * equality and hashing over all five fields.
 */
package app.music;

import kotlin.jvm.internal.Intrinsics;

public final class MusicState {

    public String name;
    public String path;
    public boolean playing;
    public boolean visible;
    public String milliSecond;

    /**
     * The id argument is stored as name.
     */
    public MusicState(String id, String path, boolean playing, boolean visible, String milliSecond) {
        this.name = id;
        this.path = path;
        this.playing = playing;
        this.visible = visible;
        this.milliSecond = milliSecond;
    }


    /**
     * Compares name, path, playing, visible and milliSecond in that order; Intrinsics.areEqual
     * treats two nulls as equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof MusicState)) {
            return false;
        } else {
            MusicState it = (MusicState) o;
            if (!Intrinsics.areEqual(this.name, it.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.path, it.path)) {
                return false;
            } else if (this.playing != it.playing) {
                return false;
            } else if (this.visible != it.visible) {
                return false;
            } else {
                return Intrinsics.areEqual(this.milliSecond, it.milliSecond);
            }
        }
    }

    /**
     * Combines the same fields as equals with multiplier 31; null strings count as 0 and flags as
     * 1 or 0. For example, null name and path, playing true, visible false and a null milliSecond
     * give 961.
     */
    public int hashCode() {
        int result = (name != null ? name.hashCode() : 0);
        result = result * 31 + (path != null ? path.hashCode() : 0);
        int flag = playing ? 1 : 0;
        result = result * 31 + flag;
        flag = visible ? 1 : 0;
        result = result * 31 + flag;
        result = result * 31 + (milliSecond != null ? milliSecond.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "MusicOff(name=" + name + ", path=" + path + ", isPlaying=" + playing + ", isVisiable=" + visible + ", miliSecond=" + milliSecond + ")";
    }
}
