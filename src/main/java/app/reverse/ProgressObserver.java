/*
 * Observes a Long position and moves the VideoCutBar's center marker to it as a float. A null
 * value or a missing cut bar view is ignored. For example, 1500L becomes 1500.0f.
 */
package app.reverse;

import app.base.ViewIds;

import com.telmevel.androidvideoeditor.videoreverse.VideoReverseFragment;
import com.luza.videocutbar.VideoCutBar;

import androidx.lifecycle.Observer;

public final class ProgressObserver<T> implements Observer {
    public final VideoReverseFragment fragment;

    public ProgressObserver(VideoReverseFragment progressFragment) {
        fragment = progressFragment;
    }

    @Override
    public void onChanged(Object obj) {
        Long position = (Long) obj;
        if (position != null) {
            VideoCutBar bar = (VideoCutBar) fragment.findView(ViewIds.vcb);
            if (bar != null) {
                bar.setCenterProgress((float) position);
            }
        }
    }
}
