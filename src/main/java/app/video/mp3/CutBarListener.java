/*
 * Follows the cut bar's loading of the video and keeps the loading overlay, the view model range
 * and the duration label in step. Start shows the overlay. An error hides it and navigates up out
 * of the screen. Completion selects the whole video, from 0 to the bar's duration, in the view
 * model, the label and the bar itself, and only then hides the overlay.
 */
package app.video.mp3;

import android.view.View;
import android.widget.TextView;

import com.telmevel.androidvideoeditor.videomp3.VideoMp3Fragment;
import com.luza.videocutbar.VideoCutBar;

import app.base.ViewIds;
import app.util.NavUtils;
import app.util.TimeFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class CutBarListener implements VideoCutBar.LoadingListener {

        public final VideoMp3Fragment fragment;

    public CutBarListener(VideoMp3Fragment videoMp3Fragment) {
        this.fragment = videoMp3Fragment;
    }

    @Override
    public void onLoadingError() {
        View view = VideoMp3Fragment.getBindingOf(fragment).loading;
        Intrinsics.checkNotNullExpressionValue(view, "binding.loading");
        view.setVisibility(View.GONE);
        // Navigates up so the screen is left once the video fails to load.
        NavUtils.findNavController(fragment).navigateUp();
    }

    @Override
    public void onLoadingComplete() {
        // The view model range is seeded before the bar is updated, starting at 0 and ending at
        // the bar's duration in milliseconds.
        VideoMp3Fragment.getViewModelOf(fragment).rangeStart.setValue(0L);
        fragment.getViewModel7().rangeEnd.setValue((long) ((VideoCutBar)fragment.findViewCached(ViewIds.vcb)).getDuration());
        TextView textView = (TextView) fragment.findViewCached(ViewIds.txtDuration);
        if (textView != null) {
            textView.setText(TimeFormatter.formatTime((long) (((VideoCutBar)fragment.findViewCached(ViewIds.vcb)).getDuration())));
        }

        VideoCutBar vcb = (VideoCutBar) fragment.findViewCached(ViewIds.vcb);
        if (vcb != null) {
            // Select the range [0, duration]: both bounds are clamped to the bar's total length (p)
            // and the center (q) jumps to the start when it falls outside the new range
            float start = 0.0f;
            Number minValue = 0.0f;
            VideoCutBar durationBar = (VideoCutBar) fragment.findViewCached(ViewIds.vcb);
            Number maxValue = durationBar != null ? durationBar.getDuration() : 0.0f;
            // A negative total skips the whole update, leaving the bar's range, center and drawing
            // as they were.
            float total = vcb.maxTime;
            float zero = 0;
            if (!(total < zero)) {
                float min = minValue.floatValue();
                float max = maxValue.floatValue();
                // With maxTime 60000 and a duration of 60000, start stays 0 and max stays 60000; a
                // duration of 75000 exceeds maxTime and becomes 60000.
                if (!(min > vcb.maxTime) && !(min < zero)) {
                    start = min;
                }
                if (max > vcb.maxTime || max < start) {
                    max = vcb.maxTime;
                }
                float center = vcb.centerProgress;
                // With the range [0, 60000], a center of 70000 is moved to 0 while a center of
                // 30000 is kept.
                if (!(center >= start) || !(center <= max)) {
                    vcb.centerProgress = start;
                }
                vcb.startTime = start;
                vcb.endTime = max;
                // f, e and g run after the new start and end are stored; postInvalidate then
                // schedules a redraw and may be called from any thread.
                vcb.f();
                vcb.e();
                vcb.g();
                vcb.postInvalidate();
            }
        }

        View view = VideoMp3Fragment.getBindingOf(fragment).loading;
        Intrinsics.checkNotNullExpressionValue(view, "binding.loading");
        // Hidden last, once the range, label and bar are in place.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingStart() {
        View view = VideoMp3Fragment.getBindingOf(fragment).loading;
        Intrinsics.checkNotNullExpressionValue(view, "binding.loading");
        view.setVisibility(View.VISIBLE);

    }
}
