/*
 * Single-method callback that receives the index of a selected item.
 */
package app.callback;

public interface ItemSelectListener {
    void onItemSelected(int index);
}
