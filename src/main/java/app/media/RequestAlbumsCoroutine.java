package app.media;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.MainActivity;

import d0.q.a.p;
import d0.q.b.g;

import f.j.b.c.e.d.y9;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.PermissionUtils;
import v.a.a0_2;

@d0.n.j.a.e(c = "com.telmevel.androidvideoeditor.data.MediaRepository$requestAlbums$2",
        f = "MediaRepository.kt",
        l = {},
        m = "invokeSuspend")
public final class RequestAlbumsCoroutine extends d0.n.j.a.i implements p<a0_2, d0.n.d<? super List<VideoAlbum>>, Object> {
    public a0_2 scope;
    public final RepositoryProvider repository;
    public final List videos;

    @Override
    public final d0.n.d<d0.k> a(Object value, d0.n.d<?> completion) {
        g.f(completion, "completion");
        RequestAlbumsCoroutine coroutine = new RequestAlbumsCoroutine(repository, videos, completion);
        coroutine.scope = (a0_2) value;
        return (d0.n.d<d0.k>) (d0.n.d) coroutine;
    }

    @Override
    public final Object e(Object p1, Object p2) {
        return ((RequestAlbumsCoroutine)this.a(p1, (d0.n.d)p2)).i(d0.k.a);
    }

    @Override
    public final Object i(Object result) {
        y9.f1(result);

        ArrayList albums;
        // Without storage permission the result is an empty list, not an error.
        if(PermissionUtils.hasPermissions(App.Companion.getInstance(), MainActivity.storagePermissions)) {
            MediaRepository mediaRepository = repository.repository;
            List allVideos = videos;
            // A provider holding a null repository makes this call throw.
            if(mediaRepository == null)
                throw new NullPointerException();

            g.f(allVideos, "listAllVideos");
            albums = new ArrayList();
            Iterator iterator = d0.m.c.e(allVideos, new MediaComparator<>()).iterator();
            // videos are sorted by bucket, so each album collects a run of equal bucket names
            int index = 0;

            // index always equals albums.size(); equal names that are not adjacent start a new
            // album.
            while(iterator.hasNext()) {
                final VideoItem it = (VideoItem)iterator.next();
                // Example: buckets A, A, B give album A with 2 items and album B with 1.
                if(index <= 0 || !g.b(((VideoAlbum) albums.get(index - 1)).title, it.bucketName)) {

                    final VideoItem[] elements = new VideoItem[]{it};
                    g.f(elements, "elements");
                    final ArrayList items = new ArrayList<>(new d0.m.b<>(elements, true));
                    // Each album is titled with its bucket name and starts with an empty string
                    // and zeros.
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

    public RequestAlbumsCoroutine(RepositoryProvider repository, List videos, d0.n.d completion) {
        super(2, completion);
        this.repository = repository;
        this.videos = videos;
    }
}
