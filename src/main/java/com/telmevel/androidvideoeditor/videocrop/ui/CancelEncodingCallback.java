/*
 * Dialog callback whose cancel action, only while VideoEditor.running is set, clears that shared
 * flag and then calls d.b(); accepting does nothing.
 */
package com.telmevel.androidvideoeditor.videocrop.ui;

import app.io.VideoEditor;
import app.ui.dialog.DialogCallback;

import f.e.a.d;

public final class CancelEncodingCallback implements DialogCallback {
    @Override
    public void onCancel() {
        if (VideoEditor.running) {
            VideoEditor.running = false;
            d.b();
        }
    }

    @Override
    public void onAccept() {
    }
}
