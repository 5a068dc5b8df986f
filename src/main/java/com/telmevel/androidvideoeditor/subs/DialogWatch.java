/*
 * Screen that loads one rewarded ad when created and shows it when the watch image is tapped. The
 * video type is read from the launching intent's extras. One ad object in adLoader is created,
 * loaded and later shown. A tap before loading completes only shows a short toast, and the user
 * must tap again.
 */
package com.telmevel.androidvideoeditor.subs;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.telmevel.androidvideoeditor.R;

import app.base.ViewIds;
import app.util.AppConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import f.j.b.c.e.a.si;

import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * DialogWatch loads a rewarded ad and shows it when users click the watch image
 *
 **/
public final class DialogWatch extends AppCompatActivity {

    public RewardedAd adLoader;
    public String videoType = "";
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_watch);
        try {
            Intent intent = getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "intent");
            Bundle extras = intent.getExtras();
            Intrinsics.checkNotNull(extras);
            String string = extras.getString("type1", "");
            Intrinsics.checkNotNullExpressionValue(string, "intent.extras!!.getString(\"type1\", \"\")");
            // Missing extras make checkNotNull throw; the exception is caught below and videoType
            // stays the empty string.
            this.videoType = string;
        } catch (NullPointerException unused) {
        }

        // Load the rewarded ad
        this.adLoader = new RewardedAd(this, AppConstants.rewardAdUnitId);
        AdRequest build = new AdRequest.Builder().build();
        RewardedAd adLoader = this.adLoader;
        Intrinsics.checkNotNull(adLoader);
        // Loading starts at once with a default request. AdLoadCallback ignores both outcomes, so
        // isLoaded at tap time is the only sign of success.
        adLoader.loadAd(build, new AdLoadCallback());

        int imageWatch = ViewIds.imageWatch;
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // The image is looked up once and kept in viewCache under its id.
        View view = (View) viewCache.get(imageWatch);
        if (view == null) {
            view = findViewById(imageWatch);
            viewCache.put(imageWatch, view);
        }
        AppCompatImageView appCompatImageView = (AppCompatImageView) view;

        // When users click on the video icon, show the reward video if it is loaded
        appCompatImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                RewardedAd adLoader = DialogWatch.this.adLoader;
                Intrinsics.checkNotNull(adLoader);
                boolean loaded;
                loaded = adLoader.isLoaded();
                if (loaded) {
                    // The reward callback is handed the load callback it uses to load the next ad
                    // once this one is closed.
                    si rewardCallback = new si(DialogWatch.this, new AdLoadCallback());

                    RewardedAd adLoader2 = DialogWatch.this.adLoader;
                    Intrinsics.checkNotNull(adLoader2);
                    final DialogWatch dialogWatch = DialogWatch.this;
                    adLoader2.show(dialogWatch, rewardCallback);
                } else {
                    // Duration 0 is the short toast length; the tap is not queued for when the ad
                    // arrives.
                    Toast.makeText(DialogWatch.this,
                            "Reward Video is not ready to show, please try again in a few seconds!", 0).show();
                }
            }
        });
    }

}
