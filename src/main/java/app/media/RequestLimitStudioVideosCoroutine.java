/*
 * Coroutine body that returns the videos loaded by MediaFileLoader for the captured limit. create
 * copies the provider and limit into a new instance bound to the scope, and invoke runs that
 * instance's invokeSuspend immediately. No suspension point exists, so the list is returned
 * directly. It is empty when storage permissions are missing.
 */
package app.media;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.MainActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import java.util.List;

import app.util.MediaFileLoader;
import app.util.PermissionUtils;
import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.telmevel.androidvideoeditor.data.MediaRepository$requestLimitStudioVideos$2",
        f = "MediaRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RequestLimitStudioVideosCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<? extends VideoItem>>, Object> {
    public CoroutineScope scope;
    public final RepositoryProvider repository;
    public final int limit;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        RequestLimitStudioVideosCoroutine coroutine = new RequestLimitStudioVideosCoroutine(repository, limit, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super List<? extends VideoItem>> p2) {
        return ((RequestLimitStudioVideosCoroutine) (Continuation) this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here before permissions are checked.
        ResultKt.throwOnFailure(result);
        List<VideoItem> videos;
        // Missing storage permissions yield an empty list instead of a load or an exception.
        if(PermissionUtils.hasPermissions(App.Companion.getInstance(), MainActivity.storagePermissions)) {
            MediaRepository mediaRepository = repository.repository;
            int count = limit;
            // A provider without a repository throws NullPointerException before anything is
            // loaded.
            if (mediaRepository == null)
                throw new NullPointerException();

            // The list comes from the MediaFileLoader singleton, with the captured limit passed
            // through unchanged.
            videos = MediaFileLoader.INSTANCE.getVideos(count);
        } else {
            videos = new ArrayList<VideoItem>();
        }

        return videos;
    }

    // Arity 2 matches invoke's two parameters, the scope and the continuation.
    public RequestLimitStudioVideosCoroutine(RepositoryProvider repository, int limit, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.limit = limit;
    }
}
