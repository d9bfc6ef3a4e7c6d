/*
 * Looks up the location name from TelephonyUtil with the Geocoder, asking for at most one result,
 * and posts the found addresses to the main looper for delivery to the callback. If no name is
 * known or the lookup throws an IOException, the callback gets null at once on the running thread,
 * which is a background thread when started by WeatherHelper.
 */
package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.calldorado.util.TelephonyUtil;

import java.io.IOException;
import java.util.List;

class GeocodeTask implements Runnable {
    public final Context context;
    public final Geocoder geocoder;
    public final WeatherHelper.AddressCallback callback;

    public GeocodeTask(final Context context, final Geocoder geocoder, final WeatherHelper.AddressCallback callback) {
        this.context = context;
        this.geocoder = geocoder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final WeatherHelper.AddressCallback callback = this.callback;
        final Context context = this.context;
        try {
            if (TelephonyUtil.getLocationInfo(context) != null && TelephonyUtil.getLocationInfo(context).locationName != null) {
                final List<Address> addresses = this.geocoder.getFromLocationName(TelephonyUtil.getLocationInfo(context).locationName, 1);
                // An empty result posts nothing, so the callback is not called for this lookup.
                if (addresses.size() > 0) {
                    new Handler(Looper.getMainLooper()).post(new AddressDelivery(addresses, 0, callback));
                }
            } else {
                callback.onAddressResult(null);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            callback.onAddressResult(null);
        }
    }
}
