/*
 * Coroutine body that lists every video MediaStore knows of as VideoItem objects, newest file
 * first. create and invoke build a fresh instance carrying the scope, and invokeSuspend does the
 * work. It checks storage permission and reads path, duration, bucket name and resolution for each
 * row. It skips rows whose file is gone or whose values cannot be read, removes repeated paths
 * through a map, and sorts the remaining items by file modification time. Without permission the
 * result is an empty list.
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
import android.provider.MediaStore;
import android.util.Size;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.MainActivity;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


import app.util.MediaFileLoader;
import app.util.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.telmevel.androidvideoeditor.data.MediaRepository$requestVideo$2", f = "MediaRepository.kt", l = {}, m = "invokeSuspend")
public final class VideoLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<VideoItem>>, Object> {
    public CoroutineScope scope;
    public final RepositoryProvider repository;

    public VideoLoader(RepositoryProvider repository, Continuation completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        VideoLoader videoLoader = new VideoLoader(repository, completion);
        videoLoader.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) videoLoader;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super List<VideoItem>> completion) {
        Continuation continuation = (Continuation) completion;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // invoke runs the body on a new instance bound to the given completion.
        VideoLoader videoLoader = new VideoLoader(repository, continuation);
        videoLoader.scope = (CoroutineScope) value;
        return videoLoader.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        App app = App.Companion.getInstance();
        MainActivity activity = MainActivity.instance;
        List list;
        if (PermissionUtils.hasPermissions(app, MainActivity.storagePermissions)) {
            // If the repository has no loader, the call ends with a NullPointerException.
            if (repository.mediaLoader == null) {
                throw null;
            }
            MediaFileLoader loader = MediaFileLoader.INSTANCE;
            ArrayList<VideoItem> items = new ArrayList<>();
            // keyed by path so that every file is listed once
            HashMap<String, VideoItem> itemsByPath = new HashMap<>();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.release();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // _data is read as a file path. The provider sorts rows newest first, but the map
            // below discards that order.
            String[] projection = {"_data", "duration", "bucket_display_name", "bucket_id", "date_modified", "resolution"};
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            Cursor cursor = App.Companion.getInstance().getContentResolver().query(uri, projection, null, null,
                    "date_modified DESC");
            try {
            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                do {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    long duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
                    // bucket_display_name may be null; the check further down then throws into the
                    // catch and the row is dropped.
                    String bucketName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                    cursor.getInt(cursor.getColumnIndexOrThrow("bucket_id"));
                    String resolutionText = cursor.getString(cursor.getColumnIndexOrThrow("resolution"));
                    cursor.getInt(cursor.getColumnIndexOrThrow("date_modified"));
                    // Empty paths and files deleted since indexing are skipped without creating an
                    // item.
                    if (!Intrinsics.areEqual(path, "") && new File(path).exists()) {
                        try {
                            File file = new File(path);
                            String parent = file.getParent();
                            // A file at the root has no parent, which gives an empty pathFolder.
                            String pathFolder = parent != null ? parent : "";
                            // The modification time comes from the file rather than from the
                            // date_modified column, and it is what the final sort uses.
                            long lastModified = file.lastModified();
                            String fileSize = loader.formatFileSize(file);
                            String name = file.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "file.name");
                            String nameWithoutExtension = FilesKt.getNameWithoutExtension(file);
                            Intrinsics.checkNotNullExpressionValue(path, "path");
                            // "WIDTHxHEIGHT"; a row without it keeps 0x0
                            Size resolution = resolutionText != null ? Size.parseSize(resolutionText) : new Size(0, 0);
                            Intrinsics.checkNotNullExpressionValue(bucketName, "bucketName");
                            VideoItem videoItem = new VideoItem(name, nameWithoutExtension, path, resolution, pathFolder,
                                    duration, lastModified, fileSize, bucketName);
                            // A later row with the same path replaces the earlier item, so the
                            // last row seen for a path wins.
                            itemsByPath.put(videoItem.path3, videoItem);
                        } catch (Exception exception) {
                            // Malformed resolution text (parseSize throws NumberFormatException)
                            // or any other read error prints the trace and drops only this row.
                            exception.printStackTrace();
                        }
                    }
                } while (cursor.moveToNext());
            }
            } finally {
                // The cursor is closed even if a row throws outside the inner catch.
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Map values come out in no fixed order, so the sort on the next line sets the final
            // order.
            items.addAll(itemsByPath.values());
            // ModifiedDateComparator puts the larger lastModified first: files changed at 2000 and
            // 1000 ms come out as 2000, then 1000.
            list = CollectionsKt.sortedWith(CollectionsKt.toMutableList(items), new ModifiedDateComparator<>());
        } else {
            list = new ArrayList<>();
        }
        // Both branches return a new mutable list.
        return CollectionsKt.toMutableList(list);
    }
}
