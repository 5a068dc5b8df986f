/*
 * A click listener whose mode picks the action on an AlroLioFragment's view model: mode 0 sets its
 * isEmpty flag to true and mode 1 sets it to false.
 */
package unnamed;

import android.view.View;

import com.telmevel.androidvideoeditor.main_ui.my_studio.AlroLioFragment;

public final class AlroLioClickListener implements View.OnClickListener
{

	public final int mode;
	public final Object fragment;

	@Override
	public final void onClick(final View view)
	{
		switch(mode)
		{
			case 0:
				AlroLioFragment.getViewModelOf((AlroLioFragment)fragment).isEmpty.setValue(true);

				break;
			case 1:
				AlroLioFragment.getViewModelOf((AlroLioFragment)fragment).isEmpty.setValue(false);

				break;
			default:
				// Any other mode throws a NullPointerException, since throw null raises one.
				throw null;
		}
	}

	public AlroLioClickListener(final int mode, final Object fragment)
	{
		this.mode = mode;
		this.fragment = fragment;
	}
}
