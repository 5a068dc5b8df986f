/*
 * Single-method callback asked to remove the item at an index.
 */
package app.callback;

public interface ItemRemovalListener {
    void removeItem(int index);
}
