// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize (no ad SDK in this build).
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in dp. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An anchored adaptive banner as wide as asked. This stand-in's own rule for the height:
     * 15% of the width, kept between 50 and 90 dp (e.g. 411 dp wide gives 62 dp high).
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int w = Math.max(width, 0);
        int h = Math.round(w * 0.15f);
        h = Math.max(50, Math.min(90, h));
        return new AdSize(w, h);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdSize && ((AdSize) o).width == width && ((AdSize) o).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
