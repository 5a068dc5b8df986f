package app.dragdrop.ui;

import app.callback.ItemMoveListener;

import z.u.e.t;

/**
 * Holds the move listener it is given; the fragment passes itself.
 */
public class DragTouchCallback extends t.d {
    public ItemMoveListener callback;

    public DragTouchCallback(ItemMoveListener callback) {
        this.callback = callback;
    }
}
