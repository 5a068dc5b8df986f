/*
 * Click handler for the permission dialog's two buttons. which 0 runs the dialog's accept action
 * and 1 its cancel action, each followed by dismissal; any other value ends in a
 * NullPointerException from throw null. The dialog object must be a PermissionDialog for the casts
 * to hold.
 */
package app.ui.dialog;

import android.view.View;

public final class PermissionButtonListener implements View.OnClickListener {
    public final int which;
    public final Object dialog;

    public PermissionButtonListener(int which, Object dialog) {
        this.which = which;
        this.dialog = dialog;
    }

	@Override
	public final void onClick(View view)
	{
		{
            switch (which) {
                case 0:
                    ((PermissionDialog)dialog).acceptAction.invoke();
                    ((PermissionDialog) dialog).dismiss();
                    return;
                case 1:
                    ((PermissionDialog)dialog).cancelAction.invoke();
                    ((PermissionDialog) dialog).dismiss();
                    return;
            }
        }
		throw null;
	}
}
