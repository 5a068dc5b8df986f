// Stand-in for Google Mobile Ads' AdRequest (play-services-ads 19.x): ads are a service that
// Robolectric doesn't have, so the stand-ins in this folder load plain placeholders.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {}

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
