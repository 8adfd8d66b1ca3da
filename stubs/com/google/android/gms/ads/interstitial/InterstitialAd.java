// Stand-in for Google Mobile Ads' com.google.android.gms.ads.interstitial.InterstitialAd (no ad SDK in this build).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadDispatcher;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * A full-screen ad. There is no ad server, so load always ends with onAdFailedToLoad ("no fill")
 * on the main looper and no instance is ever handed out.
 */
public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback loadCallback) {
        if (context == null || adUnitId == null || adRequest == null || loadCallback == null) {
            throw new NullPointerException("context, adUnitId, adRequest and loadCallback cannot be null");
        }
        final LoadAdError error = AdLoadDispatcher.noFill(adUnitId);
        AdLoadDispatcher.post(() -> loadCallback.onAdFailedToLoad(error));
    }

    public abstract String getAdUnitId();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
