/* Stand-in for the Calldorado SDK (not served by any Maven registry): one ad profile of a zone's
 * waterfall (network, ad unit, size), as the SDK's server config would give it. The loaders read
 * some values under an R8 and a readable name (i/provider, o/adUnitId/placementId, D/zone/statsTag):
 * each is one value here. */
package com.calldorado.ad.data_models;

import android.content.Context;
import android.text.TextUtils;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.AdResultSet;

public class AdProfileModel {
    /** The network: "dfp", "facebook", ... */
    public final String i;
    public final String provider;
    public final String o;
    public final String adUnitId;
    public final String placementId;
    public final String D;
    public final String zone;
    public final String statsTag;
    public final String profileId;
    /** Whether the ad unit id is given; a profile without one is skipped unless in test mode. */
    public final boolean k;
    /** False: the profile is in the waterfall but never filled (forced no fill). */
    public boolean w = true;
    public String adSize;
    public int width;
    public int height;
    public boolean showDebugOnFail;
    public AdResultSet.LoadedFrom loadedFrom;
    /** The outcome of the profile's last load, e.g. "SUCCESS". */
    public String s;

    public AdProfileModel(String network, String adUnitId, String zone) {
        this.i = this.provider = network;
        this.o = this.adUnitId = this.placementId = adUnitId;
        this.D = this.zone = this.statsTag = zone;
        this.profileId = zone + "_" + network;
        this.k = !TextUtils.isEmpty(adUnitId);
    }

    /** Whether test ads are forced (the host app's client config), so test ad units are used. */
    public boolean isTestMode(Context context) {
        return CalldoradoApplication.getInstance(context).configs.clientConfig().forceTestAd;
    }

    /** How long a loaded ad stays valid where it is shown: one hour, as Google's ads allow. */
    public long b(Context context, AdResultSet.LoadedFrom loadedFrom) {
        return 60 * 60 * 1000L;
    }

    @Override
    public String toString() {
        return "AdProfileModel{network=" + i + ", adUnitId=" + o + ", zone=" + D + ", status=" + s + "}";
    }
}
