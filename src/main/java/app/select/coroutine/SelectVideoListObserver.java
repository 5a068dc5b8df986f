/*
 * Reacts to a newly loaded video list for the select screen. It marks loading as done and shows
 * the empty-state layout when the list has no items. Otherwise it hides that layout, shows the
 * root layout, rebuilds the fragment's allVideos list and launches a coroutine to continue the
 * update.
 */
package app.select.coroutine;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telmevel.androidvideoeditor.main_ui.selects.SelectVideoTypeOneFragment;

import app.media.VideoItem;



import java.util.List;

import androidx.lifecycle.Observer;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class SelectVideoListObserver<T> implements Observer<T> {
    public final SelectVideoTypeOneFragment fragment;

    public SelectVideoListObserver(SelectVideoTypeOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T t) {
        List list = (List) t;
        // A null list is ignored and leaves every flag and view as it was.
        if (list != null) {
            SelectVideoTypeOneFragment.viewModelOf(this.fragment).loaded.setValue(Boolean.TRUE);
            // For an empty list, loaded is first set to true through viewModelOf and then to false
            // through getVideoViewModel(). The root layout's visibility is left unchanged.
            if (list.isEmpty()) {
                ViewGroup constraintLayout = SelectVideoTypeOneFragment.getBinding(this.fragment).clEmpty;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clEmpty");
                constraintLayout.setVisibility(View.VISIBLE);
                this.fragment.getVideoViewModel().loaded.setValue(Boolean.FALSE);
                return;
            }
            ViewGroup constraintLayout2 = SelectVideoTypeOneFragment.getBinding(this.fragment).clEmpty;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.clEmpty");
            constraintLayout2.setVisibility(View.GONE);
            CoordinatorLayout coordinatorLayout = SelectVideoTypeOneFragment.getBinding(this.fragment).clRoot;
            Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.clRoot");
            coordinatorLayout.setVisibility(View.VISIBLE);
            // allVideos is cleared and refilled in order: first one entry built with null and zero
            // fields, then every loaded item. Loaded item i therefore sits at index i + 1; for
            // example, the first loaded video is at index 1.
            this.fragment.allVideos.clear();
            this.fragment.allVideos.add(0, new VideoItem(null, null, null, null, null, 0L, 0L, null, null, 511));
            this.fragment.allVideos.addAll(list);
            // The follow-up runs in a GlobalScope coroutine with the default start. It is not tied
            // to the fragment's lifecycle and is not awaited here.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectVideoDelayCoroutine(this, null));
        }
    }
}
