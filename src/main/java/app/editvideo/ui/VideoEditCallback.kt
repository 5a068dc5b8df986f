/*
 * Dialog callback with an empty accept; cancel makes one external call.
 */
package app.editvideo.ui

import app.ui.dialog.DialogCallback

class VideoEditCallback : DialogCallback {
  override fun onCancel() {
    f.e.a.d.b()
  }

  override fun onAccept() {
  }
}
