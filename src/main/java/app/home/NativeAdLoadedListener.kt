/*
 * Fills and shows the home screen's native ad when the ad loader delivers one. The listener keeps
 * the newest ad in the fragment's adHolder and destroys the ad it replaces. Only if the fragment's
 * view still holds the nativeHome container does it inflate the ad layout, register each asset
 * view, copy the ad's assets into them, bind the ad, and swap the result into the container. The
 * ad is stored even when no container is found, so later teardown can still reach it through
 * adHolder.
 */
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
import com.google.android.gms.ads.formats.UnifiedNativeAd

class NativeAdLoadedListener(private val fragment: HomeFragment) : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    override fun onUnifiedNativeAdLoaded(nativeAd: UnifiedNativeAd) {
        // The previous ad is released before its reference is overwritten; without this it would
        // stay alive with nothing left to destroy it.
        fragment.adHolder?.destroy()
        fragment.adHolder = nativeAd

        // view is null once the fragment's view is gone, and the container may be absent from the
        // layout; in both cases the ad is kept but not shown.
        if (fragment.view?.findViewById<RelativeLayout>(ViewIds.nativeHome) != null) {
            val adView: UnifiedNativeAdView = fragment.hostActivity().layoutInflater.inflate(R.layout.native_admob_ad, null) as UnifiedNativeAdView

            // Registering each asset view lets the ad view treat it as part of the ad; setNativeAd
            // below expects these to be set first.
            adView.mediaView = adView.findViewById(R.id.ad_media)
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.priceView = adView.findViewById(R.id.ad_price)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)
            adView.storeView = adView.findViewById(R.id.ad_store)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

            var headline: String? = null
            headline = nativeAd.headline
            (adView.headlineView as TextView).text = headline
            // Missing text assets use INVISIBLE so their space is kept and the layout does not
            // shift, while a missing icon below uses GONE and collapses its slot.
            if (nativeAd.body == null) adView.bodyView.visibility = View.INVISIBLE
            else {
                adView.bodyView.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }
            if (nativeAd.callToAction == null) adView.callToActionView.visibility = View.INVISIBLE
            else {
                adView.callToActionView.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = nativeAd.callToAction
            }
            if (nativeAd.icon == null) adView.iconView.visibility = View.GONE
            else {
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon.drawable)
                adView.iconView.visibility = View.VISIBLE
            }
            if (nativeAd.price == null) adView.priceView.visibility = View.INVISIBLE
            else {
                adView.priceView.visibility = View.VISIBLE
                (adView.priceView as TextView).text = nativeAd.price
            }
            if (nativeAd.store == null) adView.storeView.visibility = View.INVISIBLE
            else {
                adView.storeView.visibility = View.VISIBLE
                (adView.storeView as TextView).text = nativeAd.store
            }
            if (nativeAd.starRating == null) adView.starRatingView.visibility = View.INVISIBLE
            else {
                (adView.starRatingView as RatingBar).rating = nativeAd.starRating.toFloat()
                adView.starRatingView.visibility = View.VISIBLE
            }
            if (nativeAd.advertiser == null) adView.advertiserView.visibility = View.INVISIBLE
            else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                adView.advertiserView.visibility = View.VISIBLE
            }

            adView.setNativeAd(nativeAd)

            // Clearing first leaves only the new ad in the container; requireView finds the view
            // that was non-null at the check above in this same call.
            fragment.requireView().findViewById<RelativeLayout>(ViewIds.nativeHome).removeAllViews()
            fragment.requireView().findViewById<RelativeLayout>(ViewIds.nativeHome).addView(adView)
        }
    }
}
