/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): hands the number CallerIdManager read from the call log to the listener
 * on the main thread. */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.calldorado.phone.NumberInfo;
import com.calldorado.phone.ThreadWorkListener;

public class ContactLookupCallback {
    private final ThreadWorkListener listener;

    public ContactLookupCallback(ThreadWorkListener listener) {
        this.listener = listener;
    }

    public void onNumberFound(NumberInfo numberInfo) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onThreadWorkFinished(numberInfo));
    }
}
