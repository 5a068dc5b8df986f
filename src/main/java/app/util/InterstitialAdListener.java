package app.util;

public final class InterstitialAdListener extends f.j.b.c.a.c {
    public final f.j.b.c.a.l interstitialAd;

    public InterstitialAdListener(f.j.b.c.a.l interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void g() {
        // Forwards g() to e() on the ad this listener was built with.
        this.interstitialAd.e();
    }
}
