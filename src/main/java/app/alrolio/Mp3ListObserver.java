/*
 * Observes the studio MP3 list and refreshes the fragment's empty state with it, but only while
 * the view model's isEmpty flag is FALSE, the value that AlroLioClickHandler also maps to MP3.
 */
package app.alrolio;

import app.util.MediaType;

import com.telmevel.androidvideoeditor.main_ui.my_studio.AlroLioFragment;

import java.util.List;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class Mp3ListObserver<T> implements Observer {
    public final AlroLioFragment fragment;

    public Mp3ListObserver(final AlroLioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object value) {
        final List list = (List) value;
        final AlroLioFragment fragment = this.fragment;
        // A TRUE or null flag skips the update, so changes to the audio list leave the screen
        // alone while video is selected.
        if (Intrinsics.areEqual(AlroLioFragment.getViewModelOf(fragment).isEmpty.getValue(), Boolean.FALSE)) {
            final AlroLioFragment fragment2 = this.fragment;
            Intrinsics.checkNotNullExpressionValue(list, "it");
            AlroLioFragment.updateEmptyState(fragment2, list, MediaType.MP3);
        }
    }
}
