/* Stand-in for the Calldorado SDK (not served by any Maven registry): the in-call caller window
 * (WIC). The stand-in draws no overlay: it keeps whether the window is up for the current call.
 * d() is called once the window is placed (its R8 name): with no overlay there is nothing to redraw. */
package com.calldorado.ui.wic;

import android.util.Log;
import android.view.View;

import unnamed.CallDetails;

public class WICController {
    public boolean isActive;
    public View wicLayout;
    public boolean goingToAftercall;

    public void show(CallDetails callDetails) {
        isActive = true;
        Log.d("WICController", "show for " + callDetails.phoneNumber);
    }

    public void d() {
        Log.d("WICController", "window placed");
    }

    public void destroy(String from) {
        isActive = false;
        wicLayout = null;
        Log.d("WICController", "destroy from " + from);
    }
}
