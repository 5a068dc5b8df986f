package app.music.effect;

import android.content.Context;

import com.telmevel.androidvideoeditor.R;

/**
 * The cutter's video effects, in the order the effect list shows them; the first is no effect.
 */
public enum Effect {
    NONE("None", null),
    GRAY("Gray", "hue=s=0"),
    SEPIA("Sepia", "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131"),
    INVERT("Invert", "negate"),
    VIGNETTE("Vignette", "vignette");

    public final String title;
    public final int icon = R.drawable.ic_tool;
    // What the GPU filter does to each frame, as an ffmpeg video filter (null: nothing).
    public final String filter;

    Effect(String title, String filter) {
        this.title = title;
        this.filter = filter;
    }

    /** The GPU filter that draws the effect, for the player view and the composer. */
    public static f.g.a.b.a toGlFilter(Effect effect, Context context) {
        return new f.g.a.b.a(effect.filter);
    }
}
