/*
 * Callback for a tapped list row, given the bound item and its stored position.
 */
package app.recycler;

public interface ItemClickListener<T> {
    void onItemClick(T item, int position);
}
