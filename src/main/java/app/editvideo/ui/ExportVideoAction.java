/*
 * Runs once an export has written outputFile. It passes the file path and the host context to
 * VideoUtils.scanMedia, then opens the preview through ShowPreviewAfterExportAction. The preview
 * runs at once while the host fragment is resumed; otherwise it waits in pendingAction, and
 * DeferredActionFragment runs it on the next onResume.
 */
package app.editvideo.ui;

import android.content.Context;

import video.util.VideoUtils;
import app.ui.fragment.base.DeferredActionFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class ExportVideoAction extends Lambda<Unit> implements Function0<Unit> {
    public final ExportDoneCallback owner;
    public final File outputFile;

    public ExportVideoAction(ExportDoneCallback callback, File file) {
        super(0);
        this.owner = callback;
        this.outputFile = file;
    }

    @Override // d0.q.a.a
    public Unit invoke() {
        String path = this.outputFile.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "outputFile.path");
        // requireContext throws if the fragment is not attached, so this must run while the host
        // is attached.
        Context context = this.owner.outer.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        VideoUtils.scanMedia(path, context);
        DeferredActionFragment fragment = this.owner.outer;
        ShowPreviewAfterExportAction showPreviewAfterExportAction = new ShowPreviewAfterExportAction(this);
        if (fragment == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(showPreviewAfterExportAction, "action");
        // Show the preview now if resumed, otherwise on the next resume
        if (fragment.resumed) {
            showPreviewAfterExportAction.invoke();
        } else {
            // pendingAction holds a single action, so this replaces any action already waiting.
            fragment.pendingAction = showPreviewAfterExportAction;
        }
        return Unit.INSTANCE;
    }
}
