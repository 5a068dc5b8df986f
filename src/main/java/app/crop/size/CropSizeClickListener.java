/*
 * Click handler for both buttons of a CropSizeDialog, told apart by index. Accept parses both size
 * fields, passes the numbers to the dialog's listener and then dismisses the dialog. Cancel
 * notifies the listener and dismisses.
 */
package app.crop.size;

import android.view.View;
import android.widget.EditText;

import app.base.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class CropSizeClickListener implements View.OnClickListener {
    // 0: accept button, 1: cancel button
    public final int index;
    /**
     * Cast to CropSizeDialog on every click, so it must be one.
     */
    public final Object owner;

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0: {
                CropSizeDialog.CropSizeListener l = (CropSizeDialog.CropSizeListener) ((CropSizeDialog) this.owner).listener;
                if (l != null) {

                    EditText edtWidth = ((CropSizeDialog) this.owner).findViewById(ViewIds.edtWidth);
                    Intrinsics.checkNotNullExpressionValue(edtWidth, "edtWidth");
                    int buWidth;
                    int buHeight;
                    // If either field is empty or not a whole number, parseInt throws and the
                    // method returns early, so the dialog stays open and the listener hears
                    // nothing; fields holding "120" and "80" reach onSizeChosen(120, 80).
                    try {
                        buWidth = Integer.parseInt(edtWidth.getText().toString());
                        EditText edtHeight = ((CropSizeDialog) this.owner).findViewById(ViewIds.edtHeight);
                        Intrinsics.checkNotNullExpressionValue(edtHeight, "edtHeight");
                        buHeight = Integer.parseInt(edtHeight.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    l.onSizeChosen(buWidth, buHeight);
                }

                ((CropSizeDialog) this.owner).dismiss();
                return;
            }
            case 1: {
                CropSizeDialog.CropSizeListener l = (CropSizeDialog.CropSizeListener) ((CropSizeDialog) this.owner).listener;
                if (l != null) {
                    l.onCancel2();
                }

                ((CropSizeDialog) this.owner).dismiss();
                return;
            }
        }
        // Any index other than 0 or 1 ends in a NullPointerException.
        throw null;
    }

    public CropSizeClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
}
