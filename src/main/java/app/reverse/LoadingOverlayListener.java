package app.reverse;

import android.view.View;

import app.base.ViewIds;

import com.telmevel.androidvideoeditor.videoreverse.VideoReverseFragment;
import com.luza.videocutbar.VideoCutBar;

import z.q.r;

/**
 * Keeps the loading overlay and view-model values in step with the cut bar's loading events.
 */
public final class LoadingOverlayListener implements VideoCutBar.b {
    public final VideoReverseFragment fragment;

    public LoadingOverlayListener(VideoReverseFragment loadingFragment) {
        fragment = loadingFragment;
    }

    @Override
    public void b() {
        // The start position goes back to 0 and the duration becomes the full bar length, or 0
        // when the bar view is missing.
        VideoReverseFragment.access$getPlayerViewModel(fragment).startPosition.i(0L);
        r<Long> duration = fragment.getViewModel().duration;
        VideoCutBar bar = (VideoCutBar) fragment.findView(ViewIds.vcb);
        duration.i(bar != null ? (long) bar.getDuration() : 0L);
        View view = VideoReverseFragment.access$getBinding(fragment).loading;
        view.setVisibility(View.GONE);
    }

    @Override
    public void c() {
        // The overlay is shown here and hidden by the other two callbacks.
        View view = VideoReverseFragment.access$getBinding(fragment).loading;
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void a() {
        View view = VideoReverseFragment.access$getBinding(fragment).loading;
        view.setVisibility(View.GONE);
    }
}
