/* Stand-in for the Appvestor ads SDK (not served by any Maven registry): base of a paid-revenue log that
 * the ads SDK hands to the caller SDK. */
package com.appvestor.adssdk.ads.model.logs.adshown;

public abstract class AdRevenuePaidLog {
}
