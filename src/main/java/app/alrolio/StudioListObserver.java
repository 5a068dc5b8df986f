/*
 * Observes the Boolean that switches the studio between video and audio and redraws the empty
 * state for the chosen kind. TRUE reads the view model's current video list with type VIDEO, FALSE
 * its MP3 list with type MP3, so the screen follows the switch without waiting for a list to
 * change.
 */
package app.alrolio;

import app.util.MediaType;

import com.telmevel.androidvideoeditor.main_ui.my_studio.AlroLioFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class StudioListObserver<T> implements Observer {
    public final AlroLioFragment fragment;

    public StudioListObserver(final AlroLioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object value) {
        final Boolean isVideo = (Boolean) value;
        // A null value makes this check throw before the Boolean is unboxed.
        Intrinsics.checkNotNullExpressionValue(isVideo, "it");
        AlroLioFragment fragment;
        List list;
        MediaType mediaType;
        if (isVideo) {
            fragment = this.fragment;
            final List videos = AlroLioFragment.getViewModelOf(fragment).videoList.getValue();
            // A list not yet loaded becomes an empty ArrayList, so updateEmptyState never receives
            // null and shows the empty state.
            if (videos == null) {
                list = new ArrayList<>();
            }
            else {
                list = videos;
            }
            mediaType = MediaType.VIDEO;
        }
        else {
            fragment = this.fragment;
            final List mp3s = AlroLioFragment.getViewModelOf(fragment).mp3List.getValue();
            if (mp3s == null) {
                list = new ArrayList<>();
            }
            else {
                list = mp3s;
            }
            mediaType = MediaType.MP3;
        }
        AlroLioFragment.updateEmptyState(fragment, list, mediaType);
    }
}
