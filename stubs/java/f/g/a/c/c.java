package f.g.a.c;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * Stand-in for the GPU video filter library's GL player view (GPUVideo-android GPUPlayerView),
 * which no registry serves: a plain GLSurfaceView that keeps the filter it is given and renders
 * nothing of its own.
 */
public class c extends GLSurfaceView {
    public Object glFilter;

    public c(Context context) {
        super(context);
    }

    public c(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGlFilter(Object glFilter) {
        this.glFilter = glFilter;
    }
}
