/*
 * Adapts ItemTouchHelper drag gestures to an ItemMoveListener. Each move over another row reports
 * the two adapter positions to the listener, and swiping does nothing.
 */
package app.dragdrop.ui;

import app.callback.ItemMoveListener;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DragTouchCallback extends ItemTouchHelper.Callback {
    public ItemMoveListener callback;

    public DragTouchCallback(ItemMoveListener callback) {
        this.callback = callback;
    }

    // Rows are dragged in any direction; nothing is swiped away
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        callback.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true accepts the move, so ItemTouchHelper treats the dragged row as now
        // sitting at the target position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
