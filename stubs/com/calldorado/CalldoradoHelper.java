/* Stand-in for the Calldorado SDK (not served by any Maven registry): the helper the facade delegates
 * to. The settings screen is a plain activity; colours, icons, brand, theme, targeting and the
 * settings support line are accepted and not kept, as the stand-in draws no caller-id screens;
 * search and the last-call screen do nothing (no caller-id service). */
package com.calldorado;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.calldorado.search.manual_search.CDOPhoneNumber;
import com.calldorado.search.manual_search.CDOSearchProcessListener;
import com.calldorado.ui.settings.SettingsActivity;

import java.util.HashMap;

public final class CalldoradoHelper {
    private CalldoradoHelper() {
    }

    public static void openSettingsActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    public static void setSettingsSupport(Context context, String address, boolean enabled) {
    }

    public static void removeAftercallCardIcons(Context context) {
    }

    public static void resetAftercallCardIcons(Context context) {
    }

    public static void setCustomColors(Context context, HashMap<Calldorado.ColorElement, Integer> colorMap) {
    }

    public static void setCustomIcons(Context context, HashMap<Calldorado.IconElement, String> iconMap) {
    }

    /** The stand-in has no caller-id search service: nothing is looked up. */
    public static void search(Context context, CDOPhoneNumber number, CDOSearchProcessListener listener, boolean manual) {
    }

    public static void setAftercallBrand(Context context, String resourceName) {
    }

    public static void setDarkTheme(Context context, boolean enabled) {
    }

    public static void setTargetingOptions(Context context, HashMap<Calldorado.TargetingOption, String> options) {
    }

    /** No call has been tracked by the stand-in, so there is no last-call screen to show. */
    public static void showLastCallScreen(Context context) {
    }

    /** Confirming the delete-data dialog clears the app's data, which also closes it. */
    public static class DeleteDataCallback implements DialogInterface.OnClickListener {
        private final Activity activity;

        public DeleteDataCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                if (am != null) {
                    am.clearApplicationUserData();
                }
            }
            dialog.dismiss();
        }
    }
}
