/*
 * Runs as a deferred step after an edit command finishes. Only while the editor fragment reached
 * through parent is still added does it post a MergeDoneAction, built from this object and so
 * carrying type and file, through NavUtils.runDelayed with no delay. Otherwise the result is
 * dropped.
 */
package app.editor.playback;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.NavUtils;

/**
 * Hands a finished edit's output of the given type to MergeDoneAction while the editor is added.
 */
public final class ProcessResultAction extends Lambda<Unit> implements Function0<Unit> {
    public final EditVideoFragment.CommandDone parent;
    public final String type;
    public final File file;

    public ProcessResultAction(EditVideoFragment.CommandDone parent, String type, File file) {
        super(0);
        this.parent = parent;
        this.type = type;
        this.file = file;
    }

    @Override
    public Unit invoke() {
        if (this.parent.outer.isAdded()) {
            NavUtils.runDelayed(this.parent, new MergeDoneAction(this), 0L, 2);
        }
        return Unit.INSTANCE;
    }
}
