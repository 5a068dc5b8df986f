package com.telmevel.androidvideoeditor.subs;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.telmevel.androidvideoeditor.R;

import d0.q.b.g;

import app.base.ViewIds;
import app.util.AppConstants;
import f.j.b.c.a.e;
import app.ads.internal.qi;
import app.ads.internal.si;

import java.util.HashMap;

import z.b.k.h;

/**
 * DialogWatch loads a rewarded ad and shows it when users click the watch image
 *
 **/
public final class DialogWatch extends h {

    public f.j.b.c.a.c0.a adLoader;
    public String videoType = "";
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_watch);
        try {
            Intent intent = getIntent();
            g.e(intent, "intent");
            Bundle extras = intent.getExtras();
            g.d(extras);
            // Missing extras make the null check throw NullPointerException, which leaves
            // videoType empty.
            String string = extras.getString("type1", "");
            g.e(string, "intent.extras!!.getString(\"type1\", \"\")");
            this.videoType = string;
        } catch (NullPointerException unused) {
        }

        // Load the rewarded ad
        this.adLoader = new f.j.b.c.a.c0.a(this, AppConstants.rewardAdUnitId);
        e build = new e.a().a();
        f.j.b.c.a.c0.a adLoader = this.adLoader;
        g.d(adLoader);
        // AdLoadCallback ignores both load outcomes, so readiness is checked only when the image
        // is clicked.
        adLoader.a(build, new AdLoadCallback());

        int imageWatch = ViewIds.imageWatch;
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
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
                f.j.b.c.a.c0.a adLoader = DialogWatch.this.adLoader;
                g.d(adLoader);
                qi ad = adLoader.a;
                if (ad == null) {
                    throw null;
                }
                boolean loaded;
                try {
                    // A RemoteException is logged and counted as not loaded, so the user gets the
                    // retry toast.
                    loaded = ad.a.Z();
                } catch (RemoteException ex) {
                    f.j.b.b.u0.e.M3("#007 Could not call remote method.", ex);
                    loaded = false;
                }
                if (loaded) {
                    f.j.b.c.a.c0.b rewardCallback = new f.j.b.c.a.c0.b() {};

                    f.j.b.c.a.c0.a adLoader2 = DialogWatch.this.adLoader;
                    g.d(adLoader2);
                    final DialogWatch dialogWatch = DialogWatch.this;
                    qi ad2 = adLoader2.a;
                    if (ad2 == null) {
                        throw null;
                    }

                    try {
                        // The reward callback overrides nothing. It is set before the ad is shown
                        // with this activity.
                        ad2.a.A5(new si(rewardCallback));
                        ad2.a.a5(new f.j.b.c.c.b<>(dialogWatch));
                    } catch (RemoteException ex2) {
                        f.j.b.b.u0.e.M3("#007 Could not call remote method.", ex2);
                    }
                } else {
                    Toast.makeText(DialogWatch.this,
                            "Reward Video is not ready to show, please try again in a few seconds!", 0).show();
                }
            }
        });
    }

}
