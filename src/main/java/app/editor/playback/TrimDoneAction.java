/*
 * After a trim result arrives, resets the edit state, makes the trimmed file the current video and
 * rebuilds the player.
 */
package app.editor.playback;

import android.widget.FrameLayout;

import app.ui.binding.EditVideoBindingBase;

public final class TrimDoneAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final TrimResultAction owner;

    public TrimDoneAction(TrimResultAction outer) {
        super(0);
        this.owner = outer;
    }

    @Override
    public kotlin.Unit invoke() {
        // Unlike the merge handler, the reset is unconditional and no pending save is finished
        // here.
        EditVideoFragment.resetEditState(this.owner.parent.outer);
        this.owner.parent.outer.videoFile = this.owner.file;
        // Drops the cached media source and empties the container before initPlayer.
        this.owner.parent.outer.mediaSource = null;
        EditVideoBindingBase binding = this.owner.parent.outer.binding;
        FrameLayout container;
        if (binding != null && (container = binding.playerContainer) != null) {
            container.removeAllViews();
        }
        this.owner.parent.outer.initPlayer();
        return kotlin.Unit.INSTANCE;
    }
}
