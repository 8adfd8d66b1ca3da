// Part of the Google Mobile Ads stand-in (com.google.android.gms.ads); no counterpart in the SDK.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Delivers load outcomes the way the SDK does: later, on the main looper, never from inside the
 * load call. There is no ad server in this build, so the outcome is always a "no fill" error.
 */
public final class AdLoadDispatcher {
    private AdLoadDispatcher() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The error a load of the given unit ends with. */
    public static LoadAdError noFill(String adUnitId) {
        return LoadAdError.noFill(adUnitId);
    }
}
