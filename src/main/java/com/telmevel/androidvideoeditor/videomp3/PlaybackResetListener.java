/*
 * Dialog callback whose cancel clears VideoEditor.running and calls d.b(), but only while running
 * is set; accepting does nothing.
 */
package com.telmevel.androidvideoeditor.videomp3;

import app.io.VideoEditor;
import app.ui.dialog.DialogCallback;
import f.e.a.d;

public final class PlaybackResetListener implements DialogCallback {

  @Override
  public void onAccept() {
  }

  @Override
  public void onCancel() {
    if (VideoEditor.running) {
      VideoEditor.running = false;
      d.b();
    }
  }
}
