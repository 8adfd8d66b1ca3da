// Stand-in for Google Mobile Ads' com.google.android.gms.ads.VideoOptions (no ad SDK in this build).
package com.google.android.gms.ads;

/** Video options of a native ad request. */
public final class VideoOptions {
    private final boolean startMuted;

    private VideoOptions(Builder b) {
        this.startMuted = b.startMuted;
    }

    public static final class Builder {
        private boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
