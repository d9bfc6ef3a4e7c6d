/*
 * Reports each paid impression of a native ad to Firebase Analytics and to the Apero event
 * manager. The constructor captures the context, the ad and its unit id, and the SDK calls
 * onPaidEvent once per paid event, which builds a revenue bundle and logs it to both.
 */
package com.mi.calendar.agenda.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.ads.control.event.AperoLogEventManager;
import com.ads.control.funtion.AdType;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class NativeAdRevenueListener implements OnPaidEventListener {
    public final String adUnitId;
    public final NativeAd nativeAd;
    public final Context context;

    public NativeAdRevenueListener(Context context, NativeAd nativeAd, String adUnitId) {
        this.adUnitId = adUnitId;
        this.nativeAd = nativeAd;
        this.context = context;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        Log.d("AperoAdmob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
        // AdValue reports micros, so 1,500,000 micros becomes a value of 1.5.
        double value = adValue.getValueMicros() / 1e6;
        Log.e("DDD", "onPaidEvent: "+value );
        // Log ad revenue from AdMob:
        Bundle params = new Bundle();
        params.putDouble("value", value);
        params.putString("currency", "USD");
        params.putInt("precision", adValue.getPrecisionType());
        params.putString("adunitid", adUnitId);
        // The network is the mediation adapter class name from the ad's response info; the same
        // name is passed to AperoLogEventManager below.
        params.putString("network", nativeAd.getResponseInfo().getMediationAdapterClassName());
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        mFirebaseAnalytics.logEvent("language_ad_revenue", params);
        AperoLogEventManager.e(context, adValue,adUnitId,nativeAd.getResponseInfo().getMediationAdapterClassName(), AdType.NATIVE);
    }
}
