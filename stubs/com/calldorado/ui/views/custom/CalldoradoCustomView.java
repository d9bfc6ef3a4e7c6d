/* Stand-in for the Calldorado SDK (not served by any Maven registry): base of the host app's custom
 * after-call view. The host keeps a context, asks for getRootView() and forwards lifecycle calls;
 * startActivity uses the view's context. */
package com.calldorado.ui.views.custom;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calldorado.Calldorado;

public abstract class CalldoradoCustomView {
    public static final String TAG = "CalldoradoCustomView";
    public final Context context;
    public Calldorado.OnActivityResultCallback onActivityResultCallback;

    public CalldoradoCustomView(Context context) {
        this.context = context;
    }

    public abstract View getRootView();

    public void onResume() {
    }

    public void executeOnResume() {
    }

    public void executeOnStart() {
    }

    public void executeOnDestroy() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void setOnActivityResultCallback(Calldorado.OnActivityResultCallback onActivityResultCallback) {
        this.onActivityResultCallback = onActivityResultCallback;
    }

    public void startActivity(Intent intent) {
        context.startActivity(intent);
    }
}
