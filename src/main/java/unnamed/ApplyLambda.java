package unnamed;

import app.editor.playback.ApplyButtonClickHandler;
import app.editor.playback.EditVideoFragment;

/**
 * What follows the save button's effect steps. 0 and 2: the effect is rendered, finish the save.
 * 1: the effect is declined, save without it. 3: save. 4: leave the editor without saving.
 */
public final class ApplyLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit>
{
	public final int mode;
	public final Object owner;

	public ApplyLambda(final int mode, final Object owner)
	{
		super(0);
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final kotlin.Unit invoke()
	{
		EditVideoFragment editor = ((ApplyButtonClickHandler) owner).editor;
		switch (mode)
		{
			case 0:
			case 2:
			case 3:
				EditVideoFragment.finishEditing(editor);
				return kotlin.Unit.INSTANCE;
			case 1:
				EditVideoFragment.clearEffectState(editor);
				EditVideoFragment.finishEditing(editor);
				return kotlin.Unit.INSTANCE;
			case 4:
				editor.exitEditor();
				return kotlin.Unit.INSTANCE;
			default:
				throw null;
		}
	}
}
