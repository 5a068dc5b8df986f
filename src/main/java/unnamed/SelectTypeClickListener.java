/*
 * A click listener for SelectVideoTypeOneFragment with two actions chosen by mode. Mode 0 toggles
 * the preview player between pause and play. Mode 1 adds the current video to the view model's
 * selection, if the fragment has a current video whose playbackState flag is set and fewer than 10
 * videos are already selected. After an add, the count text shows what countSelectedByPath returns
 * for the current video's path. When the limit is reached, showMaxVideosToast runs instead.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import app.media.MediaItem;
import app.media.VideoItem;

import com.telmevel.androidvideoeditor.main_ui.selects.SelectVideoTypeOneFragment;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SelectTypeClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public SelectTypeClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // A playing video is paused. Otherwise it is started, and onPlaybackStarted is
                // called after start; the pause path never calls it.
                if (((SelectVideoTypeOneFragment) this.target).videoPlayer.isPlaying()) {
                    ((SelectVideoTypeOneFragment) this.target).videoPlayer.pause();
                    return;
                } else {
                    ((SelectVideoTypeOneFragment) this.target).videoPlayer.start();
                    ((SelectVideoTypeOneFragment) this.target).onPlaybackStarted();
                    return;
                }
            case 1:
                if (((SelectVideoTypeOneFragment) this.target).currentVideo != null) {
                    MediaItem item = ((SelectVideoTypeOneFragment) this.target).currentVideo;
                    Intrinsics.checkNotNull(item);
                    // If there is no current video, or its playbackState flag is false, the click
                    // does nothing.
                    if (item.playbackState.get()) {
                        // A list that is not yet set counts as empty, so the first add is allowed.
                        // With 9 selected, one more fits; with 10, the toast is shown instead.
                        ArrayList<VideoItem> selected = ((SelectVideoTypeOneFragment) this.target).getVideoViewModel().videoList.getValue();
                        // At most 10 videos can be selected
                        if ((selected == null ? new ArrayList<>() : selected).size() < 10) {
                            SelectVideoTypeOneFragment selectVideoTypeOneFragment = (SelectVideoTypeOneFragment) this.target;
                            VideoItem item2 = selectVideoTypeOneFragment.currentVideo;
                            Intrinsics.checkNotNull(item2);
                            selectVideoTypeOneFragment.addSelectedVideo(item2);
                            TextView textView = SelectVideoTypeOneFragment.bindingOf((SelectVideoTypeOneFragment) this.target).countText;
                            Intrinsics.checkNotNullExpressionValue(textView, "binding.mTextCount");
                            SelectVideoTypeOneFragment selectVideoTypeOneFragment2 = (SelectVideoTypeOneFragment) this.target;
                            VideoItem item3 = selectVideoTypeOneFragment2.currentVideo;
                            Intrinsics.checkNotNull(item3);
                            // The count is read after addSelectedVideo has run, so it includes the
                            // video just added.
                            textView.setText(String.valueOf(selectVideoTypeOneFragment2.countSelectedByPath(item3.path)));
                            return;
                        }
                        SelectVideoTypeOneFragment.showMaxVideosToast((SelectVideoTypeOneFragment) this.target);
                        return;
                    }
                    return;
                }
                return;
            default:
                // A mode other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }
}
