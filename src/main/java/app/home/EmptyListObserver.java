/*
 * Shows or hides the home screen's empty placeholder from the observed list: a null or empty list
 * makes it visible, and a list with at least one item hides it.
 */
package app.home;

import android.view.View;
import android.widget.RelativeLayout;

import com.telmevel.androidvideoeditor.main_ui.home.HomeFragment;

import app.base.ViewIds;

import java.util.Collection;
import java.util.List;

import androidx.lifecycle.Observer;

public final class EmptyListObserver<T> implements Observer {
    public final HomeFragment fragment;

    public EmptyListObserver(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object value) {
        // The value must be a List or null; anything else fails this cast with ClassCastException.
        final Collection it = (List) value;
        final int visibility;
        final RelativeLayout relativeLayout;
        // the empty placeholder is shown only when there are no items
        if ((it != null && !it.isEmpty()) ? false : true) {
            // The view comes from the fragment's cache; if the lookup gives null, the change is
            // dropped and not applied later.
            relativeLayout = (RelativeLayout)fragment.findCachedView(ViewIds.rlEmpty);
            if (relativeLayout == null) {
                return;
            }
            visibility = View.VISIBLE;
        }
        else {
            relativeLayout = (RelativeLayout)fragment.findCachedView(ViewIds.rlEmpty);
            if (relativeLayout == null) {
                return;
            }
            // GONE: the placeholder takes no layout space while items exist.
            visibility = View.GONE;
        }
        relativeLayout.setVisibility(visibility);
    }
}
