// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdLoader (no ad SDK in this build).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Loads native ads. There is no ad server, so every load ends with the AdListener's
 * onAdFailedToLoad ("no fill") on the main looper; the native-ad listener is never called.
 */
public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final NativeAdOptions options;
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(Builder b) {
        this.adUnitId = b.adUnitId;
        this.nativeListener = b.nativeListener;
        this.options = b.options;
        this.adListener = b.adListener;
    }

    /**
     * Ignores the request, never calls the native-ad listener and never applies the stored
     * options, unlike the SDK, which sends the request and hands a loaded ad to that listener.
     */
    public void loadAd(AdRequest adRequest) {
        loading = true;
        final LoadAdError error = AdLoadDispatcher.noFill(adUnitId);
        AdLoadDispatcher.post(() -> {
            loading = false;
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private NativeAdOptions options;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            if (context == null) {
                throw new NullPointerException("context cannot be null");
            }
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
