// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (no ad SDK in this build).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

/** SDK start-up. There are no mediation adapters here, so initialization completes at once (posted to the main looper) with none. */
public class MobileAds {
    private static volatile boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        initialized = true;
        if (listener != null) {
            final InitializationStatus status = new InitializationStatus() {
                @Override
                public Map<String, Object> getAdapterStatusMap() {
                    return Collections.emptyMap();
                }
            };
            AdLoadDispatcher.post(() -> listener.onInitializationComplete(status));
        }
    }

}
