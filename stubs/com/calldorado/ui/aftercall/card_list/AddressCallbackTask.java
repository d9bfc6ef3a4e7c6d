/* Stand-in for a Calldorado SDK internal (not served by any Maven registry): delivers a reverse-geocoded
 * address with its location on the main thread. */
package com.calldorado.ui.aftercall.card_list;

import android.location.Address;
import android.location.Location;

class AddressCallbackTask implements Runnable {
    private final LocationApi.LocationCallback2 callback;
    private final Address address;
    private final Location location;

    AddressCallbackTask(LocationApi.LocationCallback2 callback, Address address, Location location) {
        this.callback = callback;
        this.address = address;
        this.location = location;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onLocationResolved(address, location);
        }
    }
}
