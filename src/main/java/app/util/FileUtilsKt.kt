/*
 * Builds media folders and file paths under one storage root, clears directories, and reads
 * duration or audio presence from media files. externalPath is chosen once from the SDK level: the
 * app's external files directory on Q and later, shared external storage before that. The path
 * builders call createChildFolder or getTempPath, which create the folder if it is missing and
 * return its path. They then append a name stamped with the current time in milliseconds.
 * MediaType sets the prefix and extension of those names, and the wrappers at the end forward to
 * the same helpers.
 */
@file:JvmName("FileUtilsKt")

package app.util

import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Environment
import com.telmevel.androidvideoeditor.App
import com.telmevel.androidvideoeditor.MainActivity
import java.io.File
import java.nio.charset.Charset
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

/**
 * Top-level values are set when this file's class first loads, so App.instance must exist by then;
 * on Q and later the !! throws if no external files directory is available.
 */
val externalPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
    App.instance.getExternalFilesDir(null)!!.absolutePath
} else {
    Environment.getExternalStorageDirectory().absolutePath
}
@JvmField
val tempPath = "VideoEditor" + File.separator + "Temp"

fun buildFilePath(childFolder: String, firstTag: String, extension: String): String {
    val folderPath = createChildFolder(childFolder)
    val c = Calendar.getInstance()
    // Example: childFolder "Crop", firstTag "cut", extension "mp4" at 12345 ms gives
    // <externalPath>/VideoEditor/Crop/cut_file_12345.mp4.
    val nameFile = "file_${c.timeInMillis}.$extension"
    return "$folderPath/${firstTag}_$nameFile"
}

/**
 * With nullOrGranted true, it clears the directory only when the app holds storagePermissions;
 * false skips that check. Files are deleted directly and subfolders recursively. The directory
 * itself is kept, and any delete that fails is passed over.
 */
fun clearDirectory(directory: File, nullOrGranted: Boolean = true) {
    if (nullOrGranted) {
        val app = App.instance
        val activity = MainActivity.instance
        if (PermissionUtils.hasPermissions(app, MainActivity.storagePermissions) && directory.exists()) {
            val files = directory.listFiles()
            if (!files.isNullOrEmpty()) {
                for (file in files) {
                    if (file.isFile) file.delete() else file.deleteRecursively()
                }
            }
        }
    } else {
        if (directory.exists()) {
            val files = directory.listFiles()
            if (!files.isNullOrEmpty()) {
                for (file in files) {
                    if (file.isFile) file.delete() else file.deleteRecursively()
                }
            }
        }
    }
}

fun buildMediaPath(childFolder: String, firstTag: String, typeMedia: MediaType): String {
    val folderImages = createChildFolder(childFolder)
    return "$folderImages/${firstTag}_${buildMediaFileName(typeMedia)}"
}

fun buildMediaFileName(typeMedia: MediaType): String {
    var media = "video_"
    var format = "mp4"
    // The initial values match VIDEO, and each branch sets both parts: MP3 gives
    // audio_<millis>.mp3, and TS keeps the video_ prefix with a .ts extension.
    when (typeMedia) {
        MediaType.VIDEO -> {
            media = "video_"
            format = "mp4"
        }
        MediaType.IMAGE -> {
            media = "image_"
            format = "jpg"
        }
        MediaType.MP3 -> {
            media = "audio_"
            format = "mp3"
        }
        MediaType.TS -> {
            media = "video_"
            format = "ts"
        }
    }

    var c = Calendar.getInstance()
    // The stamp has millisecond resolution, so two calls within the same millisecond with the same
    // type return the same name.
    return "$media${c.timeInMillis}.$format"
}

fun createChildFolder(childFolder: String): String {
    val folder = "$externalPath" + File.separator + "VideoEditor" + File.separator + "$childFolder"
    val fileFolder = File(folder)
    if (!fileFolder.exists()) {
        // The result of mkdirs is not checked, so the path comes back whether or not the folder
        // now exists.
        fileFolder.mkdirs()
    }
    return folder
}

fun createExternalChildFolder(childFolder: String): String {
    // Unlike createChildFolder, this always starts at shared external storage, whatever the SDK
    // level.
    val folder = "${Environment.getExternalStorageDirectory().absolutePath}" + File.separator + "VideoEditor" + File.separator + "$childFolder"
    val fileFolder = File(folder)
    if (!fileFolder.exists()) {
        fileFolder.mkdirs()
    }
    return folder
}

fun getTempPath(): String {
    val folder = "$externalPath" + "${File.separator}$tempPath"
    val fileFolder = File(folder)
    if (!fileFolder.exists()) {
        fileFolder.mkdirs()
    }
    return folder
}

fun getMediaDuration(mediaPath: String): Long {
    val retriever = MediaMetadataRetriever()
    var duration = -1L
    try {
        retriever.setDataSource(mediaPath)
        // The value is in milliseconds; a source that cannot be opened or a missing key (the !!
        // throw) is caught, and -1 is returned.
        duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
    } catch (ignored: Exception) {
    }
    retriever.release()
    return duration
}

fun readFileText(file: File) = file.readText()

/**
 * readText with no argument decodes UTF-8, while this decodes with the platform default charset.
 */
fun readFileContent(file: File) = file.readText(Charset.defaultCharset())


/**
 * This and the other filesDir helpers only build File objects and do not create the folders.
 */
fun getDownloadMusicDir() = File(App.instance.filesDir, "DOWNLOAD_MUSIC")

fun getFolderImageDir(context: Context) = File(context.filesDir, "Folder_Image")


fun createRandomTempFile(extension: String): String {
    val folderTemp = getTempPath()
    // short pause so consecutive calls get different timestamps
    runBlocking { delay(100) }
    val currentTime = Date().time
    val nameFile = "File_temp_${currentTime}.${extension}"
    return "$folderTemp${File.separator}$nameFile"
}

fun getEditorTempDir() = File(App.instance.filesDir, "Editor_Temp")
fun getEditorTempDirWithContext(context: Context) = File(context.filesDir, "Editor_Temp")

fun hasAudioTrack(path: String): Boolean {
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(path)
        val res = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
        // True only for the value "yes"; setDataSource errors reach the caller, and finally
        // releases the retriever in every case.
        val hasAudio = (res != null) && (res == "yes")
        return hasAudio
    } finally {
        retriever.release()
    }
}

/** Java's form of clearDirectory(directory) with Kotlin's default-argument mask: bit 2 keeps the permission check. */
fun clearDirectory(directory: File, nullOrGranted: Boolean, mask: Int) =
    clearDirectory(directory, if (mask and 2 != 0) true else nullOrGranted)

/** The folder under <externalPath>/VideoEditor, created if missing, as createChildFolder gives it. */
fun getFolderPath(childFolder: String) = createChildFolder(childFolder)

/** Where the intermediate files of an edit go: the editor's temp folder. */
fun getMediaDir() = getEditorTempDir()

fun createFileName(typeMedia: MediaType) = buildMediaFileName(typeMedia)
