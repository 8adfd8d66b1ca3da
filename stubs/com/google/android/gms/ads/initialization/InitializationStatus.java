// Stand-in for Google Mobile Ads' com.google.android.gms.ads.initialization.InitializationStatus (no ad SDK in this build).
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** The outcome of MobileAds.initialize: the state of each mediation adapter (none here). */
public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
