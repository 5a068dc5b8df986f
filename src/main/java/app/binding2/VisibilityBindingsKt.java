/*
 * Binding helpers that map a nullable Boolean onto a view's visibility. Each helper returns early
 * on null, so a value that is not yet set leaves the view as it was. Two of them hide with GONE
 * and one hides with INVISIBLE.
 */
package app.binding2;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class VisibilityBindingsKt {

    /**
     * TRUE gives VISIBLE and FALSE gives GONE; null leaves the current visibility
     * unchanged.
     */
    public static final void setVisibleOrGone(View view, Boolean visible) {
        Intrinsics.checkNotNullParameter(view, "view");

        int visibility;
        if(Intrinsics.areEqual(visible, Boolean.TRUE)) {
            visibility = View.VISIBLE;
        } else {
            // Anything other than TRUE or FALSE can only be null here, and it returns before
            // setVisibility is called.
            if(!Intrinsics.areEqual(visible, Boolean.FALSE))
                return;

            visibility = View.GONE;
        }

        view.setVisibility(visibility);
    }

    /**
     * FALSE gives INVISIBLE, which keeps the view's space; null changes nothing.
     */
    public static final void setVisibleOrInvisible(View view, Boolean visible) {
        Intrinsics.checkNotNullParameter(view, "view");

        int visibility;
        if(Intrinsics.areEqual(visible, Boolean.TRUE)) {
            visibility = View.VISIBLE;
        } else {
            // The null check sits here because the TRUE test above has already failed, so any
            // value that reaches this line is either FALSE or null.
            if(!Intrinsics.areEqual(visible, Boolean.FALSE))
                return;

            visibility = View.INVISIBLE;
        }

        view.setVisibility(visibility);
    }

    /**
     * Same mapping as setVisibleOrGone: TRUE gives VISIBLE, FALSE gives GONE, and null returns
     * without touching the view.
     */
    public static final void setVisibleOrGoneBinding(View view, Boolean visible) {
        Intrinsics.checkNotNullParameter(view, "view");

        int visibility;
        if(Intrinsics.areEqual(visible, Boolean.TRUE)) {
            visibility = View.VISIBLE;
        } else {
            if(!Intrinsics.areEqual(visible, Boolean.FALSE))
                return;

            visibility = View.GONE;
        }

        view.setVisibility(visibility);
    }
}
