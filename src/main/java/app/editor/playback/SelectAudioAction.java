/*
 * Sets the exported file as the fragment's current video, loads it, then finishes the pending
 * save.
 */
package app.editor.playback;

public final class SelectAudioAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final ExportCallback.ExportReadyAction outer;

    public SelectAudioAction(ExportCallback.ExportReadyAction outer) {
        super(0);
        this.outer = outer;
    }

    @Override
    public kotlin.Unit invoke() {
        EditVideoFragment owner = this.outer.outer.owner;
        // The assignment returns the new file, so loadVideo gets exactly the file just stored.
        owner.loadVideo(owner.videoFile = this.outer.file);
        this.outer.outer.owner.finishSave();
        return kotlin.Unit.INSTANCE;
    }
}
