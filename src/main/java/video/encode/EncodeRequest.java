/*
 * Immutable description of one encode: the source video path, optional title, whether to delete
 * the source and the output path, plus a mutable CompletionListener that NotifyListener and
 * RenamingListener report to.
 */
package video.encode;

import android.content.Context;

import video.listener.CompletionListener;

import app.util.FileUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EncodeRequest {
    public final boolean deleteSource;
    public CompletionListener listener;
    public final String outputPath;
    public final String title;
    public final String videoPath;

    /**
     * context, path and outputPath are null-checked here, but title is not, so it may be null.
     */
    public EncodeRequest(Context context, String path, String title, boolean deleteSource, String outputPath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(path, "video");
        Intrinsics.checkNotNullParameter(outputPath, "output");
        this.videoPath = path;
        this.title = title;
        this.deleteSource = deleteSource;
        this.outputPath = outputPath;
        FileUtilsKt.getEditorTempDirWithContext(context);
    }
}
