package com.telmevel.androidvideoeditor.videoreverse;

import app.io.VideoEditor;
import app.ui.dialog.DialogCallback;

import f.e.a.d;

/**
 * Callback for the progress dialog; accepting does nothing.
 */
public final class CleanupCallback implements DialogCallback {
   @Override
   public void onAccept() {
   }

   public CleanupCallback() {
   }

   // Cancels the running ffmpeg job when the progress dialog is dismissed.
   @Override
   public void onCancel() {
      // Clearing the flag first makes a repeated cancel, or one with no running job, a no-op.
      if (VideoEditor.running) {
         VideoEditor.running = false;
         d.b();
      }

   }
}
