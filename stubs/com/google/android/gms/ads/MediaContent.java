// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MediaContent (no ad SDK in this build).
package com.google.android.gms.ads;

/** The media (image or video) of a native ad. */
public interface MediaContent {
    boolean hasVideoContent();

    float getAspectRatio();
}
