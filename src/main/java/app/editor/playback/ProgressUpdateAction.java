/*
 * Updates the fragment's loading dialog with a percent value from an EffectProgressListener. Kind
 * 0 sets the dialog's percent, and kind 1 sets its progress bar and status text. Other kinds throw
 * a NullPointerException. Returns Unit when the dialog exists and null when it does not.
 */
package app.editor.playback;

import android.widget.ProgressBar;

import app.base.ViewIds;
import app.ui.dialog.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgressUpdateAction extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    /**
     * Percent from 0 to 100, already truncated from the listener's fraction times 100.
     */
    public final int progress;
    public final Object this$0;

    public ProgressUpdateAction(int kind, int progress, Object obj) {
        super(0);
        this.kind = kind;
        this.progress = progress;
        this.this$0 = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = null;
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            LoadingDialog loadingDialog = ((EffectProgressListener) this.this$0).this$0.loadingDialog;
            if (loadingDialog != null) {
                // The progress bar is looked up by id on each call; if it is missing, the bar is
                // skipped but the status text is still set.
                ProgressBar progressBar = (ProgressBar) loadingDialog.findViewById(ViewIds.progressBar);
                if (progressBar != null) {
                    progressBar.setProgress(this.progress);
                }
            }
            LoadingDialog loadingDialog2 = ((EffectProgressListener) this.this$0).this$0.loadingDialog;
            if (loadingDialog2 != null) {
                loadingDialog2.setStatusText("Adding Effect...");
                unit = Unit.INSTANCE;
            }
            return unit;
        }
        LoadingDialog loadingDialog3 = ((EffectProgressListener) this.this$0).this$0.loadingDialog;
        if (loadingDialog3 != null) {
            loadingDialog3.setPercent(this.progress);
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
