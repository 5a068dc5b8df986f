/*
 * Click handler for SubMainActivity with two modes. Mode 0 is a two-step button tracked by the
 * activity's isEnabled flag: the first click shows constraintSub2, starts a countdown and turns
 * isEnabled off, and any later click acts as back. Mode 1 buys the first entry of skuDetailsList
 * through AppConstants.purchase and logs an analytics event, or shows a toast when the list is
 * empty.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.ViewIds;
import app.subs.SubMainCountDownTimer;
import app.util.AppConstants;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.subs.SubMainActivity;

import com.android.billingclient.api.SkuDetails;
import kotlin.jvm.internal.Intrinsics;

public final class SubMainClickListener implements View.OnClickListener
{

	/**
	 * 0 the two-step button, 1 purchase; other values throw.
	 */
	public final int mode;
	public final Object activity;

	@Override
	public final void onClick(final View view)
	{
		switch(mode)
		{
			case 0:
				final SubMainActivity subMainActivity = (SubMainActivity)this.activity;
				if(subMainActivity.isEnabled)
				{
					ViewGroup constraintLayout1 = (ConstraintLayout)subMainActivity.findViewCached(ViewIds.constraintTest1);

					// Each cached lookup is checked with Kotlin intrinsics, which throw
					// NullPointerException naming the view if it is missing.
					Intrinsics.checkNotNullExpressionValue(constraintLayout1, "constraintTest1");
					constraintLayout1.setVisibility(View.GONE);
					ViewGroup constraintLayout2 = (ConstraintLayout)subMainActivity.findViewCached(ViewIds.constraintTest2);

					Intrinsics.checkNotNullExpressionValue(constraintLayout2, "constraintTest2");
					constraintLayout2.setVisibility(View.GONE);
					ViewGroup constraintLayout3 = (ConstraintLayout)subMainActivity.findViewCached(ViewIds.constraintSub2);

					Intrinsics.checkNotNullExpressionValue(constraintLayout3, "constraintSub2");
					constraintLayout3.setVisibility(View.VISIBLE);
					TextView textView = (TextView)subMainActivity.findViewCached(ViewIds.textTimeLeft);

					Intrinsics.checkNotNullExpressionValue(textView, "textTimeLeft");
					textView.setVisibility(View.VISIBLE);
					View checkBox = subMainActivity.findViewCached(ViewIds.viewCancel);

					Intrinsics.checkNotNullExpressionValue(checkBox, "viewCancel");
					checkBox.setVisibility(View.VISIBLE);
					ImageView imageView = (AppCompatImageView)subMainActivity.findViewCached(ViewIds.imageClose);

					Intrinsics.checkNotNullExpressionValue(imageView, "imageClose");
					// The close image is hidden and the cancel view and time-left text shown just
					// before the timer starts with 3000L and 1000L.
					imageView.setVisibility(View.GONE);
					(new SubMainCountDownTimer(subMainActivity, 3000L, 1000L)).start();
					((AppCompatImageView)subMainActivity.findViewCached(ViewIds.imageTryFree)).setImageResource(R.drawable.image_continue);
					((AppCompatImageView)subMainActivity.findViewCached(ViewIds.imageTryFree)).clearAnimation();
					((SubMainActivity)this.activity).isEnabled = false;
				}
				else
				{
					// Reached once the first click has cleared isEnabled, or if it was false to
					// begin with.
					subMainActivity.onBackPressed();
				}

				break;
			case 1:
				// Guards get(0): with no SKU details loaded the purchase cannot start, so the user
				// is asked to retry.
				if(((SubMainActivity)this.activity).skuDetailsList.size() > 0)
				{
					AppConstants.purchase(((SubMainActivity)this.activity).billingClient, (SubMainActivity)this.activity, (SkuDetails)((SubMainActivity)this.activity).skuDetailsList.get(0));
					// The event is logged right after purchase is called, whatever its outcome.
					AppConstants.logEvent(((SubMainActivity)this.activity).firebaseAnalytics, "ClickSubMain");
				}
				else
				{
					Toast toast = Toast.makeText((SubMainActivity)this.activity, "Item is not available, please try again!", Toast.LENGTH_SHORT);
					toast.show();
				}

				break;
			default:
				throw null;
		}
	}

	public SubMainClickListener(final int mode, final Object activity)
	{
		this.mode = mode;
		this.activity = activity;
	}

	/**
	 * Same listener with the arguments swapped; both constructors store the same fields.
	 */
	public SubMainClickListener(final Object activity, final int mode)
	{
		this(mode, activity);
	}
}
