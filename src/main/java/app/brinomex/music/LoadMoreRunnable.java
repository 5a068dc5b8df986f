/*
 * Finishes a load-more step for the online list. The scroll listener adds a null placeholder and
 * posts this runnable. The runnable swaps that placeholder for the next five items of the full
 * list and clears the busy flag.
 */
package app.brinomex.music;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.music.db.MusicEntity;

public final class LoadMoreRunnable implements Runnable {
    public final MusicFragment fragment;

    public LoadMoreRunnable(MusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // drop the placeholder row, then append up to five more items
        List<MusicEntity> visibleMusic = fragment.visibleMusic;
        visibleMusic.remove(visibleMusic.size() - 1);
        int size = fragment.visibleMusic.size();
        // Example: with 10 shown of 13, end is 15, clamped to 13, so indices 10 to 12 are
        // appended.
        int end = size + 5;
        if (end >= fragment.allMusic.size()) {
            end = fragment.allMusic.size();
        }
        for (; size < end; size++) {
            MusicFragment musicFragment = fragment;
            musicFragment.visibleMusic.add(musicFragment.allMusic.get(size));
        }
        RecyclerView.Adapter adapter = fragment.onlineAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        fragment.loadingMore = false;
    }
}
