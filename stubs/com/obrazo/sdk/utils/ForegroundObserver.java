/* Stand-in for the ObraZo SDK's app-foreground observer (not served by any registry): only the
 * context that its coverage task reads. */
package com.obrazo.sdk.utils;

import android.content.Context;

public class ForegroundObserver {
    public final Context context;

    public ForegroundObserver(Context context) {
        this.context = context;
    }
}
