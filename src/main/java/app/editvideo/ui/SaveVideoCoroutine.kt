package app.editvideo.ui

import app.ui.dialog.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun saveVideoCoroutine(fragment: EditVideoFragment, newVideo: File, endAction: () -> Unit) {
  val dialog = fragment.getDialog()
  fragment.dialogQueue.add(dialog)
  (fragment.progressDialog as LoadingDialog?)?.setStatusText("Saving video...")
  // The copy runs on the IO dispatcher, after a one-second delay.
  withContext(Dispatchers.IO) {
    delay(1000)
    // copyTo without overwrite throws if newVideo exists. The dialog then stays open and endAction
    // is skipped.
    fragment.currentVideo.copyTo(newVideo)
  }
  dialog.dismiss()
  endAction()
}
