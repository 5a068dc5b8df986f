/*
 * Callback that ApplyEffectAction passes to applyEffectFile. If the editor still has a current
 * file, it hands that file and an Editor_Temp child folder to moveTempFile. With no current file,
 * it does nothing.
 */
package app.editor.playback;

import app.util.FileUtilsKt;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TempCleanupAction extends Lambda<Unit> implements Function0<Unit> {

    public final ApplyEffectAction parent;

    @Override
    public Unit invoke() {
        EditVideoFragment editor = parent.owner.editor;
        File file = editor.currentFile;
        if (file != null) {
            EditVideoFragment.moveTempFile(editor, file, FileUtilsKt.createChildFolder("Editor_Temp"));
        }
        return Unit.INSTANCE;
    }

    public TempCleanupAction(ApplyEffectAction applyEffectAction) {
        super(0);
        this.parent = applyEffectAction;
    }
}
