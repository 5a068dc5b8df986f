package app.music.editor;

import f.i.e;

// Stateless no-op implementation, shared through INSTANCE.
public final class EmptyCallback implements e {
	public static final EmptyCallback INSTANCE = new EmptyCallback();

	/**
	 * Private so that INSTANCE stays the only instance.
	 */
	private EmptyCallback() {
	}

	@Override
	public final void a() {
	}
}
