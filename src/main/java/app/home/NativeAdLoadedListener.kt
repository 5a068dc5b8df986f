package app.home

import android.os.RemoteException
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.base.ViewIds
import com.telmevel.androidvideoeditor.R
import com.telmevel.androidvideoeditor.main_ui.home.HomeFragment
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import f.j.b.b.u0.e
import f.j.b.c.a.u.j
import app.ads.internal.v4

/**
 * Keeps the latest loaded nativeAd in fragment.adHolder. It renders that ad into the nativeHome
 * container only while the fragment's view exists.
 */
class NativeAdLoadedListener(private val fragment: HomeFragment) : j.a {
    override fun a(nativeAd: j) {
        // The previously held ad is destroyed before being replaced. A RemoteException is logged,
        // and the replacement still happens.
        if (fragment.adHolder != null) try { (fragment.adHolder as v4).a.destroy() } catch (ex: RemoteException) { e.A3("", ex) }
        // This is stored even when no view exists below.
        fragment.adHolder = nativeAd

        if (fragment.view?.findViewById<RelativeLayout>(ViewIds.nativeHome) != null) {
            // Inflated without a parent. It is attached to nativeHome at the end.
            val adView: UnifiedNativeAdView = fragment.hostActivity().layoutInflater.inflate(R.layout.native_admob_ad, null) as UnifiedNativeAdView

            // Every asset view is registered before setNativeAd is called.
            adView.mediaView = adView.findViewById(R.id.ad_media)
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.priceView = adView.findViewById(R.id.ad_price)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)
            adView.storeView = adView.findViewById(R.id.ad_store)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

            val ad = nativeAd as v4
            var headline: String? = null
            try {
                // If this read throws, headline stays null and the headline text is set to null.
                headline = ad.a.f()
            } catch (ex: RemoteException) {
                e.A3("", ex)
            }
            (adView.headlineView as TextView).text = headline
            // Missing text assets use INVISIBLE, which keeps their space in the layout. A missing
            // icon uses GONE and collapses.
            if (nativeAd.b() == null) adView.bodyView.visibility = View.INVISIBLE
            else {
                adView.bodyView.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.b()
            }
            if (nativeAd.c() == null) adView.callToActionView.visibility = View.INVISIBLE
            else {
                adView.callToActionView.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = nativeAd.c()
            }
            if (ad.c == null) adView.iconView.visibility = View.GONE
            else {
                (adView.iconView as ImageView).setImageDrawable(ad.c.b_3)
                adView.iconView.visibility = View.VISIBLE
            }
            if (nativeAd.d() == null) adView.priceView.visibility = View.INVISIBLE
            else {
                adView.priceView.visibility = View.VISIBLE
                (adView.priceView as TextView).text = nativeAd.d()
            }
            if (nativeAd.f() == null) adView.storeView.visibility = View.INVISIBLE
            else {
                adView.storeView.visibility = View.VISIBLE
                (adView.storeView as TextView).text = nativeAd.f()
            }
            if (nativeAd.e() == null) adView.starRatingView.visibility = View.INVISIBLE
            else {
                (adView.starRatingView as RatingBar).rating = nativeAd.e().toFloat()
                adView.starRatingView.visibility = View.VISIBLE
            }
            if (nativeAd.a() == null) adView.advertiserView.visibility = View.INVISIBLE
            else {
                (adView.advertiserView as TextView).text = nativeAd.a()
                adView.advertiserView.visibility = View.VISIBLE
            }

            // Called only after all assets are filled.
            adView.setNativeAd(nativeAd)

            // Clears the container so only the newest ad view is shown.
            fragment.requireView().findViewById<RelativeLayout>(ViewIds.nativeHome).removeAllViews()
            fragment.requireView().findViewById<RelativeLayout>(ViewIds.nativeHome).addView(adView)
        }
    }
}
