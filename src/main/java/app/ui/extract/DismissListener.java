/*
 * Dialog button listener that only dismisses the dialog. Its shared INSTANCE serves as the
 * negative button of the save dialog in ImageExtractFragment.
 */
package app.ui.extract;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
