/*
 * Deferred step that points the editor's currentFile at the path held by the outer setup context,
 * then runs that context's cancel handler. The file is set before the handler runs.
 */
package app.editor.playback;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FileSetupAction extends Lambda<Unit> implements Function0<Unit> {

    public final SetupContext owner;

    @Override
    public Unit invoke() {
        this.owner.outer.editor.currentFile = new File(this.owner.outer.path);
        this.owner.outer.cancelHandler.execute();
        return Unit.INSTANCE;
    }

    public FileSetupAction(SetupContext setupContext) {
        super(0);
        this.owner = setupContext;
    }
}
