/*
 * Deferred step that applyOrFallback may run. It clears the editor's effect state, then writes the
 * held file to a temp_effect path under Editor_Temp with the same extension. It passes
 * TempCleanupAction as one callback and NoOpAction as the other.
 */
package app.editor.playback;

import app.util.FileUtilsKt;

import java.io.File;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplyEffectAction extends Lambda<Unit> implements Function0<Unit> {

    public final File file;
    public final ApplyButtonClickHandler owner;

    @Override
    public Unit invoke() {
        EditVideoFragment editor = owner.editor;
        EditVideoFragment.clearEffectState(editor);
        EditVideoFragment.applyEffectFile(owner.editor, this.file.getAbsolutePath(), FileUtilsKt.buildFilePath("Editor_Temp", "temp_effect", FilesKt.getExtension(this.file)), false, new TempCleanupAction(this), NoOpAction.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * super(0) marks the lambda's arity as zero, matching Function0.
     */
    public ApplyEffectAction(File file, ApplyButtonClickHandler applyButtonClickHandler) {
        super(0);
        this.file = file;
        this.owner = applyButtonClickHandler;
    }
}
