/* Stand-in for the Appvestor ads SDK (not served by any Maven registry): revenue paid for an AppLovin MAX ad. */
package com.appvestor.adssdk.ads.model.logs.adshown;

import com.applovin.mediation.MaxAd;

public class ApplovinAdLog extends AdRevenuePaidLog {
    public final MaxAd data;

    public ApplovinAdLog(MaxAd data) {
        this.data = data;
    }
}
