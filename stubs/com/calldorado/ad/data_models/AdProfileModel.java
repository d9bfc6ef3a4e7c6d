/* Stand-in for the Calldorado SDK (not served by any Maven registry): one ad profile of a zone: the
 * ad network, the ad format and the network's ad unit. */
package com.calldorado.ad.data_models;

public class AdProfileModel {
    public String provider;
    public String format;
    public String adUnitId;
}
