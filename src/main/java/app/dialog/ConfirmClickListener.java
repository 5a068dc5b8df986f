package app.dialog;

import android.view.View;

import d0.k;
import d0.q.a.l;

/**
 * Calls the owning ConfirmDialog's positive or negative action with the dialog as its argument. It
 * does not dismiss the dialog, so the action must do that if needed.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    // 0: positive button, 1: negative button
    public final int index;
    public final Object owner;

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0: {
                k result;
                // If no action is set, the click does nothing.
                if (((ConfirmDialog) this.owner).positiveAction != null) {
                    l localPositive = ((ConfirmDialog) this.owner).positiveAction;
                    if (localPositive != null) {
                        result = (k) localPositive.g(this.owner);

                    }
                }

                return;
            }
            case 1: {
                k result;
                if (((ConfirmDialog) this.owner).negativeAction != null) {
                    l localNegative = ((ConfirmDialog) this.owner).negativeAction;
                    if (localNegative != null) {
                        result = (k) localNegative.g(this.owner);

                    }
                }

                return;
            }
        }
        // Any index other than 0 or 1 ends in a NullPointerException.
        throw null;
    }

    public ConfirmClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
}
