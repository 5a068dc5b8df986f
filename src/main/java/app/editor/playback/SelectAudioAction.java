package app.editor.playback;

public final class SelectAudioAction extends d0.q.b.h implements d0.q.a.a<d0.k> {
    public final ExportCallback.ExportReadyAction outer;

    public SelectAudioAction(ExportCallback.ExportReadyAction outer) {
        super(0);
        this.outer = outer;
    }

    @Override
    public Object a() {
        // The exported file is stored as videoFile, that file is loaded, and then the pending save
        // is finished, in that order.
        EditVideoFragment owner = this.outer.outer.owner;
        owner.loadVideo(owner.videoFile = this.outer.file);
        this.outer.outer.owner.finishSave();
        return d0.k.a;
    }
}
