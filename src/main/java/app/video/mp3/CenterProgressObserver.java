/*
 * Observes a LiveData of milliseconds held as Long and moves the cut bar's center marker to that
 * value. Null values and a missing cut bar view are ignored.
 */
package app.video.mp3;

import com.telmevel.androidvideoeditor.videomp3.VideoMp3Fragment;
import com.luza.videocutbar.VideoCutBar;

import app.base.ViewIds;

import androidx.lifecycle.Observer;

public final class CenterProgressObserver<T> implements Observer {
    public final VideoMp3Fragment fragment;

            public CenterProgressObserver(VideoMp3Fragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public final void onChanged(Object value) {
                // The raw Observer gets Object, so data of any type other than Long throws
                // ClassCastException here.
                Long l = (Long) value;
                if (l != null) {
                    VideoCutBar videoCutBar = (VideoCutBar) fragment.findViewCached(ViewIds.vcb);
                    if (videoCutBar != null) {
                        videoCutBar.setCenterProgress((float) l);
                    }
                }
            }
}
