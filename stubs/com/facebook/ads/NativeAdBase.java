/* Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk is not served by the
 * Maven registry reachable here): only what the app calls. Every ad request ends with no fill,
 * reported asynchronously on the main looper. */
package com.facebook.ads;

import android.content.Context;

/** A native ad. loadAd reports no fill, so the ad is never valid. */
public abstract class NativeAdBase implements Ad {
    private final String placementId;

    protected NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public enum MediaCacheFlag {
        ALL
    }

    public static final class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag flag) {
            return this;
        }

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        NoFill.post(this, config.listener);
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    /** No ad is ever loaded, so there is never a valid one. */
    @Override
    public boolean isAdInvalidated() {
        return true;
    }
}
