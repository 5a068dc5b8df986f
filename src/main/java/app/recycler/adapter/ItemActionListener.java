/*
 * Callbacks from Mp3Item rows: a click on a given view, and an action identified by an int.
 */
package app.recycler.adapter;

import android.view.View;

import app.media.Mp3Item;

public interface ItemActionListener {
    void onItemViewClick(View view, Mp3Item item);
    void onItemAction(Mp3Item mp3Item, int action);
}
