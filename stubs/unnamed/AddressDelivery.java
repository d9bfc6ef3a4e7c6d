/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): hands one address of a geocoder result to the weather card. */
package unnamed;

import android.location.Address;

import java.util.List;

public final class AddressDelivery implements Runnable {
    private final List<Address> addresses;
    private final int index;
    private final WeatherHelper.AddressCallback callback;

    public AddressDelivery(List<Address> addresses, int index, WeatherHelper.AddressCallback callback) {
        this.addresses = addresses;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onAddressResult(addresses.get(index));
    }
}
