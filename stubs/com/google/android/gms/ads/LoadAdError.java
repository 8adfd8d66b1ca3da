// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (no ad SDK in this build).
package com.google.android.gms.ads;

/** The error handed to load callbacks. In this build every load ends with {@link #noFill(String)}. */
public class LoadAdError extends AdError {
    public static final String SDK_DOMAIN = "com.google.android.gms.ads";

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The "no fill" answer: there is no ad server here, so no ad is ever available. */
    static LoadAdError noFill(String adUnitId) {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL,
                "No fill: no ad server in this build (unit " + adUnitId + ")", SDK_DOMAIN);
    }
}
