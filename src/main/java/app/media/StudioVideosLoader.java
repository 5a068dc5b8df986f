/*
 * Coroutine body that returns the videos for the studio screen by delegating to
 * MediaFileLoader.INSTANCE.getVideos(-1), or an empty list when storage permission is missing.
 * create builds a fresh instance carrying the scope. invoke runs the same permission check and
 * load directly on this instance instead of going through invokeSuspend.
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


import app.util.MediaFileLoader;
import app.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.telmevel.androidvideoeditor.data.MediaRepository$requestStudioVideos$2", f = "MediaRepository.kt", l = {}, m = "invokeSuspend")
public final class StudioVideosLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<? extends VideoItem>>, Object> {
    public CoroutineScope scope;
    public final RepositoryProvider repository;

    public StudioVideosLoader(RepositoryProvider repository, Continuation completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        StudioVideosLoader studioVideosLoader = new StudioVideosLoader(repository, completion);
        studioVideosLoader.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) studioVideosLoader;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super List<? extends VideoItem>> completion) {
        Continuation continuation = (Continuation) completion;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        RepositoryProvider repository = this.repository;
        continuation.getContext();
        CoroutineScope coroutineScope = (CoroutineScope) value;
        // Unit never holds a failure, so this check always passes here.
        ResultKt.throwOnFailure(Unit.INSTANCE);
        App app = App.Companion.getInstance();
        MainActivity activity = MainActivity.instance;
        List<VideoItem> list;
        if (PermissionUtils.hasPermissions(app, MainActivity.storagePermissions)) {
            // If the repository has no loader, a NullPointerException is thrown before the shared
            // loader is asked.
            if (repository.mediaLoader == null) {
                throw null;
            }
            // The list comes back exactly as getVideos returns it, with no extra filtering or
            // sorting here.
            list = MediaFileLoader.INSTANCE.getVideos(-1);
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Same steps as invoke, after first rethrowing any failure the coroutine was resumed with.
        ResultKt.throwOnFailure(result);
        App app = App.Companion.getInstance();
        MainActivity activity = MainActivity.instance;
        List<VideoItem> list;
        if (PermissionUtils.hasPermissions(app, MainActivity.storagePermissions)) {
            if (repository.mediaLoader == null) {
                throw null;
            }
            list = MediaFileLoader.INSTANCE.getVideos(-1);
        } else {
            // The result is empty, not an error, when permission is missing.
            list = new ArrayList<>();
        }
        return list;
    }
}
