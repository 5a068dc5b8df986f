/*
 * Click listener that dismisses the Dialog given at construction, whichever view was clicked.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public final class DismissOnClick implements View.OnClickListener {
    public final Dialog dialog;

    public DismissOnClick(Dialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
