package app.editvideo.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;

/**
 * The end of a save: once the copy (file) is written, ExportVideoAction scans it and shows it.
 */
public final class ExportDoneCallback extends Lambda<Unit> implements Function0<Unit> {
    public final EditVideoFragment outer;
    public final File file;

    public ExportDoneCallback(EditVideoFragment fragment, File file) {
        super(0);
        this.outer = fragment;
        this.file = file;
    }

    @Override
    public Unit invoke() {
        return new ExportVideoAction(this, file).invoke();
    }
}
