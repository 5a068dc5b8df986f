/*
 * A one-argument function object that takes a non-null Unit, tells the cut bar's loading listener,
 * if one is set, that loading is complete, calls invalidate() on the bar and returns Unit.
 */
package app.videocut;

import com.luza.videocutbar.VideoCutBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadingCallback extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final VideoCutBar cutBar;

    @Override
    public Unit invoke(Unit it) {
        Intrinsics.checkNotNullParameter(it, "it");
        VideoCutBar.LoadingListener loadingListener = cutBar.getLoadingListener();
        if(loadingListener != null) {
            loadingListener.onLoadingComplete();
        }
        // Runs whether or not a listener is set.
        this.cutBar.invalidate();
        return Unit.INSTANCE;
    }

    public LoadingCallback(VideoCutBar bar) {
        super(1);
        this.cutBar = bar;
    }
}
