/*
 * Observes the studio video list and passes each new value to the fragment's empty-state update
 * with type VIDEO.
 */
package app.alrolio;

import app.util.MediaType;

import com.telmevel.androidvideoeditor.main_ui.my_studio.AlroLioFragment;

import java.util.List;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class VideoListObserver<T> implements Observer {
    public final AlroLioFragment fragment;

    public VideoListObserver(final AlroLioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object value) {
        final List list = (List) value;
        final AlroLioFragment fragment = this.fragment;
        // Acts only when isEmpty is exactly TRUE, the video mode; Mp3ListObserver covers FALSE, so
        // only one list drives the screen at a time.
        if (Intrinsics.areEqual(AlroLioFragment.getViewModelOf(fragment).isEmpty.getValue(), Boolean.TRUE)) {
            final AlroLioFragment fragment2 = this.fragment;
            // A null list emission throws here instead of reaching updateEmptyState.
            Intrinsics.checkNotNullExpressionValue(list, "it");
            AlroLioFragment.updateEmptyState(fragment2, list, MediaType.VIDEO);
        }
    }
}
