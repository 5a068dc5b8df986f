package app.binding2;

import android.view.View;

import d0.q.b.g;

public final class VisibilityBindingsKt {

    /**
     * TRUE gives VISIBLE (0) and FALSE gives GONE (8); null leaves the current visibility
     * unchanged.
     */
    public static final void setVisibleOrGone(View view, Boolean visible) {
        g.f(view, "view");

        int visibility;
        if(g.b(visible, Boolean.TRUE)) {
            visibility = 0;
        } else {
            if(!g.b(visible, Boolean.FALSE))
                return;

            visibility = 8;
        }

        view.setVisibility(visibility);
    }

    /**
     * FALSE gives INVISIBLE (4), which keeps the view's space; null changes nothing.
     */
    public static final void setVisibleOrInvisible(View view, Boolean visible) {
        g.f(view, "view");

        int visibility;
        if(g.b(visible, Boolean.TRUE)) {
            visibility = 0;
        } else {
            if(!g.b(visible, Boolean.FALSE))
                return;

            visibility = 4;
        }

        view.setVisibility(visibility);
    }

    /**
     * Same mapping as setVisibleOrGone: TRUE becomes VISIBLE, FALSE becomes GONE, null is ignored.
     */
    public static final void setVisibleOrGoneBinding(View view, Boolean visible) {
        g.f(view, "view");

        int visibility;
        if(g.b(visible, Boolean.TRUE)) {
            visibility = 0;
        } else {
            if(!g.b(visible, Boolean.FALSE))
                return;

            visibility = 8;
        }

        view.setVisibility(visibility);
    }
}
