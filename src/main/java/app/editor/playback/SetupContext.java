package app.editor.playback;

/**
 * The success path of an effect render (FileSetupAction): the render it belongs to.
 */
public final class SetupContext {
    public final EditVideoFragment.EffectRender outer;

    public SetupContext(EditVideoFragment.EffectRender outer) {
        this.outer = outer;
    }
}
