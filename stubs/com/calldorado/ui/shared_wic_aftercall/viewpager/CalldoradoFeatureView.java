/* Stand-in for the Calldorado SDK (not served by any Maven registry): base of a host-app feature view shown
 * in the after-call pager. */
package com.calldorado.ui.shared_wic_aftercall.viewpager;

import android.content.Context;
import android.view.View;

public abstract class CalldoradoFeatureView {
    public final Context context;

    public CalldoradoFeatureView(Context context) {
        this.context = context;
    }

    public abstract View getRootView();
}
