/*
 * Coroutine body that collects the mp3 files kept in the Editor_Mp3 folder as Mp3Item objects.
 * create and invoke each build a fresh instance carrying the scope, and invokeSuspend does the
 * work. Without storage permission it returns an empty list; on Android 10 and later it scans the
 * folder on disk, and before that it queries MediaStore audio and keeps the rows under that
 * folder. Unreadable files are dropped one at a time instead of failing the whole load, and any
 * other throwable is rethrown unchecked.
 */
package app.media;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.MainActivity;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


import app.util.DescendingComparator;
import app.util.FileUtilsKt;
import app.util.MediaFileLoader;
import app.util.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.telmevel.androidvideoeditor.data.MediaRepository$requestStudioMp3s$2", f = "MediaRepository.kt", l = {}, m = "invokeSuspend")
public final class StudioMp3sLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<? extends Mp3Item>>, Object> {
    public CoroutineScope scope;
    public final RepositoryProvider repository;

    public StudioMp3sLoader(RepositoryProvider repository, Continuation completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        StudioMp3sLoader studioMp3sLoader = new StudioMp3sLoader(repository, completion);
        studioMp3sLoader.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) studioMp3sLoader;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super List<? extends Mp3Item>> completion) {
        Continuation continuation = (Continuation) completion;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // invoke does not reuse this object; it runs the body on a new instance bound to the given
        // completion.
        StudioMp3sLoader studioMp3sLoader = new StudioMp3sLoader(repository, continuation);
        studioMp3sLoader.scope = (CoroutineScope) value;
        return studioMp3sLoader.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Propagates a failure the coroutine was resumed with before any work starts.
            ResultKt.throwOnFailure(result);
            App app = App.Companion.getInstance();
            MainActivity activity = MainActivity.instance;
            ArrayList<Mp3Item> list;
            if (PermissionUtils.hasPermissions(app, MainActivity.storagePermissions)) {
                // If the repository has no loader, the call ends with a NullPointerException.
                if (repository.mediaLoader == null) {
                    throw null;
                }
                MediaFileLoader loader = MediaFileLoader.INSTANCE;
                list = new ArrayList<>();
                // This retriever serves the MediaStore branch only; it is released after either
                // branch finishes.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                if (Build.VERSION.SDK_INT >= 29) {
                    // From Android 10 on the studio folder is listed directly instead of querying MediaStore
                    String folderPath = FileUtilsKt.getFolderPath("Editor_Mp3");
                    // listFiles gives null when the folder does not exist or cannot be read. The
                    // check on the next line then throws, which ends the load instead of returning
                    // an empty list.
                    File[] files = new File(folderPath).listFiles();
                    Intrinsics.checkNotNullExpressionValue(files, "fileDirectory.listFiles()");
                    if (files.length != 0) {
                        for (File file : files) {
                            String filePath = file.toString();
                            Intrinsics.checkNotNullExpressionValue(filePath, "dirFiles[ii].toString()");
                            // This is a case-sensitive substring test: "a.mp3" and "a.mp3.bak"
                            // pass, "A.MP3" does not.
                            if (StringsKt.contains(filePath, ".mp3", false)) {
                                File mp3File = new File(filePath);
                                // Each file gets its own retriever, which is released in finally
                                // even when reading fails.
                                MediaMetadataRetriever fileRetriever = new MediaMetadataRetriever();
                                try {
                                    fileRetriever.setDataSource(filePath);
                                    // Only files that report an audio track are kept. The duration
                                    // string is in milliseconds; a missing or non-numeric value
                                    // throws into the catch below and the file is skipped.
                                    if (Intrinsics.areEqual("yes", fileRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO))) {
                                        String durationText = fileRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                        Intrinsics.checkNotNull(durationText);
                                        long duration = Long.parseLong(durationText);
                                        String fileSize = loader.formatFileSize(mp3File);
                                        long lastModified = mp3File.lastModified();
                                        String name = mp3File.getName();
                                        Intrinsics.checkNotNullExpressionValue(name, "file.name");
                                        String nameWithoutExtension = FilesKt.getNameWithoutExtension(mp3File);
                                        String absolutePath = mp3File.getAbsolutePath();
                                        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                                        // Mask 280 sets bits 0x8, 0x10 and 0x100, so resolution is
                                        // 0x0 and pathFolder and bucketName are "". The nulls
                                        // passed for those three are ignored.
                                        list.add(new Mp3Item(name, nameWithoutExtension, absolutePath, null, null, duration,
                                                lastModified, fileSize, null, 280));
                                    }
                                } catch (Exception ignored) {
                                    // files that cannot be read are skipped
                                } finally {
                                    fileRetriever.release();
                                }
                            }
                        }
                    }
                    // The sorted copy replaces the contents, so the same list object is returned.
                    // The folder listing itself comes in no guaranteed order.
                    List sorted = CollectionsKt.sortedWith(list, new DescendingComparator<>());
                    list.clear();
                    list.addAll(sorted);
                } else {
                    // Before Android 10 the _data column holds a file path. The provider sorts the
                    // rows newest first, and that order is kept because no sort follows.
                    String[] projection = {"_data", "date_modified"};
                    Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    Cursor cursor = App.Companion.getInstance().getContentResolver().query(uri, projection, null, null,
                            "date_modified DESC");
                    try {
                    if (cursor != null && cursor.moveToFirst()) {
                        cursor.moveToFirst();
                        do {
                            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                            if (!Intrinsics.areEqual(path, "") && new File(path).exists()) {
                                try {
                                    Intrinsics.checkNotNullExpressionValue(path, "path");
                                    // This is a substring match on the folder path, so files in
                                    // its subfolders also pass. Duration and the other fields are
                                    // read only for matching rows.
                                    if (StringsKt.contains(path, FileUtilsKt.getFolderPath("Editor_Mp3"), false)) {
                                        File file = new File(path);
                                        // The shared retriever is pointed at each file in turn. A
                                        // failure prints the stack trace and moves on to the next
                                        // row.
                                        retriever.setDataSource(path);
                                        long lastModified = file.lastModified();
                                        String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                        Intrinsics.checkNotNull(durationText);
                                        long duration = Long.parseLong(durationText);
                                        String fileSize = loader.formatFileSize(file);
                                        String name = file.getName();
                                        Intrinsics.checkNotNullExpressionValue(name, "file.name");
                                        String nameWithoutExtension = FilesKt.getNameWithoutExtension(file);
                                        list.add(new Mp3Item(name, nameWithoutExtension, path, null, null, duration,
                                                lastModified, fileSize, null, 280));
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        } while (cursor.moveToNext());
                    }
                    } finally {
                        // The cursor is closed even when reading a row throws outside the inner
                        // catch.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                retriever.release();
            } else {
                // Without storage permission the result is empty rather than an error.
                list = new ArrayList<>();
            }
            return list;
        } catch (Throwable thrown) {
            // Every throwable, including the NullPointerExceptions above, leaves unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from MediaMetadataRetriever.release) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
