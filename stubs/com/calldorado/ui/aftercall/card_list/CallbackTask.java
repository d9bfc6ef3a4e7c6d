/* Stand-in for a Calldorado SDK internal (not served by any Maven registry): delivers a location
 * lookup on the main thread. Tags 0 and 1 carry a geocoder result (its first address), tag 2 a bare
 * location. */
package com.calldorado.ui.aftercall.card_list;

import android.location.Address;
import android.location.Location;

import java.util.List;

class CallbackTask implements Runnable {
    private final LocationApi.LocationCallback2 callback;
    private final Object result;
    private final int tag;

    CallbackTask(LocationApi.LocationCallback2 callback, Object result, int tag) {
        this.callback = callback;
        this.result = result;
        this.tag = tag;
    }

    @Override
    public void run() {
        if (callback == null) {
            return;
        }
        if (tag == 2) {
            callback.onLocationResolved(null, (Location) result);
        } else {
            callback.onLocationResolved(((List<Address>) result).get(0), null);
        }
    }
}
