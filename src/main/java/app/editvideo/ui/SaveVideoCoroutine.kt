package app.editvideo.ui

import android.widget.Toast
import app.ui.dialog.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

internal suspend fun saveVideoCoroutine(fragment: EditVideoFragment, newVideo: File, endAction: () -> Unit) {
  val dialog = fragment.getDialog()
  fragment.dialogQueue.add(dialog)
  (fragment.progressDialog as LoadingDialog?)?.setStatusText("Saving video...")
  // The copy runs on the IO dispatcher, after a one-second delay.
  try {
    withContext(Dispatchers.IO) {
      delay(1000)
      // copyTo without overwrite throws if newVideo exists. The dialog is still dismissed; with
      // nothing saved, endAction (which shows the saved file) is skipped.
      fragment.currentVideo.copyTo(newVideo)
    }
  } catch (e: IOException) {
    Toast.makeText(dialog.context, "Error", Toast.LENGTH_SHORT).show()
    return
  } finally {
    dialog.dismiss()
  }
  endAction()
}
