/*
 * Shows the fragment's loading view while the VideoCutBar loads and hides it on completion or
 * error. On completion it also resets the view model's range to the whole clip, with start 0 and
 * end equal to the bar's duration.
 */
package app.reverse;

import android.view.View;

import app.base.ViewIds;

import com.telmevel.androidvideoeditor.videoreverse.VideoReverseFragment;
import com.luza.videocutbar.VideoCutBar;

import androidx.lifecycle.MutableLiveData;

public final class LoadingOverlayListener implements VideoCutBar.LoadingListener {
    public final VideoReverseFragment fragment;

    public LoadingOverlayListener(VideoReverseFragment loadingFragment) {
        fragment = loadingFragment;
    }

    @Override
    public void onLoadingComplete() {
        fragment.getReverseVM().startTime.setValue(0L);
        MutableLiveData<Long> duration = fragment.getReverseVM().endTime;
        VideoCutBar bar = (VideoCutBar) fragment.findView(ViewIds.vcb);
        // If the cut bar view isn't found, the end is set to 0 rather than keeping its previous
        // value. For example, a 12000-long bar gives an end of 12000L.
        duration.setValue(bar != null ? (long) bar.getDuration() : 0L);
        View view = fragment.getBinding().loading;
        view.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingStart() {
        View view = fragment.getBinding().loading;
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingError() {
        View view = fragment.getBinding().loading;
        view.setVisibility(View.GONE);
    }
}
