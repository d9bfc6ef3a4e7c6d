/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): the call-tracking service's binder, holding the service weakly. */
package unnamed;

import android.os.Binder;

import com.calldorado.receivers.ForegroundService;

import java.lang.ref.WeakReference;

public class ForegroundBinder extends Binder {
    public WeakReference<ForegroundService> service;
}
