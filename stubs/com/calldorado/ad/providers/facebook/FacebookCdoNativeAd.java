/* Stand-in for the Calldorado SDK (not served by any Maven registry): the view that shows a loaded
 * Audience Network native ad. The Audience Network stand-in never loads one, so no ad, click zone or
 * look is kept and nothing is drawn. */
package com.calldorado.ad.providers.facebook;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAd;

public class FacebookCdoNativeAd extends FrameLayout {
    public FacebookCdoNativeAd(Context context) {
        super(context);
    }

    public void setClickZone(int clickZone) {
    }

    public void applySettings(String settings) {
    }

    public void setNativeAd(NativeAd nativeAd) {
    }

    /** The width the ad is laid out at. */
    public int getMyWidth() {
        return getWidth();
    }
}
