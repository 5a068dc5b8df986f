package app.video.mp3;

import com.telmevel.androidvideoeditor.videomp3.VideoMp3Fragment;
import com.luza.videocutbar.VideoCutBar;

import app.base.ViewIds;

import z.q.s;

public final class CenterProgressObserver<T> implements s {
    public final VideoMp3Fragment fragment;

            public CenterProgressObserver(VideoMp3Fragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public final void d(Object value) {
                Long l = (Long) value;
                if (l != null) {
                    VideoCutBar videoCutBar = (VideoCutBar) fragment.findViewCached(ViewIds.vcb);
                    if (videoCutBar != null) {
                        videoCutBar.setCenterProgress((float) l);
                    }
                }
            }
}
