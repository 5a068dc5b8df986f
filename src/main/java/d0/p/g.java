package d0.p;

import java.io.File;

import kotlin.io.FilesKt;

/** The decompiled files' name for kotlin.io.FilesKt. */
public final class g {
    private g() {}

    public static String c(File file) { return FilesKt.getExtension(file); }

    public static String d(File file) { return FilesKt.getNameWithoutExtension(file); }

    /** copyTo with Kotlin's default-argument mask: bit 4 takes the default buffer size. */
    public static File a(File source, File target, boolean overwrite, int bufferSize, int mask) {
        return FilesKt.copyTo(source, target, (mask & 2) == 0 && overwrite, (mask & 4) != 0 ? 8 * 1024 : bufferSize);
    }
}
