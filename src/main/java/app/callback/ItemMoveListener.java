/*
 * Single-method callback that takes two int indexes when an item moves.
 */
package app.callback;

public interface ItemMoveListener {
    void onItemMoved(int index, int index2);
}
