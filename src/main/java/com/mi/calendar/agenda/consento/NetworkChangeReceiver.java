/*
 * Handles a broadcast by checking for an active, connected network, then shows or hides the month
 * view's ad placeholder to match. A NullPointerException in either step is printed and swallowed,
 * so the receiver returns normally.
 */
package com.mi.calendar.agenda.consento;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.mi.calendar.agenda.activity.MonthWiseViewActivity;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        boolean isConnected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // A null result means no network is active, and it counts as disconnected.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnected();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        try {
            if (isConnected) {
                MonthWiseViewActivity.setAdsPlaceholderVisible(true);
                Log.e("AAA", "Connection Available");
            } else {
                MonthWiseViewActivity.setAdsPlaceholderVisible(false);
                Log.e("AAA", "Connection Not Available ");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

}
