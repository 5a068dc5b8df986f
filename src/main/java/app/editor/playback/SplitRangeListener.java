/*
 * Keeps the cut-out editor in sync while the user drags the range slider. Each change switches the
 * fragment to mode 5, records the left thumb, decides whether the range differs from the centred
 * default, and rewrites the start, end and remaining-length labels. It also reinstalls the reset
 * button's listener, which, while cutMode is set, restores the centred default range and the
 * labels. The remaining length uses the same formula that the edit button checks before cutting.
 */
package app.editor.playback;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telmevel.androidvideoeditor.third_party.third_party_videorangeslider.RangeSlider;

import app.ui.binding.EditVideoBindingBase;
import app.util.NavUtils;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.BasePlayer;
import kotlin.jvm.internal.Intrinsics;

public final class SplitRangeListener implements RangeSlider.OnRangeChangeListener {
    public final EditVideoFragment owner;

    @Override
    public final void onRangeChanged(final RangeSlider rangeSlider, final int leftThumbIndex, final int rightThumbIndex) {
        Intrinsics.checkNotNullParameter(rangeSlider, "rangeSlider");
        this.owner.changeEditMode(this.owner, 5);
        this.owner.rangeStart = leftThumbIndex;
        // Set here and then overwritten below by the default-range test.
        this.owner.rangeChanged = true;
        EditVideoBindingBase binding = this.owner.binding;
        SeekBar seekBar;
        if (binding != null && (seekBar = binding.rangeSeekBar) != null) {
            // The seek bar's maximum follows the right thumb.
            seekBar.setMax(rightThumbIndex);
        }

        // the default cut range is centred on the middle of the video
        if (leftThumbIndex == this.owner.videoDuration / 2 - this.owner.cutMargin && rightThumbIndex == this.owner.videoDuration / 2 + this.owner.cutMargin) {
            // Example: with videoDuration 10000 and cutMargin 1000 the default is 4000 to 6000;
            // exactly that pair clears rangeChanged and leaves the done marker as it was, while
            // any other pair sets the flag and shows the marker.
            this.owner.rangeChanged = false;
        } else {
            this.owner.rangeChanged = true;
            EditVideoBindingBase binding1 = this.owner.binding;
            ImageView doneImage;
            if (binding1 != null && (doneImage = binding1.doneImage) != null) {
                doneImage.setVisibility(View.VISIBLE);
            }
        }

        EditVideoBindingBase binding2 = this.owner.binding;
        TextView startText;
        if (binding2 != null && (startText = binding2.timeOneText) != null) {
            // Start and end labels use formatMillis; the remaining-length label below uses
            // formatDuration.
            startText.setText(new StringBuilder().append("Start\n")
                    .append(NavUtils.formatMillis(leftThumbIndex)).toString());
        }

        EditVideoBindingBase binding3 = this.owner.binding;
        TextView endText;
        if (binding3 != null && (endText = binding3.timeTwoText) != null) {
            endText.setText(new StringBuilder().append("End\n")
                    .append(NavUtils.formatMillis(rightThumbIndex)).toString());
        }

        SimpleExoPlayer player = this.owner.player;
        // Remaining length is the duration minus the selected span: 10000 with 4000 to 6000
        // selected leaves 8000; with no player the duration counts as 0.
        long remaining = leftThumbIndex + (player != null ? player.getDuration() : 0L) - rightThumbIndex;
        EditVideoBindingBase binding5 = this.owner.binding;
        TextView cutText;
        if (binding5 != null && (cutText = binding5.timeCutText) != null) {
            cutText.setText(NavUtils.formatDuration(Long.valueOf(remaining)));
        }

        EditVideoBindingBase binding6 = this.owner.binding;
        ImageView resetImage;
        if (binding6 != null && (resetImage = binding6.resetImage) != null) {
            // restores the default cut range
            resetImage.setOnClickListener((new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The reset only acts while cutMode is set; otherwise a click does nothing.
                    if (SplitRangeListener.this.owner.cutMode) {
                        SplitRangeListener.this.owner.rangeChanged = false;
                        EditVideoBindingBase startBinding = SplitRangeListener.this.owner.binding;
                        TextView startLabel;
                        if (startBinding != null && (startLabel = startBinding.timeOneText) != null) {
                            // The labels are reset to the whole video, start 00:00 and end the
                            // full duration, not to the centred default range.
                            startLabel.setText("Start\n00:00");
                        }

                        EditVideoBindingBase endBinding = SplitRangeListener.this.owner.binding;
                        TextView endLabel;
                        if (endBinding != null && (endLabel = endBinding.timeTwoText) != null) {
                            endLabel.setText(new StringBuilder().append("End\n")
                                    .append(NavUtils.formatDuration(Long.valueOf(SplitRangeListener.this.owner.videoDuration))).toString());
                        }

                        EditVideoBindingBase doneBinding = SplitRangeListener.this.owner.binding;
                        ImageView doneImage;
                        if (doneBinding != null && (doneImage = doneBinding.doneImage) != null) {
                            doneImage.setVisibility(View.GONE);
                        }

                        EditVideoFragment cutFragment = SplitRangeListener.this.owner;
                        EditVideoBindingBase cutBinding = cutFragment.binding;
                        TextView cutLabel;
                        if (cutBinding != null && (cutLabel = cutBinding.timeCutText) != null) {
                            cutLabel.setText(NavUtils.formatDuration(Long.valueOf(cutFragment.videoDuration)));
                        }

                        EditVideoFragment endFragment = SplitRangeListener.this.owner;
                        EditVideoBindingBase endEditBinding = endFragment.binding;
                        TextView endEdit;
                        if (endEditBinding != null && (endEdit = endEditBinding.endEditText) != null) {
                            endEdit.setText(NavUtils.formatDuration(Long.valueOf(endFragment.videoDuration)));
                        }

                        BasePlayer control = SplitRangeListener.this.owner.player;
                        if (control != null) {
                            control.seekTo(0L);
                        }

                        // The range bounds come from the duration cast to int and then halved;
                        // setLeft and setRight halve the original value and then cast. With 10000
                        // and margin 1000 all three give 4000 and 6000, matching the default test
                        // above.
                        long half = (int) SplitRangeListener.this.owner.videoDuration / 2;
                        rangeSlider.setRange(half - SplitRangeListener.this.owner.cutMargin,
                                half + SplitRangeListener.this.owner.cutMargin);
                        rangeSlider.setLeft((int) (SplitRangeListener.this.owner.videoDuration / 2
                                - SplitRangeListener.this.owner.cutMargin));
                        rangeSlider.setRight((int) (SplitRangeListener.this.owner.videoDuration / 2
                                + SplitRangeListener.this.owner.cutMargin));
                    }
                }
            }));
        }
    }

    /**
     * Fragment whose fields and binding every callback reads and writes.
     */
    public SplitRangeListener(EditVideoFragment owner) { this.owner = owner; }
}
