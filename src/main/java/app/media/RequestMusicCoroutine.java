/*
 * Coroutine body that lists audio files from the external MediaStore and reads each file's
 * duration with MediaMetadataRetriever. It returns MusicState entries for the files that exist and
 * end in mp3 or wav. create and invoke copy the provider into a new instance and run invokeSuspend
 * once, without suspending. Missing storage permissions give an empty list.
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

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.MainActivity;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.music.MusicState;
import app.util.PermissionUtils;
import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.telmevel.androidvideoeditor.data.MediaRepository$requestMusic$2",
        f = "MediaRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RequestMusicCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<MusicState>>, Object> {
    public CoroutineScope scope;
    public final RepositoryProvider repository;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        RequestMusicCoroutine coroutine = new RequestMusicCoroutine(repository, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super List<MusicState>> p2) {
        return ((RequestMusicCoroutine) (Continuation) this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        MediaRepository mediaRepository;
        List musicFiles;
        ResultKt.throwOnFailure(result);
        if(PermissionUtils.hasPermissions(App.Companion.getInstance(), MainActivity.storagePermissions)) {
            mediaRepository = repository.repository;
            if(mediaRepository == null)
                throw new NullPointerException();

            ArrayList musicList = new ArrayList();
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            Intrinsics.checkNotNullExpressionValue(uri, "MediaStore.Audio.Media.EXTERNAL_CONTENT_URI");
            String[] columns = new String[]{"_data", "_display_name"};
            // The query has no selection and no sort order, so rows arrive in the provider's
            // default order.
            Cursor cursor = App.Companion.getInstance().getContentResolver().query(uri, columns, null, null, null);
            // A null cursor fails here with NullPointerException.
            Intrinsics.checkNotNull(cursor);
            // Only the _data path column is read per row; the title is taken from the path's file
            // name.
            int columnIndex = cursor.getColumnIndexOrThrow("_data");
            while(cursor.moveToNext()) {
                String path = cursor.getString(columnIndex);
                File file = new File(path);
                String title = file.getName();
                String filePath = file.getPath();
                // A new retriever is made for each file, and the finally block releases it even
                // when reading fails.
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();

                try {
                    mediaMetadataRetriever.setDataSource(filePath);
                    String durationStr =
                            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // Missing duration metadata throws here, and the catch below then skips the
                    // file.
                    Intrinsics.checkNotNull(durationStr);
                    // A non-numeric duration throws NumberFormatException and is skipped in the
                    // same way.
                    long mSecond = Long.valueOf(durationStr);
                    SimpleDateFormat durationFormat = new SimpleDateFormat("mm:ss");
                    // a duration, not a point in time: format it without the local offset
                    durationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // Example: 185000 ms formats as "03:05". The minutes wrap at an hour, so
                    // 3725000 ms (62 min 5 s) formats as "02:05".
                    String duration = durationFormat.format(new Date(mSecond));
                    // The entry is built before the filter below. The extension test is an exact
                    // string match, so a file ending in "MP3" is not kept.
                    MusicState mediaFile = new MusicState(title, path, false, false, duration);
                    // A file is kept only if it exists and its extension is "mp3" or "wav".
                    if(file.exists() &&
                            (Intrinsics.areEqual(FilesKt.getExtension(file), "mp3") || Intrinsics.areEqual(FilesKt.getExtension(file), "wav")))
                        musicList.add(mediaFile);

                } catch (Exception exception) { } finally {
                    // Errors from release are swallowed, so a failing release does not end the
                    // loop.
                    try {
                        mediaMetadataRetriever.release();
                    } catch (Exception releaseException) { }
                }
            }
            cursor.close();
            // toMutableList copies the collected entries into a new mutable list.
            musicFiles = CollectionsKt.toMutableList(musicList);
        }else{
            musicFiles = new ArrayList();
        }

        return musicFiles;
    }

    public RequestMusicCoroutine(RepositoryProvider repository, Continuation completion) {
        super(2, completion);
        this.repository = repository;
    }
}
