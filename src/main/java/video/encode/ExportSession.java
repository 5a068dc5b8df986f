package video.encode;

import android.content.Context;

import app.util.FileUtilsKt;
import video.listener.CompletionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

/**
 * Prepares an export: stores the source path and markers, picks a unique output path in the editor
 * temp directory and makes sure that directory exists. ExportProgressListener later reads context,
 * outputPath and listener from it.
 */
public final class ExportSession {
    public final Context context;
    public String filePath;
    public final List<f.o.a.a> markers;
    public final String outputPath;
    public ExportListener listener;
    public final File directory;

    public ExportSession(Context context, String filePath, List<f.o.a.a> markers) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(markers, "markers");
        this.context = context;
        this.markers = markers;
        this.filePath = filePath;
        this.directory = FileUtilsKt.getEditorTempDirWithContext(this.context);
        new ArrayList();
        new ArrayList();
        StringBuilder s = new StringBuilder();
        UUID randomUUID = UUID.randomUUID();
        buildPath(s.append("tmp_").append((Object) randomUUID).toString(), "mp4", directory.getPath());
        StringBuilder s2 = new StringBuilder();
        UUID randomUUID2 = UUID.randomUUID();
        // A fresh random UUID per session keeps output names distinct, for example
        // "/tmp/editor/out_<uuid>.mp4".
        this.outputPath = buildPath(s2.append("out_").append((Object) randomUUID2).toString(), "mp4", directory.getPath());
        // The directory is created after the paths are built, which is harmless because building a
        // path only joins strings and touches no files.
        if (!this.directory.exists()) {
            this.directory.mkdirs();
        }
    }

    /**
     * Joins the parts with the platform separator and a dot: ("out_1", "mp4", "/d") gives
     * "/d/out_1.mp4". No check is made for an existing separator or dot, so "/d/" would give
     * "/d//out_1.mp4".
     */
    public final String buildPath(String name, String extension, String directory) {
        return directory + File.separator + name + "." + extension;
    }

    public interface ExportListener extends CompletionListener {
    }
}
