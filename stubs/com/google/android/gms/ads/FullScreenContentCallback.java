// Stand-in for Google Mobile Ads' com.google.android.gms.ads.FullScreenContentCallback (no ad SDK in this build).
package com.google.android.gms.ads;

/** Callbacks of a full-screen ad; every method does nothing unless overridden. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
