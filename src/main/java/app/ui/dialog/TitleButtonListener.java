/*
 * Click handler for the title dialog's two buttons. which 0 calls onAccept and 1 calls onCancel on
 * the dialog's listener when one is set. Both then dismiss the dialog, so it closes even with no
 * listener. Any other code ends in a NullPointerException from throw null, and the dialog object
 * must be a TitleDialog.
 */
package app.ui.dialog;

import android.view.View;

public final class TitleButtonListener implements View.OnClickListener {
    public final int which;
    public final Object dialog;

    public TitleButtonListener(int which, Object dialog) {
        this.which = which;
        this.dialog = dialog;
    }

	@Override
	public final void onClick(View view)
	{
		{
            switch (which) {
                case 0:
                    DialogCallback dialogCallback = ((TitleDialog)dialog).listener;
                    if (dialogCallback != null) {
                        dialogCallback.onAccept();
                    }
                    ((TitleDialog) dialog).dismiss();
                    return;
                case 1:
                    DialogCallback listener = ((TitleDialog)dialog).listener;
                    if (listener != null) {
                        listener.onCancel();
                    }
                    ((TitleDialog) dialog).dismiss();
                    return;
            }
        }
		throw null;
	}
}
