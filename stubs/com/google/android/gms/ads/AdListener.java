// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (no ad SDK in this build).
package com.google.android.gms.ads;

/** Ad lifecycle callbacks; every method does nothing unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
