/*
 * Worker thread that resolves the device's place for LocationCallback2 and saves it as
 * weatherLocation in FeatureConfig. It picks a no-cost enabled provider, trying coarse accuracy
 * before fine. With no provider it forward-geocodes the telephony country name; with a provider it
 * takes the last known fix, falls back to LocationApi.findLastKnownLocation and reverse-geocodes
 * the fix; with no fix at all it hands off to LocationGeocodeTask. Successful results are posted
 * to the main looper, several empty results call the callback on this thread, and some exits never
 * call it.
 */
package com.calldorado.ui.aftercall.card_list;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.configs.FeatureConfig;
import com.calldorado.util.TelephonyUtil;

import java.util.List;
import java.util.Locale;

import unnamed.Logger2;

class LocationThread extends Thread {
    public static final int DEFAULT_STATE = 0;
    public final Context context;
    public final LocationApi api;
    public final LocationApi.LocationCallback2 callback;

    /**
     * Instantiates a new Location thread.
     *
     * @param api      the api
     * @param context  the context
     * @param callback the callback
     */
    public LocationThread(LocationApi api, Context context, LocationApi.LocationCallback2 callback) {
        this.api = api;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        LocationApi api = this.api;
        Context context = this.context;
        LocationApi.LocationCallback2 callback = this.callback;
        super.run();
        try {
            // Any exception from here to the end is swallowed by the outer catch, ending the
            // thread with no callback.
            Configs configs = CalldoradoApplication.getInstance(context).configs;


            // These flags only steer the provider choice below; with neither granted, provider
            // stays null and the country geocoding path runs.
            boolean permissionCoarseLocation = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            boolean permissionFineLocation = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

            Logger2.log(api.tag, "fetchLocation()    permissionCoarseLocation = "
                    + permissionCoarseLocation + ",   permissionFineLocation = " +
                    permissionFineLocation);

            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);


            // Returning here, like the NullPointerException and unknown-country exits below,
            // leaves the callback uncalled.
            if (locationManager == null) {
                Logger2.log(api.tag, "locationManager is null");
                return;
            }

            Criteria fineCriteria = new Criteria();
            String provider = null;

            // Only providers that cost nothing are considered, and passing true to getBestProvider
            // limits the choice to enabled ones.
            fineCriteria.setCostAllowed(false);

            try {
                // Coarse accuracy is asked for first; the fine-accuracy search runs only when that
                // returned null and fine permission is held.
                if (permissionCoarseLocation) {
                    fineCriteria.setAccuracy(Criteria.ACCURACY_COARSE);
                    provider = locationManager.getBestProvider(fineCriteria, true);
                }

                if (provider == null && permissionFineLocation) {
                    fineCriteria.setAccuracy(Criteria.ACCURACY_FINE);
                    provider = locationManager.getBestProvider(fineCriteria, true);
                }
            } catch (NullPointerException ignored) {
                return;
            }


            // No provider: forward-geocode the telephony country name on this thread; if no
            // country is known, the thread returns with no callback.
            if (provider == null) {
                Logger2.log(api.tag, "Unable to fetch a location provider");
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());

                if (TelephonyUtil.getCountry(context) != null && TelephonyUtil.getCountry(context).name != null) {
                    List<Address> addresses = geocoder.getFromLocationName(TelephonyUtil.getCountry(context).name, 1);
                    if (addresses != null && addresses.size() > 0) {

                        Handler handler = new Handler(Looper.getMainLooper());


                        String locality;
                        // Locality, else country name, else the saved weatherLocation, the same
                        // order as the other geocoding paths.
                        locality = addresses.get(0).getLocality() == null
                                ? addresses.get(0).getCountryName()
                                : addresses.get(0).getLocality();

                        if (locality == null) {
                            locality = configs.getFeatureConfig().weatherLocation;
                        }
                        Logger2.log(api.tag, "locality= " + locality);
                        FeatureConfig featureConfig = configs.getFeatureConfig();
                        featureConfig.weatherLocation = locality;
                        featureConfig.save("weatherLocation", locality, true, false);
                        // Passes 0 as CallbackTask's third argument, where LocationGeocodeTask
                        // passes 1 and the error path below passes 2.
                        handler.post(new CallbackTask(callback, addresses, 0));
                    } else {
                        if (callback != null) {
                            callback.onLocationResolved(null, null);
                        }
                    }
                }
                return;
            }


            Logger2.log(api.tag, "weather test 1    provider = " + provider);
            // The chosen provider's cached fix comes first; when it has none, the most accurate
            // cached fix across all enabled providers is used.
            Location location = locationManager.getLastKnownLocation(provider);

            if (location == null) {
                location = LocationApi.findLastKnownLocation(context);
            }

            Logger2.log(api.tag, "fetchLocation: " + location);

            if (location != null) {
                Logger2.log(api.tag, "weather test 2");

                Logger2.log(api.tag, "Latitude = " + location.getLatitude());
                Logger2.log(api.tag, "Longtitude = " + location.getLongitude());

                try {
                    // Reverse geocoding runs only when a telephony country is known; otherwise the
                    // callback gets the raw location with no address.
                    if (TelephonyUtil.getCountry(context) != null && TelephonyUtil.getCountry(context).name != null) {
                        Geocoder geocoder = new Geocoder(context, Locale.getDefault());

                        // Asks for at most one address at the fix's latitude and longitude.
                        List<Address> addresses = geocoder.getFromLocation(location
                                        .getLatitude(),
                                location.getLongitude(),
                                1);

                        if (addresses != null && addresses.size() > 0) {
                            Address address = addresses.get(0);

                            String locality = "";

                            if (address != null) {
                                if (address.getLocality() == null) {
                                    locality = address.getCountryName();
                                } else {
                                    locality = address.getLocality();
                                }
                                Logger2.log(api.tag, "address.getLocality() = " + address.getLocality());
                                Logger2.log(api.tag, "address.getCountryName() = " + address
                                        .getCountryName());
                            }
                            if (locality == null) {
                                locality = configs.getFeatureConfig().weatherLocation;
                            }
                            Logger2.log(api.tag, "locality= " + locality);
                            FeatureConfig featureConfig = configs.getFeatureConfig();
                            featureConfig.weatherLocation = locality;
                            featureConfig.save("weatherLocation", locality, true, false);

                            Logger2.info(api.tag, locality);
                            Handler handler = new Handler(Looper.getMainLooper());
                            final Location finalLocation = location;
                            // On success, the first Address and the fix reach the callback on the
                            // main thread through AddressCallbackTask.
                            handler.post(new AddressCallbackTask(callback, address, finalLocation));

                        } else {

                            // No address found: the callback gets only the location, called
                            // directly on this worker thread rather than on the main thread.
                            if (callback != null) {
                                callback.onLocationResolved(null, location);
                            }
                        }
                    } else {

                        if (callback != null) {
                            callback.onLocationResolved(null, location);
                        }
                    }
                } catch (Exception e) {
                    Logger2.log(api.tag, "weather test 3");
                    e.printStackTrace();

                    // A geocoding failure still delivers the fix, through a CallbackTask posted to
                    // the main thread with 2 as its third argument.
                    Handler handler = new Handler(Looper.getMainLooper());
                    final Location finalLocation = location;
                    handler.post(new CallbackTask(callback, finalLocation, 2));
                }
            } else {
                Logger2.log(api.tag, "weather test 4");

                // No fix from any provider: a separate thread runs LocationGeocodeTask, which
                // geocodes the country name instead, and this thread then ends.
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());

                LocationGeocodeTask geocodeTask = new LocationGeocodeTask(this, geocoder, configs);

                new Thread(geocodeTask).start();
            }
        } catch (Exception ignored) {
        }

    }

}
