/*
 * Click handler for the two buttons of a ConfirmDialog, chosen by index: 0 runs the dialog's
 * positiveAction and 1 runs its negativeAction, each given the dialog itself. The dialog is not
 * dismissed here, so an action that should close it must do so through its argument.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfirmClickListener implements View.OnClickListener {
    // 0: positive button, 1: negative button
    public final int index;
    public final Object owner;

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0: {
                Unit result;
                // A missing action makes the click do nothing.
                if (((ConfirmDialog) this.owner).positiveAction != null) {
                    Function1 localPositive = ((ConfirmDialog) this.owner).positiveAction;
                    if (localPositive != null) {
                        result = (Unit) localPositive.invoke(this.owner);

                    }
                }

                return;
            }
            case 1: {
                Unit result;
                if (((ConfirmDialog) this.owner).negativeAction != null) {
                    Function1 localNegative = ((ConfirmDialog) this.owner).negativeAction;
                    if (localNegative != null) {
                        result = (Unit) localNegative.invoke(this.owner);

                    }
                }

                return;
            }
        }
        // Other indexes end in a NullPointerException.
        throw null;
    }

    public ConfirmClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
}
