/*
 * A Kotlin Function1, invoked with the clicked View, that routes each home-screen feature by mode.
 * When the fragment's isRateCountry is true, modes 0 to 4 open directly; otherwise cutter, crop
 * and MP3 need their show...Day flag, else DialogWatch opens with a type1 extra, and slow motion
 * and reverse need a subscription status, else Sub3Activity opens. Navigation to a feature screen
 * happens only when the App instance holds MainActivity.storagePermissions; without them the click
 * does nothing. Crop, reverse and MP3 share one destination and differ only in the KEY_SELECT
 * bundle value.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.ui.dialog.RateDialog;
import app.util.NavUtils;
import app.util.PermissionUtils;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.main_ui.home.HomeFragment;
import com.telmevel.androidvideoeditor.subs.DialogWatch;
import com.telmevel.androidvideoeditor.subs.Sub3Activity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeFeatureClickLambda extends Lambda<Unit> implements Function1<View, Unit>
{

	/**
	 * 0 cutter, 1 slow motion, 2 crop, 3 reverse, 4 MP3, 5 the AlroLio screen, 6 subscription or
	 * rating prompt; any other value throws.
	 */
	public final int mode;
	/**
	 * Held as Object and cast to HomeFragment on each use.
	 */
	public final Object fragment;

	@Override
	public final Unit invoke(final View view)
	{
		switch(mode)
		{
			// Video cutter: unlocked by watching a video
			case 0:
				// Throws if the View argument is null, so the Kotlin non-null contract holds.
				Intrinsics.checkNotNullParameter(view, "it");
				if(!((HomeFragment) fragment).isRateCountry)
				{
					// When showCutterDay is false the watch-video dialog opens with type1 "Cutter"
					// and a toast explains why.
					if(!((HomeFragment) fragment).showCutterDay)
					{
						((HomeFragment) fragment).startActivity(new Intent(((HomeFragment) fragment).hostActivity(), DialogWatch.class).putExtra("type1", "Cutter"));
						Toast toast = Toast.makeText(((HomeFragment) fragment).hostActivity(), "You need watch video to unlock this feature!", Toast.LENGTH_SHORT);
						toast.show();
					}
					else
					{
						App app = App.Companion.getInstance();
						// Without storage permissions the navigate call is skipped and no message
						// is shown.
						if(PermissionUtils.hasPermissions(app, MainActivity.storagePermissions))
						{
							NavUtils.findNavController((HomeFragment) fragment).navigate(R.id.action_homeFragment_to_videoCuterHolderFragment, null);
						}
					}
				}
				else
				{
					// When isRateCountry is true, the cutter opens with only the permission check.
					App app = App.Companion.getInstance();
					if(PermissionUtils.hasPermissions(app, MainActivity.storagePermissions))
					{
						NavUtils.findNavController((HomeFragment) fragment).navigate(R.id.action_homeFragment_to_videoCuterHolderFragment, null);
					}
				}

				// Every handled mode returns Unit.INSTANCE after its side effects.
				return Unit.INSTANCE;

			case 6:
				Intrinsics.checkNotNullParameter(view, "it");
				// Mode 6 has no feature gate: when isRateCountry is false it opens the
				// subscription screen, otherwise the rating dialog.
				if(!((HomeFragment) fragment).isRateCountry)
				{
					((HomeFragment) fragment).startActivity(new Intent(((HomeFragment) fragment).hostActivity(), Sub3Activity.class));
				}
				else
				{
					new RateDialog(((HomeFragment) fragment).hostActivity()).show();
				}
				return Unit.INSTANCE;
			// Slow motion: needs a subscription
			case 1:
				Intrinsics.checkNotNullParameter(view, "it");
				if(!((HomeFragment) fragment).isRateCountry)
				{
					// subscriptionStatus is compared through d0.q.b.g.b with "" and with
					// "Not_Subscription"; slow motion opens only when both calls return false,
					// otherwise Sub3Activity starts and a toast is shown.
					if(!d0.q.b.g.b(((HomeFragment) fragment).subscriptionStatus, "") && !d0.q.b.g.b(((HomeFragment) fragment).subscriptionStatus, "Not_Subscription"))
					{
						App app = App.Companion.getInstance();
						if(PermissionUtils.hasPermissions(app, MainActivity.storagePermissions))
						{
							NavUtils.findNavController((HomeFragment) fragment).navigate(R.id.action_homeFragment_to_slowMotionHolderFragment, null);
						}
					}
					else
					{
						((HomeFragment) fragment).startActivity(new Intent(((HomeFragment) fragment).hostActivity(), Sub3Activity.class));
						Toast toast = Toast.makeText(((HomeFragment) fragment).hostActivity(), "You need subscribe to unlock this feature!", Toast.LENGTH_SHORT);
						toast.show();
					}
				}
				else
				{
					App app = App.Companion.getInstance();
					if(PermissionUtils.hasPermissions(app, MainActivity.storagePermissions))
					{
						NavUtils.findNavController((HomeFragment) fragment).navigate(R.id.action_homeFragment_to_slowMotionHolderFragment, null);
					}
				}

				return Unit.INSTANCE;

			case 2:
				Intrinsics.checkNotNullParameter(view, "it");
				// bundle2 is declared in case 2, but the switch body is one scope, so cases 3 and
				// 4 reuse it; each path assigns it before use.
				Bundle bundle2;
				if(!((HomeFragment) fragment).isRateCountry)
				{
					if(!((HomeFragment) fragment).showCropDay)
					{
						((HomeFragment) fragment).startActivity(new Intent(((HomeFragment) fragment).hostActivity(), DialogWatch.class).putExtra("type1", "Crop"));
						Toast toast = Toast.makeText(((HomeFragment) fragment).hostActivity(), "You need watch video to unlock this feature!", Toast.LENGTH_SHORT);
						toast.show();
					}
					else
					{
						// Same destination as cases 3 and 4; only the KEY_SELECT value, here
						// VALUE_SELECT_CROP, differs.
						bundle2 = NavUtils.bundleOf(new Pair<>("KEY_SELECT", "VALUE_SELECT_CROP"));
						App app = App.Companion.getInstance();
						if(PermissionUtils.hasPermissions(app, MainActivity.storagePermissions))
						{
							NavUtils.findNavController((HomeFragment) fragment).navigate(R.id.action_homeFragment_to_selectVideoTypeOneFragment, bundle2);
						}
					}
				}
				else
				{
					bundle2 = NavUtils.bundleOf(new Pair<>("KEY_SELECT", "VALUE_SELECT_CROP"));
					App app = App.Companion.getInstance();
					if(PermissionUtils.hasPermissions(app, MainActivity.storagePermissions))
					{
						NavUtils.findNavController((HomeFragment) fragment).navigate(R.id.action_homeFragment_to_selectVideoTypeOneFragment, bundle2);
					}
				}

				return Unit.INSTANCE;

			case 3:
				Intrinsics.checkNotNullParameter(view, "it");
				if(!((HomeFragment) fragment).isRateCountry)
				{
					// Same subscription check as slow motion, with VALUE_SELECT_REVERSE as the
					// selection.
					if(!d0.q.b.g.b(((HomeFragment) fragment).subscriptionStatus, "") && !d0.q.b.g.b(((HomeFragment) fragment).subscriptionStatus, "Not_Subscription"))
					{
						bundle2 = NavUtils.bundleOf(new Pair<>("KEY_SELECT", "VALUE_SELECT_REVERSE"));
						App app = App.Companion.getInstance();
						if(PermissionUtils.hasPermissions(app, MainActivity.storagePermissions))
						{
							NavUtils.findNavController((HomeFragment) fragment).navigate(R.id.action_homeFragment_to_selectVideoTypeOneFragment, bundle2);
						}
					}
					else
					{
						((HomeFragment) fragment).startActivity(new Intent(((HomeFragment) fragment).hostActivity(), Sub3Activity.class));
						Toast toast = Toast.makeText(((HomeFragment) fragment).hostActivity(), "You need subscribe to unlock this feature!", Toast.LENGTH_SHORT);
						toast.show();
					}
				}
				else
				{
					bundle2 = NavUtils.bundleOf(new Pair<>("KEY_SELECT", "VALUE_SELECT_REVERSE"));
					App app = App.Companion.getInstance();
					if(PermissionUtils.hasPermissions(app, MainActivity.storagePermissions))
					{
						NavUtils.findNavController((HomeFragment) fragment).navigate(R.id.action_homeFragment_to_selectVideoTypeOneFragment, bundle2);
					}
				}

				return Unit.INSTANCE;

			case 4:
				Intrinsics.checkNotNullParameter(view, "it");
				if(!((HomeFragment) fragment).isRateCountry)
				{
					// Unlike cases 0 and 2 the flag is tested positively, but the outcome matches:
					// showMp3Day true navigates, false opens DialogWatch with type1 "Mp3".
					if(((HomeFragment) fragment).showMp3Day)
					{
						bundle2 = NavUtils.bundleOf(new Pair<>("KEY_SELECT", "VALUE_SELECT_MP3"));
						App app = App.Companion.getInstance();
						if(PermissionUtils.hasPermissions(app, MainActivity.storagePermissions))
						{
							NavUtils.findNavController((HomeFragment) fragment).navigate(R.id.action_homeFragment_to_selectVideoTypeOneFragment, bundle2);
						}
					}
					else
					{
						((HomeFragment) fragment).startActivity(new Intent(((HomeFragment) fragment).hostActivity(), DialogWatch.class).putExtra("type1", "Mp3"));
						Toast toast = Toast.makeText(((HomeFragment) fragment).hostActivity(), "You need watch video to unlock this feature!", Toast.LENGTH_SHORT);
						toast.show();
					}
				}
				else
				{
					bundle2 = NavUtils.bundleOf(new Pair<>("KEY_SELECT", "VALUE_SELECT_MP3"));
					App app = App.Companion.getInstance();
					if(PermissionUtils.hasPermissions(app, MainActivity.storagePermissions))
					{
						NavUtils.findNavController((HomeFragment) fragment).navigate(R.id.action_homeFragment_to_selectVideoTypeOneFragment, bundle2);
					}
				}

				return Unit.INSTANCE;

			case 5:
				Intrinsics.checkNotNullParameter(view, "it");
				// The AlroLio screen is reached without any isRateCountry, unlock or permission
				// check.
				NavUtils.findNavController((HomeFragment) fragment).navigate(R.id.action_homeFragment_to_alroLioFragment, null);
				return Unit.INSTANCE;

			default:
				// throw null raises NullPointerException for an unknown mode.
				throw null;
		}
	}

	public HomeFeatureClickLambda(final int mode, final Object fragment)
	{
		// Arity 1 tells the Kotlin Lambda base class that invoke takes one argument.
		super(1);
		this.mode = mode;
		this.fragment = fragment;
	}
}
