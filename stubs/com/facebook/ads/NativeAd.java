/* Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk is not served by the
 * Maven registry reachable here): only what the app calls. Every ad request ends with no fill,
 * reported asynchronously on the main looper. */
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }
}
