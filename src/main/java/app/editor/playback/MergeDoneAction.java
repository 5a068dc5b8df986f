/*
 * Applies a processing result file to the fragment: it swaps that file in as the current video and
 * rebuilds the player. When a save is pending, it finishes the save for audio-merge and mute
 * results.
 */
package app.editor.playback;

import android.widget.FrameLayout;

import app.ui.binding.EditVideoBindingBase;
import kotlin.jvm.internal.Intrinsics;

public final class MergeDoneAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final ProcessResultAction owner;

    public MergeDoneAction(ProcessResultAction outer) {
        super(0);
        this.owner = outer;
    }

    @Override
    public kotlin.Unit invoke() {
        // Only merge and trim results reset the edit state; audio-merge and mute results skip the
        // reset.
        if (Intrinsics.areEqual(this.owner.type, "merger_video") || Intrinsics.areEqual(this.owner.type, "trimvideo")) {
            EditVideoFragment.resetEditState(this.owner.parent.outer);
        }
        this.owner.parent.outer.videoFile = this.owner.file;
        // The cached media source is dropped and the player container emptied before initPlayer
        // builds the player again.
        this.owner.parent.outer.mediaSource = null;
        EditVideoBindingBase binding = this.owner.parent.outer.binding;
        FrameLayout container;
        if (binding != null && (container = binding.playerContainer) != null) {
            container.removeAllViews();
        }

        this.owner.parent.outer.initPlayer();
        if (this.owner.parent.outer.pendingSave && Intrinsics.areEqual(this.owner.type, "merger_audio")) {
            this.owner.parent.outer.finishSave();
        } else if (this.owner.parent.outer.pendingSave && Intrinsics.areEqual(this.owner.type, "video_mute")) {
            this.owner.parent.outer.finishSave();
        }
        return kotlin.Unit.INSTANCE;
    }
}
