/*
 * Handles a click on the editor's apply control. It pauses playback, then picks a path from the
 * pending-effect flag, whether a usable source file exists, and the effect type. Effect types -1
 * and 0 are treated alike: they finish, exit or go through applyOrFallback without writing a new
 * file. Any other type writes the current file to a temp_effect path under Editor_Temp through
 * applyEffectFile. Where applyOrFallback is used, the real work waits inside the callbacks handed
 * to it.
 */
package app.editor.playback;

import android.view.View;

import app.util.FileUtilsKt;

import java.io.File;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.ApplyLambda;
import unnamed.ReturnUnitLambda;

public final class ApplyButtonClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

    public final EditVideoFragment editor;

    @Override
    public Unit invoke(View view) {
        // Playback is paused on every path, before any fragment state is read.
        EditVideoFragment.pausePlayback(editor);
        EditVideoFragment fragment = editor;
        // With an effect pending, the state of the source file decides whether the effect is
        // applied at once or passed through applyOrFallback.
        if (fragment.hasPendingEffect) {
            // The source file must be flagged for use, non-null and present on disk. If any of the
            // three fails, control goes to the applyOrFallback branch.
            if (fragment.useSourceFile && fragment.sourceFile != null && fragment.sourceFile.exists()) {
                EditVideoFragment.clearEffectState(editor);
                EditVideoFragment target = editor;
                // effectApplied is set before either finishEditing or applyEffectFile runs.
                target.effectApplied = true;
                if (target.effectType == -1 || target.effectType == 0) {
                    EditVideoFragment.finishEditing(editor);
                } else {
                    File file = target.currentFile;
                    if (file != null) {
                        // The output path keeps the current file's extension, so clip.mp4 gives a
                        // temp_effect path ending in mp4. A null currentFile skips the write with
                        // no other action. This path passes false, while the no-pending path
                        // passes true.
                        EditVideoFragment.applyEffectFile(target, file.getAbsolutePath(), FileUtilsKt.buildFilePath("Editor_Temp", "temp_effect", FilesKt.getExtension(file)), false, new ApplyLambda(0, this), ReturnUnitLambda.ZERO_ARG);
                    }
                }
            } else {
                EditVideoFragment target = editor;
                if (target.effectType == -1 || target.effectType == 0) {
                    EditVideoFragment.applyOrFallback(editor, new ApplyLambda(3, this), new ApplyLambda(4, this));
                } else {
                    File file = target.currentFile;
                    if (file != null) {
                        // ApplyEffectAction holds the file, so the write happens only if
                        // applyOrFallback invokes that action.
                        EditVideoFragment.applyOrFallback(editor, new ApplyEffectAction(file, this), new ApplyLambda(1, this));
                    }
                }
            }
        } else {
            // Without a pending effect, the flag is set before any branch is chosen.
            fragment.effectApplied = true;
            if (fragment.effectType == -1 || fragment.effectType == 0) {
                // Finishing needs the source file and the current file to both exist. Otherwise
                // exitEditor runs instead.
                if (fragment.useSourceFile && fragment.sourceFile != null && fragment.sourceFile.exists() && editor.currentFile != null && editor.currentFile.exists()) {
                    EditVideoFragment.clearEffectState(editor);
                    EditVideoFragment.finishEditing(editor);
                } else {
                    editor.exitEditor();
                }
            } else {
                File file = fragment.currentFile;
                if (file != null) {
                    EditVideoFragment.clearEffectState(editor);
                    // This path clears effect state first and passes true to applyEffectFile,
                    // unlike the pending-source path.
                    EditVideoFragment.applyEffectFile(fragment, file.getAbsolutePath(), FileUtilsKt.buildFilePath("Editor_Temp", "temp_effect", FilesKt.getExtension(file)), true, new ApplyLambda(2, this), ReturnUnitLambda.ONE_ARG);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * super(1) gives the Kotlin lambda an arity of one, matching Function1's single View argument.
     */
    public ApplyButtonClickHandler(EditVideoFragment editVideoFragment) {
        super(1);
        this.editor = editVideoFragment;
    }
}
