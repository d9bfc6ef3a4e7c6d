/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in the
 * unnamed package): the task that reads the device's advertising id; only its callback is named. */
package unnamed;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdvertisingIdTask {
    public interface Callback2 {
        void onAdIdReceived(AdvertisingIdClient.Info info);
    }
}
