/*
 * Hides the home screen's native ad container when an ad fails to load, so no blank ad space stays
 * on screen.
 */
package app.home;

import android.view.View;
import android.widget.RelativeLayout;

import com.telmevel.androidvideoeditor.main_ui.home.HomeFragment;

import app.base.ViewIds;

import com.google.android.gms.ads.AdListener;
import kotlin.jvm.internal.Intrinsics;

public final class HomeAdListener extends AdListener
{
    public final HomeFragment fragment;
    
    public HomeAdListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onAdFailedToLoad(final int errorCode) {
        final RelativeLayout relativeLayout = (RelativeLayout)this.fragment.findCachedView(ViewIds.nativeHome);
        if (relativeLayout == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "nativeHome");
        relativeLayout.setVisibility(View.GONE);
    }
}
