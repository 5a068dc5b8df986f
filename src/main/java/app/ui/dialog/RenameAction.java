/*
 * Zero-argument callback that hands the text currently in a RenameDialog's edtRename field, as a
 * string, to that dialog's listener2, and does nothing when listener2 is null. The dialog is fixed
 * at construction, and the text is read when the callback is invoked.
 */
package app.ui.dialog;

import android.widget.EditText;

import app.base.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RenameAction extends Lambda<Unit> implements Function0<Unit> {
    public RenameAction(RenameDialog renameDialog) {
        super(0);

        this.dialog = renameDialog;
    }

    @Override
    public Unit invoke()
	{
        RenameDialog renameDialog = dialog;
        RenameDialog.RenameListener renameListener = renameDialog.listener2;
        if (renameListener != null) {
            EditText edtRanameName = (EditText) renameDialog.findViewById(ViewIds.edtRename);
            Intrinsics.checkNotNullExpressionValue(edtRanameName, "edtRename");
            renameListener.onRenamed(edtRanameName.getText().toString());
        }
        return Unit.INSTANCE;
    }

	public final RenameDialog dialog;
}
