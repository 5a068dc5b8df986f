/*
 * Runs as a deferred step after a trim finishes. Only while the editor fragment reached through
 * parent is still added does it post a TrimDoneAction, built from this object and so carrying
 * file, through NavUtils.runDelayed with no delay. Otherwise the result is dropped.
 */
package app.editor.playback;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.NavUtils;

/**
 * Hands a finished trim's output to TrimDoneAction while the editor is added.
 */
public final class TrimResultAction extends Lambda<Unit> implements Function0<Unit> {
    public final EditVideoFragment.CommandDone parent;
    public final File file;

    public TrimResultAction(EditVideoFragment.CommandDone parent, File file) {
        super(0);
        this.parent = parent;
        this.file = file;
    }

    @Override
    public Unit invoke() {
        if (this.parent.outer.isAdded()) {
            NavUtils.runDelayed(this.parent, new TrimDoneAction(this), 0L, 2);
        }
        return Unit.INSTANCE;
    }
}
