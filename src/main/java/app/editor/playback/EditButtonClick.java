/*
 * Runs the action for the fragment's current edit mode when the edit button is clicked. Mode 3 is
 * handed to a fragment helper. Mode 2 either commits a chosen audio file or resets the audio.
 * Modes 4 and 5 read the trim or cut-out slider, check a 2000 minimum, then start the trim or cut
 * on the current video file. The handler reads and writes many fragment fields directly, including
 * the players, the binding and several state flags, so it acts on whatever fragment state is
 * current at click time.
 */
package app.editor.playback;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.third_party.third_party_videorangeslider.RangeSlider;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;

import app.ui.binding.EditVideoBindingBase;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.BasePlayer;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class EditButtonClick extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final EditVideoFragment owner;

    public EditButtonClick(EditVideoFragment outer) {
        super(1);
        this.owner = outer;
    }

    @Override
    public kotlin.Unit invoke(View o) {
        // The view is only null-checked; the branching depends on fragment state, not on which
        // view was clicked.
        Intrinsics.checkNotNullParameter((View) o, "it");
        // Read once into a local, so every branch tests the value current at click time even
        // though the audio branch switches the fragment to mode 0 partway through.
        int editMode = this.owner.editMode;
        EditVideoFragment.getModeThree();
        if (editMode == 3) {
            // Mode 3 delegates all work to the fragment's static helper.
            EditVideoFragment.applyModeThree(this.owner);
        } else {
            EditVideoFragment.getAudioMode();
            if (editMode == 2) {
                // Mode 2: an existing audio file is committed; a null or missing file takes the
                // reset path below.
                File audio = this.owner.audioFile;
                if (audio != null && audio.exists()) {
                    // Leaves mode 2 first, then rewinds both players so the video and the added
                    // audio restart together.
                    this.owner.changeEditMode(this.owner, 0);
                    BasePlayer control = this.owner.player;
                    if (control != null) {
                        control.seekTo(0L);
                    }
                    AppPlayer audioPlayer = this.owner.audioPlayer;
                    if (audioPlayer != null) {
                        SimpleExoPlayer player = this.owner.player;
                        // The audio player is given the video player's play-when-ready flag, or
                        // false when there is no video player.
                        audioPlayer.seekTo(0L, player != null ? player.getPlayWhenReady() : false);
                    }

                    // Marks the audio as both changed and present.
                    this.owner.audioChanged = true;
                    this.owner.hasAudio = true;
                    EditVideoBindingBase binding = this.owner.binding;
                    ImageView doneImage;
                    // Each view step is null-guarded on both the binding and the view, so a
                    // missing binding skips that step instead of throwing; these steps restore the
                    // main editing screen and show both done markers.
                    if (binding != null && (doneImage = binding.doneImage) != null) {
                        doneImage.setVisibility(View.VISIBLE);
                    }
                    EditVideoBindingBase binding2 = this.owner.binding;
                    TextView titleText;
                    if (binding2 != null && (titleText = binding2.titleEditText) != null) {
                        titleText.setText(R.string.edit_video);
                    }
                    EditVideoBindingBase binding3 = this.owner.binding;
                    Button saveButton;
                    if (binding3 != null && (saveButton = binding3.saveEditButton) != null) {
                        saveButton.setVisibility(View.VISIBLE);
                    }
                    EditVideoBindingBase binding4 = this.owner.binding;
                    RelativeLayout musicLayout;
                    if (binding4 != null && (musicLayout = binding4.relativeMusic) != null) {
                        musicLayout.setVisibility(View.GONE);
                    }
                    EditVideoBindingBase binding5 = this.owner.binding;
                    LinearLayout mainLayout;
                    if (binding5 != null && (mainLayout = binding5.mainLayout) != null) {
                        mainLayout.setVisibility(View.VISIBLE);
                    }
                    EditVideoBindingBase binding6 = this.owner.binding;
                    ImageView doneMusicImage;
                    if (binding6 != null && (doneMusicImage = binding6.doneMusicImage) != null) {
                        doneMusicImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    // No usable audio: rewind the video, let resetAudio clear the audio state,
                    // then restore the same screen as above but with both done markers hidden.
                    BasePlayer control = this.owner.player;
                    if (control != null) {
                        control.seekTo(0L);
                    }
                    this.owner.resetAudio();
                    EditVideoBindingBase binding7 = this.owner.binding;
                    ImageView doneImage;
                    if (binding7 != null && (doneImage = binding7.doneImage) != null) {
                        doneImage.setVisibility(View.GONE);
                    }
                    EditVideoBindingBase binding8 = this.owner.binding;
                    TextView titleText;
                    if (binding8 != null && (titleText = binding8.titleEditText) != null) {
                        titleText.setText(R.string.edit_video);
                    }
                    EditVideoBindingBase binding9 = this.owner.binding;
                    Button saveButton;
                    if (binding9 != null && (saveButton = binding9.saveEditButton) != null) {
                        saveButton.setVisibility(View.VISIBLE);
                    }
                    EditVideoBindingBase binding10 = this.owner.binding;
                    RelativeLayout musicLayout;
                    if (binding10 != null && (musicLayout = binding10.relativeMusic) != null) {
                        musicLayout.setVisibility(View.GONE);
                    }
                    EditVideoBindingBase binding11 = this.owner.binding;
                    LinearLayout mainLayout;
                    if (binding11 != null && (mainLayout = binding11.mainLayout) != null) {
                        mainLayout.setVisibility(View.VISIBLE);
                    }
                    EditVideoBindingBase binding12 = this.owner.binding;
                    ImageView doneMusicImage;
                    if (binding12 != null && (doneMusicImage = binding12.doneMusicImage) != null) {
                        doneMusicImage.setVisibility(View.GONE);
                    }
                }
            } else {
                EditVideoFragment.getTrimMode();
                if (editMode == 4) {
                    // Mode 4 reads both thumbs of the trim slider; a missing binding or slider
                    // gives 0, so both 0 yields a length of 0 and the toast.
                    EditVideoBindingBase startBinding = this.owner.binding;
                    RangeSlider startSlider;
                    int leftIndex;
                    if (startBinding != null && (startSlider = startBinding.rangeSlider) != null) {
                        leftIndex = startSlider.getLeftIndex();
                    } else {
                        leftIndex = 0;
                    }
                    // Example: left 1000 and right 2500 give 1500 and a toast; left 1000 and right
                    // 4000 give 3000 and the trim runs.
                    EditVideoBindingBase endBinding = this.owner.binding;
                    RangeSlider endSlider;
                    int rightIndex;
                    if (endBinding != null && (endSlider = endBinding.rangeSlider) != null) {
                        rightIndex = endSlider.getRightIndex();
                    } else {
                        rightIndex = 0;
                    }
                    // the kept range has to be at least 2000 long
                    if (rightIndex - leftIndex >= 2000) {
                        // The busy flag is raised and trimFlag cleared before the trim is started;
                        // with no video file no trim call is made.
                        this.owner.isProcessing = true;
                        this.owner.trimFlag = false;
                        File video = this.owner.videoFile;
                        if (video != null) {
                            EditVideoFragment fragment = this.owner;
                            EditVideoFragment.trimVideo(fragment, leftIndex, rightIndex, video);
                        }
                    } else {
                        // The toast uses the application instance as its context rather than the
                        // fragment.
                        Toast.makeText(App.Companion.getInstance(), R.string.xxxxxxx, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    EditVideoFragment.getCutMode();
                    // Any mode other than 2, 3, 4 or 5 falls through all branches and the click
                    // does nothing.
                    if (editMode == 5) {
                        // Mode 5 reads the cut-out slider the same way, with 0 for a missing
                        // binding or slider.
                        EditVideoBindingBase startBinding = this.owner.binding;
                        RangeSlider startSlider;
                        int leftIndex;
                        if (startBinding != null && (startSlider = startBinding.cutoutRangeSlider) != null) {
                            leftIndex = startSlider.getLeftIndex();
                        } else {
                            leftIndex = 0;
                        }
                        EditVideoBindingBase endBinding = this.owner.binding;
                        RangeSlider endSlider;
                        int rightIndex;
                        if (endBinding != null && (endSlider = endBinding.cutoutRangeSlider) != null) {
                            rightIndex = endSlider.getRightIndex();
                        } else {
                            rightIndex = 0;
                        }
                        SimpleExoPlayer player = this.owner.player;
                        // what remains after cutting out the selection has to be at least 2000 long
                        long remaining = leftIndex + (player != null ? player.getDuration() : 0L) - rightIndex;
                        // The remainder is the duration minus the selected span: a 10000 video
                        // with 3000 to 9000 selected leaves 4000 and proceeds, while 1000 to 9500
                        // leaves 1500 and shows the toast; with no player the duration counts as
                        // 0.
                        if (remaining >= 2000) {
                            this.owner.isProcessing = true;
                            BasePlayer control = this.owner.player;
                            if (control != null) {
                                // The video is rewound before the cut is started.
                                control.seekTo(0L);
                            }
                            File video = this.owner.videoFile;
                            if (video != null) {
                                EditVideoFragment fragment = this.owner;
                                EditVideoFragment.cutVideo(fragment, leftIndex, rightIndex, video);
                            }
                        } else {
                            Toast.makeText(App.Companion.getInstance(), R.string.xxxxxxx, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
