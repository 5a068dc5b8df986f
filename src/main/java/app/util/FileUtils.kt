/*
 * Gives Java callers static access to this package's top-level file functions; each method passes
 * its arguments through unchanged, and createOutputPath and createTempPath reach buildMediaPath
 * and createRandomTempFile under new names.
 */
package app.util

import java.io.File

/** The file helpers of FileUtilsKt.kt under the name three screens call. */
object FileUtils {
    @JvmStatic
    @JvmOverloads
    fun clearDirectory(directory: File, nullOrGranted: Boolean = true) = app.util.clearDirectory(directory, nullOrGranted)

    @JvmStatic
    fun createChildFolder(childFolder: String) = app.util.createChildFolder(childFolder)

    @JvmStatic
    fun createExternalChildFolder(childFolder: String) = app.util.createExternalChildFolder(childFolder)

    @JvmStatic
    fun getFolderPath(childFolder: String) = app.util.getFolderPath(childFolder)

    @JvmStatic
    fun hasAudioTrack(path: String) = app.util.hasAudioTrack(path)

    @JvmStatic
    fun createOutputPath(childFolder: String, firstTag: String, typeMedia: MediaType) = buildMediaPath(childFolder, firstTag, typeMedia)

    @JvmStatic
    fun createTempPath(extension: String) = createRandomTempFile(extension)
}
