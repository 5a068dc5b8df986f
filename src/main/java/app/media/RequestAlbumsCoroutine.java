/*
 * Coroutine body that groups a list of VideoItem into VideoAlbum objects, one album per bucket
 * name. create copies the captured provider and list into a new instance bound to the given scope.
 * invoke builds that instance and runs invokeSuspend at once. The body never suspends, so the
 * album list is returned directly, or an empty list when storage permissions are missing.
 */
package app.media;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.MainActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.PermissionUtils;
import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.telmevel.androidvideoeditor.data.MediaRepository$requestAlbums$2",
        f = "MediaRepository.kt",
        l = {},
        m = "invokeSuspend")
public final class RequestAlbumsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<VideoAlbum>>, Object> {
    public CoroutineScope scope;
    public final RepositoryProvider repository;
    public final List videos;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        RequestAlbumsCoroutine coroutine = new RequestAlbumsCoroutine(repository, videos, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super List<VideoAlbum>> p2) {
        return ((RequestAlbumsCoroutine) (Continuation) this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, throwOnFailure rethrows that exception
        // before any work is done.
        ResultKt.throwOnFailure(result);

        ArrayList albums;
        // Without storage permissions the result is an empty list rather than an error.
        if(PermissionUtils.hasPermissions(App.Companion.getInstance(), MainActivity.storagePermissions)) {
            MediaRepository mediaRepository = repository.repository;
            List allVideos = videos;
            // A provider without a repository ends the coroutine here with NullPointerException.
            if(mediaRepository == null)
                throw new NullPointerException();

            Intrinsics.checkNotNullParameter(allVideos, "listAllVideos");
            albums = new ArrayList();
            Iterator iterator = CollectionsKt.sortedWith(allVideos, new MediaComparator<>()).iterator();
            // videos are sorted by bucket, so each album collects a run of equal bucket names
            int index = 0;

            while(iterator.hasNext()) {
                final VideoItem it = (VideoItem)iterator.next();
                // index counts the albums created so far. A new album starts when none exists yet
                // or when the last album's title differs from this bucket. Example: buckets B, A,
                // B sort to A, B, B and give two albums, A with one item and B with two. Null
                // bucket names sort first and areEqual matches them, so they share one album.
                if(index <= 0 || !Intrinsics.areEqual(((VideoAlbum) albums.get(index - 1)).title, it.bucketName)) {

                    final VideoItem[] elements = new VideoItem[]{it};
                    Intrinsics.checkNotNullParameter(elements, "elements");
                    final ArrayList items = new ArrayList<>(kotlin.collections.CollectionsKt.arrayListOf(elements));
                    // The album is titled with the bucket name and holds a mutable list that
                    // starts with this item, so later items of the same bucket can be appended.
                    albums.add(new VideoAlbum(0, it.bucketName, "", 0, items));
                    ++index;
                } else {
                    ((VideoAlbum) albums.get(index - 1)).listItem.add(it);
                }
            }
        } else {
            albums = new ArrayList();
        }

        return albums;
    }

    public RequestAlbumsCoroutine(RepositoryProvider repository, List videos, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.videos = videos;
    }
}
