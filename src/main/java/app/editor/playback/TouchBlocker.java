/*
 * Shared listener that consumes every touch event by returning true, blocking the view's own touch
 * handling.
 */
package app.editor.playback;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlocker implements View.OnTouchListener {
    public static final TouchBlocker INSTANCE = new TouchBlocker();

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        return true;
    }
}
