/* Stand-in for the Appvestor ads SDK (not served by any Maven registry): revenue paid for an AdMob ad. */
package com.appvestor.adssdk.ads.model.logs.adshown;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdMobAdLog extends AdRevenuePaidLog {
    public final AdValue adValue;
    public final NativeAd ad;
    public final String adUnit;
    public final String format;

    public AdMobAdLog(AdValue adValue, NativeAd ad, String adUnit, String format) {
        this.adValue = adValue;
        this.ad = ad;
        this.adUnit = adUnit;
        this.format = format;
    }
}
