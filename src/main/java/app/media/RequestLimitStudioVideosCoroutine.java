package app.media;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.MainActivity;

import d0.q.a.p;
import d0.q.b.g;

import f.j.b.c.e.d.y9;

import java.util.ArrayList;
import java.util.List;

import app.util.MediaFileLoader;
import app.util.PermissionUtils;
import v.a.a0_2;

@d0.n.j.a.e(
        c = "com.telmevel.androidvideoeditor.data.MediaRepository$requestLimitStudioVideos$2",
        f = "MediaRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RequestLimitStudioVideosCoroutine extends d0.n.j.a.i implements p<a0_2, d0.n.d<? super List<? extends VideoItem>>, Object> {
    public a0_2 scope;
    public final RepositoryProvider repository;
    public final int limit;

    @Override
    public final d0.n.d<d0.k> a(Object value, d0.n.d<?> completion) {
        g.f(completion, "completion");
        RequestLimitStudioVideosCoroutine coroutine = new RequestLimitStudioVideosCoroutine(repository, limit, completion);
        coroutine.scope = (a0_2) value;
        return (d0.n.d<d0.k>) (d0.n.d) coroutine;
    }

    @Override
    public final Object e(Object p1, Object p2) {
        return ((RequestLimitStudioVideosCoroutine)this.a(p1, (d0.n.d)p2)).i(d0.k.a);
    }

    @Override
    public final Object i(Object result) {
        y9.f1(result);
        List<VideoItem> videos;
        // Without storage permission an empty list is returned instead of querying.
        if(PermissionUtils.hasPermissions(App.Companion.getInstance(), MainActivity.storagePermissions)) {
            MediaRepository mediaRepository = repository.repository;
            int count = limit;
            // A null repository throws, even though loading goes through MediaFileLoader.
            if (mediaRepository == null)
                throw new NullPointerException();

            // limit is passed to MediaFileLoader.getVideos unchanged.
            videos = MediaFileLoader.INSTANCE.getVideos(count);
        } else {
            videos = new ArrayList<VideoItem>();
        }

        return videos;
    }

    public RequestLimitStudioVideosCoroutine(RepositoryProvider repository, int limit, d0.n.d completion) {
        super(2, completion);
        this.repository = repository;
        this.limit = limit;
    }
}
