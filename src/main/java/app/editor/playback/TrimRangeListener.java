/*
 * Keeps the trim editor in sync while the user drags the range slider. Each change switches the
 * fragment to mode 4, marks the range as changed, records the left thumb, and writes the start,
 * end and kept-length labels. It also caps the seek bar at the right thumb and seeks the video to
 * the left thumb when it moved. It reinstalls the reset button's listener, which, while cutMode is
 * clear, restores the full 0 to duration range and the labels.
 */
package app.editor.playback;

import com.google.android.exoplayer2.BasePlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.third_party.third_party_videorangeslider.RangeSlider;

import app.ui.binding.EditVideoBindingBase;
import app.util.NavUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TrimRangeListener implements RangeSlider.OnRangeChangeListener {
    public final EditVideoFragment owner;

    @Override
    public final void onRangeChanged(final RangeSlider rangeSlider, final int leftThumbIndex, final int rightThumbIndex) {
        Intrinsics.checkNotNullParameter(rangeSlider, "rangeSlider");
        this.owner.changeEditMode(this.owner, 4);
        // Shows the done marker whenever the range is narrower than the whole video: with duration
        // 10000, 0 to 10000 skips this block, while 500 to 10000 enters it.
        if (leftThumbIndex > 0 || rightThumbIndex < this.owner.videoDuration) {
            this.owner.rangeChanged = true;
            EditVideoBindingBase binding = this.owner.binding;
            ImageView doneImage;
            if (binding != null && (doneImage = binding.doneImage) != null) {
                doneImage.setVisibility(View.VISIBLE);
            }
        }

        this.owner.rangeStart = leftThumbIndex;
        final EditVideoFragment fragment = this.owner;
        // The flag is set on every call, including the full-range case skipped above.
        fragment.rangeChanged = true;
        EditVideoBindingBase binding1 = fragment.binding;
        TextView startText;
        if (binding1 != null && (startText = binding1.timeOneText) != null) {
            // These start, end and cut labels are written again below; the later texts, with a
            // newline after End and the selected length as cut text, are the ones left showing.
            startText.setText(new StringBuilder().append("Start\n")
                    .append(NavUtils.formatDuration(Long.valueOf(leftThumbIndex))).toString());
        }
        EditVideoBindingBase binding2 = fragment.binding;
        TextView endText;
        if (binding2 != null && (endText = binding2.timeTwoText) != null) {
            endText.setText(new StringBuilder().append("End")
                    .append(NavUtils.formatDuration(Long.valueOf(rightThumbIndex))).toString());
        }

        EditVideoBindingBase binding3 = fragment.binding;
        TextView cutText;
        if (binding3 != null && (cutText = binding3.timeCutText) != null) {
            cutText.setText(NavUtils.formatMillis(fragment.videoDuration));
        }
        EditVideoBindingBase binding4 = this.owner.binding;
        SeekBar seekBar;
        if (binding4 != null && (seekBar = binding4.rangeSeekBar) != null) {
            // The seek bar's maximum follows the right thumb.
            seekBar.setMax(rightThumbIndex);
        }

        EditVideoBindingBase binding5 = this.owner.binding;
        TextView startText2;
        if (binding5 != null && (startText2 = binding5.timeOneText) != null) {
            startText2.setText(new StringBuilder().append("Start\n")
                    .append(NavUtils.formatDuration(Long.valueOf(leftThumbIndex))).toString());
        }

        EditVideoBindingBase binding6 = this.owner.binding;
        TextView endText2;
        if (binding6 != null && (endText2 = binding6.timeTwoText) != null) {
            endText2.setText(new StringBuilder().append("End\n")
                    .append(NavUtils.formatDuration(Long.valueOf(rightThumbIndex))).toString());
        }

        // Kept length is the span between the thumbs: 2000 to 7000 shows 5000.
        int selectedLength = rightThumbIndex - leftThumbIndex;
        EditVideoBindingBase binding7 = this.owner.binding;
        TextView cutText2;
        if (binding7 != null && (cutText2 = binding7.timeCutText) != null) {
            cutText2.setText(NavUtils.formatDuration(Long.valueOf(selectedLength)));
        }
        EditVideoBindingBase binding8 = this.owner.binding;
        ImageView resetImage;
        if (binding8 != null && (resetImage = binding8.resetImage) != null) {
            // resets the trim range to the whole video
            resetImage.setOnClickListener((new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Acts only while cutMode is false; it is the counterpart of the split
                    // listener's reset, which acts only while cutMode is true.
                    if (!TrimRangeListener.this.owner.cutMode) {
                        TrimRangeListener.this.owner.rangeChanged = false;
                        EditVideoBindingBase startBinding = TrimRangeListener.this.owner.binding;
                        TextView startLabel;
                        if (startBinding != null && (startLabel = startBinding.timeOneText) != null) {
                            // Labels, the start and end edit fields and the cut label are reset to
                            // the whole video, and the done marker is hidden.
                            startLabel.setText("Start\n00:00");
                        }

                        EditVideoBindingBase endBinding = TrimRangeListener.this.owner.binding;
                        TextView endLabel;
                        if (endBinding != null && (endLabel = endBinding.timeTwoText) != null) {
                            endLabel.setText(new StringBuilder().append("End\n")
                                    .append(NavUtils.formatDuration(Long.valueOf(TrimRangeListener.this.owner.videoDuration))).toString());
                        }

                        EditVideoBindingBase doneBinding = TrimRangeListener.this.owner.binding;
                        ImageView doneImage;
                        if (doneBinding != null && (doneImage = doneBinding.doneImage) != null) {
                            doneImage.setVisibility(View.GONE);
                        }

                        EditVideoFragment cutFragment = TrimRangeListener.this.owner;
                        EditVideoBindingBase cutBinding = cutFragment.binding;
                        TextView cutLabel;
                        if (cutBinding != null && (cutLabel = cutBinding.timeCutText) != null) {
                            cutLabel.setText(NavUtils.formatDuration(Long.valueOf(cutFragment.videoDuration)));
                        }

                        EditVideoBindingBase startEditBinding = TrimRangeListener.this.owner.binding;
                        TextView startEdit;
                        if (startEditBinding != null && (startEdit = startEditBinding.startEditText) != null) {
                            startEdit.setText(R.string._00);
                        }

                        EditVideoFragment endFragment = TrimRangeListener.this.owner;
                        EditVideoBindingBase endEditBinding = endFragment.binding;
                        TextView endEdit;
                        if (endEditBinding != null && (endEdit = endEditBinding.endEditText) != null) {
                            endEdit.setText(NavUtils.formatDuration(Long.valueOf(endFragment.videoDuration)));
                        }

                        BasePlayer player = TrimRangeListener.this.owner.player;
                        if (player != null) {
                            // The video is rewound before the slider is reset.
                            player.seekTo(0L);
                        }

                        // The slider range spans the whole duration; setRight casts the duration
                        // to int.
                        rangeSlider.setRange(0L, TrimRangeListener.this.owner.videoDuration);
                        rangeSlider.setLeft(0);
                        rangeSlider.setRight((int) TrimRangeListener.this.owner.videoDuration);
                    }
                }
            }));
        }

        // Seeks only when the left thumb moved since the last seek: dragging only the right thumb
        // from 7000 to 8000 with the left at 2000 leaves the player where it is.
        if (this.owner.lastSeekPosition != leftThumbIndex) {
            this.owner.lastSeekPosition = leftThumbIndex;
            BasePlayer player = this.owner.player;
            if (player != null) {
                player.seekTo(leftThumbIndex);
            }
        }
    }

    /**
     * Fragment whose fields and binding every callback reads and writes.
     */
    public TrimRangeListener(EditVideoFragment owner) { this.owner = owner; }
}
