/*
 * Starts a load-more step for the online list when the last row of visibleMusic is on screen and
 * allMusic still holds more items. It appends a null placeholder, posts a LoadMoreRunnable 500 ms
 * later on the calling thread's looper, and sets loadingMore. Further scroll events then do
 * nothing until the runnable clears loadingMore.
 */
package app.brinomex.music;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final MusicFragment fragment;

    public LoadMoreScrollListener(MusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (!fragment.loadingMore && layoutManager != null && layoutManager.findLastVisibleItemPosition() == fragment.visibleMusic.size() - 1
                && fragment.visibleMusic.size() < fragment.allMusic.size()) {
            MusicFragment musicFragment = fragment;
            // placeholder row while the next page is added
            musicFragment.visibleMusic.add(null);
            RecyclerView.Adapter adapter = musicFragment.onlineAdapter;
            if (adapter != null) {
                // The placeholder went to the end, so its index is the new size minus one.
                int lastIndex = musicFragment.visibleMusic.size() - 1;
                adapter.notifyItemRangeInserted(lastIndex, 1);
            }
            new Handler().postDelayed(new LoadMoreRunnable(musicFragment), 500L);
            fragment.loadingMore = true;
        }
    }
}
