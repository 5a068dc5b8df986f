/*
 * Receives export progress events for the fragment. Prepare and start events are ignored, while
 * errors and completion close the progress dialog. A finished file is handed to runOnMainThread,
 * and if the fragment is still added it is loaded as the current video and the save is finished.
 */
package app.editor.playback;

import android.app.Dialog;

import java.io.File;

import app.io.Callback;
import app.util.NavUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ExportCallback implements Callback {
    public final EditVideoFragment owner;

    public ExportCallback(EditVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepare() { }

    @Override
    public void onStart() { }

    @Override
    public void onError(Exception ex) {
        // An error ends the export the same way completion does: the progress dialog is closed.
        Dialog dialog = this.owner.progressDialog;
        if (dialog != null) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }

    @Override
    public void onFileReady(File output) {
        Intrinsics.checkNotNullParameter(output, "output");
        // The file is wrapped in an action and handed to the fragment's main-thread runner; output
        // must be non-null.
        this.owner.runOnMainThread(new ExportReadyAction(this, output));
    }

    @Override
    public void onComplete() {
        Dialog dialog = this.owner.progressDialog;
        if (dialog != null) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }

    // Hands the exported file on only while the fragment is still added.
    public static final class ExportReadyAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        public final ExportCallback outer;
        public final File file;

        ExportReadyAction(ExportCallback outer, File file) {
            super(0);
            this.outer = outer;
            this.file = file;
        }

        @Override
        public kotlin.Unit invoke() {
            if (this.outer.owner.isAdded()) {
                // Loading is posted once more through runDelayed with a zero delay before
                // SelectAudioAction runs.
                NavUtils.runDelayed(this.outer, (kotlin.jvm.functions.Function0) (new SelectAudioAction(this)), 0L, 2);
            }

            return kotlin.Unit.INSTANCE;
        }
    }
}
