/*
 * Drives paged loading for a MusicFragment list. When the user scrolls so that the last visible
 * row is the last entry of visibleItems and more libraryItems remain, it appends a null
 * placeholder row and tells the adapter. It then schedules fragment.loadMoreItems half a second
 * later. The fragment's isLoadingMore flag, set here, blocks further triggers while it stays true.
 */
package app.music.ui;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public final MusicFragment fragment;

    public EndlessScrollListener (MusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // Fires only at the exact bottom. For example, with 20 shown items it fires when the last
        // visible position is 19 and loading is not already under way.
        if (!fragment.isLoadingMore && layoutManager != null && layoutManager.findLastVisibleItemPosition() == fragment.visibleItems.size() - 1) {
            if (fragment.visibleItems.size() < fragment.libraryItems.size()) {
                // append a placeholder item, then load the next page after a delay
                fragment.visibleItems.add(null);

                fragment.libraryAdapter.notifyItemInserted(fragment.visibleItems.size() - 1);

                new Handler().postDelayed(fragment::loadMoreItems, 500);
                // Set in the same scroll event as the post, so later scroll events at the bottom
                // add no second placeholder or load.
                fragment.isLoadingMore = true;
            }
        }
    }
}
