package app.media;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.MainActivity;

import d0.q.a.p;

import f.j.b.c.e.d.y9;

import app.util.MediaFileLoader;
import app.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import v.a.a0_2;

/**
 * Loads the studio videos through MediaFileLoader. Missing storage permissions give an empty list.
 */
@d0.n.j.a.e(c = "com.telmevel.androidvideoeditor.data.MediaRepository$requestStudioVideos$2", f = "MediaRepository.kt", l = {}, m = "invokeSuspend")
public final class StudioVideosLoader extends d0.n.j.a.i implements p<a0_2, d0.n.d<? super List<? extends VideoItem>>, Object> {
    public a0_2 scope;
    public final RepositoryProvider repository;

    public StudioVideosLoader(RepositoryProvider repository, d0.n.d completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final d0.n.d<d0.k> a(Object value, d0.n.d<?> completion) {
        d0.q.b.g.f(completion, "completion");
        StudioVideosLoader studioVideosLoader = new StudioVideosLoader(repository, completion);
        studioVideosLoader.scope = (a0_2) value;
        return (d0.n.d<d0.k>) (d0.n.d) studioVideosLoader;
    }

    @Override
    public final Object e(Object value, Object completion) {
        d0.n.d continuation = (d0.n.d) completion;
        d0.q.b.g.f(continuation, "completion");
        // Unlike the other loaders, this runs the load on this instance instead of building a new
        // one. The method i holds the same body, so change both together.
        RepositoryProvider repository = this.repository;
        continuation.getContext();
        a0_2 coroutineScope = (a0_2) value;
        y9.f1(d0.k.a);
        App app = App.Companion.getInstance();
        MainActivity activity = MainActivity.instance;
        List<VideoItem> list;
        if (PermissionUtils.hasPermissions(app, MainActivity.storagePermissions)) {
            // A null mediaLoader ends the load with a NullPointerException.
            if (repository.mediaLoader == null) {
                throw null;
            }
            list = MediaFileLoader.INSTANCE.getStudioVideos(-1);
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public final Object i(Object result) {
        y9.f1(result);
        App app = App.Companion.getInstance();
        MainActivity activity = MainActivity.instance;
        List<VideoItem> list;
        if (PermissionUtils.hasPermissions(app, MainActivity.storagePermissions)) {
            if (repository.mediaLoader == null) {
                throw null;
            }
            list = MediaFileLoader.INSTANCE.getStudioVideos(-1);
        } else {
            // Without storage permissions the result is an empty list, not an error.
            list = new ArrayList<>();
        }
        return list;
    }
}
