/*
 * Callback for a long-pressed list row, given only the bound item.
 */
package app.recycler;

public interface ItemLongClickListener<T> {
    void onItemLongClick(T item);
}
