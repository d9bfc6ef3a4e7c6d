/* Stand-in for the Calldorado SDK (not served by any Maven registry): the after-call screen. It
 * shows the host app's after-call view (Calldorado.setAftercallCustomView), when one is set, and
 * passes its lifecycle on. */
package com.calldorado.ui.aftercall;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ui.views.custom.CalldoradoCustomView;

public class CallerIdActivity extends Activity {
    /** The after-call screen shown last, while it exists. */
    public static CallerIdActivity lastInstance;
    private CalldoradoCustomView customView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lastInstance = this;
        customView = CalldoradoApplication.getInstance(this).aftercallCustomView;
        if (customView != null) {
            View root = customView.getRootView();
            if (root.getParent() instanceof ViewGroup) {
                ((ViewGroup) root.getParent()).removeView(root);
            }
            setContentView(root);
            customView.executeOnStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (customView != null) {
            customView.executeOnResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (customView != null) {
            customView.executeOnDestroy();
        }
        if (lastInstance == this) {
            lastInstance = null;
        }
        super.onDestroy();
    }
}
