// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (no ad SDK in this build).
package com.google.android.gms.ads;

/** An ad request. It carries nothing: no request ever leaves the device in this build. */
public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
