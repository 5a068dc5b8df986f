/*
 * Forwards rewarded-ad events from the ads library to a DialogWatch. A reward records the unlock
 * day for the dialog's feature and broadcasts it. Closing the ad starts the next load with the
 * stored load callback and then finishes the dialog. With a null DialogWatch, every event does
 * nothing.
 */
package f.j.b.c.e.a;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.telmevel.androidvideoeditor.subs.DialogWatch;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

/**
 * DialogWatch's rewarded ad callback: the reward unlocks DialogWatch's feature for the day, and
 * closing the ad loads the next one and closes DialogWatch.
 */
public final class si extends RewardedAdCallback {
    /**
     * The dialog that receives the events; its adLoader and videoType are read, and it also serves
     * as the Context for storage and broadcasts.
     */
    public final DialogWatch e;
    /**
     * Passed to every reload, so each later load reports to the same handler.
     */
    public final RewardedAdLoadCallback f;

    public si(DialogWatch listener, RewardedAdLoadCallback loadCallback) {
        this.e = listener;
        this.f = loadCallback;
    }

    @Override
    public final void onRewardedAdFailedToShow(AdError adError) {
        DialogWatch listener = this.e;
        if (listener != null) {
            if (listener == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(adError, "adError");
        }
    }

    @Override
    public final void onRewardedAdFailedToShow(int code) {
        DialogWatch listener = this.e;
        if (listener != null && listener == null) {
            throw null;
        }
    }

    @Override
    public final void onRewardedAdOpened() {
        DialogWatch listener = this.e;
        if (listener != null && listener == null) {
            throw null;
        }
    }

    @Override
    public final void onRewardedAdClosed() {
        DialogWatch listener = this.e;
        if (listener != null) {
            RewardedAd ad = listener.adLoader;
            // adLoader must already be set; a null here throws before any load starts.
            Intrinsics.checkNotNull(ad);
            // The reload uses a new empty request each time and is started before finish is
            // called.
            ad.loadAd(new AdRequest.Builder().build(), this.f);
            listener.finish();
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        DialogWatch listener = this.e;
        if (listener != null) {
            // videoType must be non-null because its hashCode is taken. Any value other than the
            // three names matches no branch, so the reward changes nothing.
            String feature = listener.videoType;
            // Each hash test is confirmed by equals, so a different string with the same hash
            // falls through.
            int hashCode = feature.hashCode();
            // Field 6 of Calendar is the day of the year
            if (hashCode != 77520) {
                if (hashCode != 2109104) {
                    if (hashCode == 2029775551 && feature.equals("Cutter")) {
                        // For each feature, the show_in_day key is set to true and the day_check
                        // key gets today's day of the year (1 to 366, e.g. 45 on the 45th day). A
                        // broadcast whose action is the feature name follows.
                        y.a.a.a.a.b1("show_in_day_cutter", true, listener);
                        y.a.a.a.a.d1("day_check_cutter", Calendar.getInstance().get(6), listener);
                        listener.sendBroadcast(new Intent("Cutter"));
                    }
                } else if (feature.equals("Crop")) {
                    y.a.a.a.a.b1("show_in_day_crop", true, listener);
                    y.a.a.a.a.d1("day_check_crop", Calendar.getInstance().get(6), listener);
                    listener.sendBroadcast(new Intent("Crop"));
                }
            } else if (feature.equals("Mp3")) {
                y.a.a.a.a.b1("show_in_day_mp3", true, listener);
                y.a.a.a.a.d1("day_check_mp3", Calendar.getInstance().get(6), listener);
                listener.sendBroadcast(new Intent("Mp3"));
            }
        }
    }
}
