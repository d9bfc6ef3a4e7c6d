/*
 * Runs on its own thread when LocationThread has a provider but no location fix: it
 * forward-geocodes the country name from TelephonyUtil into at most one Address, stores a place
 * name as weatherLocation in FeatureConfig, and posts a CallbackTask with the address list to the
 * main thread. Each failure path instead calls the callback with two nulls directly on this worker
 * thread.
 */
package com.calldorado.ui.aftercall.card_list;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.calldorado.configs.Configs;
import com.calldorado.configs.FeatureConfig;
import com.calldorado.data.Country;
import com.calldorado.util.TelephonyUtil;

import java.util.List;

import unnamed.Logger2;

class LocationGeocodeTask implements Runnable {
    public final Geocoder geocoder;
    public final LocationThread thread;
    public final Configs configs;

    public LocationGeocodeTask(LocationThread thread, Geocoder geocoder, Configs configs) {
        this.thread = thread;
        this.geocoder = geocoder;
        this.configs = configs;
    }

    @Override
    public final void run() {
        // The LocationThread that created this task supplies the log tag, the context and the
        // callback.
        LocationApi api = thread.api;
        Context context = thread.context;
        LocationApi.LocationCallback2 callback = thread.callback;
        try {
            Country country = TelephonyUtil.getCountry(context);

            if (country != null && TelephonyUtil.getCountry(context).name != null) {
                // Asks for one match; Geocoder can throw IOException when no network or geocoding
                // backend is available, and that lands in the catch below.
                List<Address> addresses = geocoder.getFromLocationName(TelephonyUtil.getCountry(context).name, 1);
                if (addresses == null || addresses.size() <= 0) {
                    if (callback != null) {
                        callback.onLocationResolved(null, null);
                    }

                    return;
                }
                Handler handler = new Handler(Looper.getMainLooper());


                // Place name order: the address's locality, else its country name, else the
                // weatherLocation already saved in FeatureConfig.
                String locality = "";

                if (addresses.get(0) != null) {
                    if (addresses.get(0).getLocality() == null) {
                        locality = addresses.get(0).getCountryName();
                    } else {
                        locality = addresses.get(0).getLocality();
                    }
                    Logger2.log(api.tag, "address.getLocality() = " + addresses.get(0)
                            .getLocality());
                    Logger2.log(api.tag, "address.getCountryName() = " + addresses.get
                            (0).getCountryName());
                }
                if (locality == null) {
                    locality = configs.getFeatureConfig().weatherLocation;
                }

                Logger2.log(api.tag, "locality= " + locality);
                FeatureConfig featureConfig = configs.getFeatureConfig();
                featureConfig.weatherLocation = locality;
                featureConfig.save("weatherLocation", locality, true, false);
                // Passes 1 as CallbackTask's third argument, where LocationThread passes 0 and 2;
                // on this path the callback runs on the main thread.
                handler.post(new CallbackTask(callback, addresses, 1));
            } else {
                if (callback != null) {
                    callback.onLocationResolved(null, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onLocationResolved(null, null);
            }
        }
    }
}
