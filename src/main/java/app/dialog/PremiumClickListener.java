/*
 * Click handler for a PremiumDialog's buttons. Index 0 calls negativeListener with -2 and index 1
 * calls positiveListener with -1, which are the DialogInterface BUTTON_NEGATIVE and
 * BUTTON_POSITIVE values; the dialog itself is passed as the DialogInterface.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

public final class PremiumClickListener implements View.OnClickListener {
    // 0: cancel button, 1: ok button
    public final int index;
    public final Object owner;

    @Override
    public final void onClick(View v) {
        switch(this.index) {
            case 0:
                // Nothing dismisses the dialog here, and a null listener leaves the click without
                // effect.
                if (((PremiumDialog)this.owner).negativeListener != null) {
                    DialogInterface.OnClickListener listener = ((PremiumDialog)this.owner).negativeListener;
                    if (listener != null) {
                        listener.onClick((DialogInterface)((PremiumDialog)this.owner), -2);
                    }
                }

                return;
            case 1:
                if (((PremiumDialog)this.owner).positiveListener != null) {
                    DialogInterface.OnClickListener listener = ((PremiumDialog)this.owner).positiveListener;
                    if (listener != null) {
                        listener.onClick((DialogInterface)((PremiumDialog)this.owner), -1);
                    }
                }

                return;
            default:
                // Any other index throws a NullPointerException.
                throw null;
        }
    }

    public PremiumClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
}
