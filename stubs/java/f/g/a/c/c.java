package f.g.a.c;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Stand-in for the GPU video filter library's GL player view (GPUVideo-android GPUPlayerView),
 * which no registry serves: a GLSurfaceView that keeps the filter it is given and lets the player
 * draw the video on its surface without the filter.
 */
public class c extends GLSurfaceView {
    public Object glFilter;

    public c(Context context) {
        super(context);
    }

    public c(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public c setSimpleExoPlayer(SimpleExoPlayer player) {
        player.setVideoSurfaceView(this);
        return this;
    }

    public void setGlFilter(Object glFilter) {
        this.glFilter = glFilter;
    }
}
