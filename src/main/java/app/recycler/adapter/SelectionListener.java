/*
 * Callbacks for a video row being selected or deselected, with its list position.
 */
package app.recycler.adapter;

import app.media.VideoItem;

public interface SelectionListener {
    void onItemSelected(VideoItem item, int position);
    void onItemDeselected(VideoItem item, int position);
}
