/*
 * Dialog action that only dismisses the dialog it receives.
 */
package app.editvideo.ui

import android.content.DialogInterface

internal object CancelDialogLambda : (DialogInterface) -> Unit {
  override fun invoke(dialog: DialogInterface) = dialog.dismiss()
}
