package app.videocut;

import com.luza.videocutbar.VideoCutBar;

import d0.k;
import d0.q.a.l;
import d0.q.b.g;
import d0.q.b.h;

public final class LoadingCallback extends h implements l<k, k> {
    public final VideoCutBar cutBar;

    @Override
    public k g(k it) {
        g.g(it, "it");
        VideoCutBar.LoadingListener loadingListener = cutBar.getLoadingListener();
        if(loadingListener != null) {
            loadingListener.onLoadingComplete();
        }
        // Runs whether or not a listener is set, and after it, so the bar always redraws.
        this.cutBar.invalidate();
        return k.a;
    }

    public LoadingCallback(VideoCutBar bar) {
        super(1);
        this.cutBar = bar;
    }
}
