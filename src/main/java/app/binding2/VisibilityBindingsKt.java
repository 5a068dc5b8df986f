package app.binding2;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class VisibilityBindingsKt {

    /**
     * TRUE gives VISIBLE (0) and FALSE gives GONE (8); null leaves the current visibility
     * unchanged.
     */
    public static final void setVisibleOrGone(View view, Boolean visible) {
        Intrinsics.checkNotNullParameter(view, "view");

        int visibility;
        if(Intrinsics.areEqual(visible, Boolean.TRUE)) {
            visibility = 0;
        } else {
            if(!Intrinsics.areEqual(visible, Boolean.FALSE))
                return;

            visibility = 8;
        }

        view.setVisibility(visibility);
    }

    /**
     * FALSE gives INVISIBLE (4), which keeps the view's space; null changes nothing.
     */
    public static final void setVisibleOrInvisible(View view, Boolean visible) {
        Intrinsics.checkNotNullParameter(view, "view");

        int visibility;
        if(Intrinsics.areEqual(visible, Boolean.TRUE)) {
            visibility = 0;
        } else {
            if(!Intrinsics.areEqual(visible, Boolean.FALSE))
                return;

            visibility = 4;
        }

        view.setVisibility(visibility);
    }

    /**
     * Same mapping as setVisibleOrGone: TRUE becomes VISIBLE, FALSE becomes GONE, null is ignored.
     */
    public static final void setVisibleOrGoneBinding(View view, Boolean visible) {
        Intrinsics.checkNotNullParameter(view, "view");

        int visibility;
        if(Intrinsics.areEqual(visible, Boolean.TRUE)) {
            visibility = 0;
        } else {
            if(!Intrinsics.areEqual(visible, Boolean.FALSE))
                return;

            visibility = 8;
        }

        view.setVisibility(visibility);
    }
}
