/* Stand-in for the Calldorado SDK (not served by any Maven registry): the helper the facade delegates
 * to. Colours, icons and flags are kept on CalldoradoApplication; the settings screen is a plain
 * activity; search and the last-call screen do nothing (no caller-id service). */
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
    public static String settingsSupportAddress = "";
    public static boolean settingsSupport;
    public static boolean aftercallCardIconsRemoved;
    public static String aftercallBrand;
    public static boolean darkTheme;
    public static final HashMap<Calldorado.TargetingOption, String> targetingOptions = new HashMap<>();

    private CalldoradoHelper() {
    }

    public static void openSettingsActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    public static void setSettingsSupport(Context context, String address, boolean enabled) {
        settingsSupportAddress = address;
        settingsSupport = enabled;
    }

    public static void removeAftercallCardIcons(Context context) {
        aftercallCardIconsRemoved = true;
    }

    public static void resetAftercallCardIcons(Context context) {
        aftercallCardIconsRemoved = false;
    }

    /** A null map resets the colours to the defaults. */
    public static void setCustomColors(Context context, HashMap<Calldorado.ColorElement, Integer> colorMap) {
        HashMap<Calldorado.ColorElement, Integer> colors = CalldoradoApplication.getInstance(context).customColors;
        colors.clear();
        if (colorMap != null) {
            colors.putAll(colorMap);
        }
    }

    public static void setCustomIcons(Context context, HashMap<Calldorado.IconElement, String> iconMap) {
        HashMap<Calldorado.IconElement, String> icons = CalldoradoApplication.getInstance(context).customIcons;
        icons.clear();
        if (iconMap != null) {
            icons.putAll(iconMap);
        }
    }

    /** The stand-in has no caller-id search service: nothing is looked up. */
    public static void search(Context context, CDOPhoneNumber number, CDOSearchProcessListener listener, boolean manual) {
    }

    public static void setAftercallBrand(Context context, String resourceName) {
        aftercallBrand = resourceName;
    }

    public static void setDarkTheme(Context context, boolean enabled) {
        darkTheme = enabled;
    }

    public static void setTargetingOptions(Context context, HashMap<Calldorado.TargetingOption, String> options) {
        targetingOptions.clear();
        if (options != null) {
            targetingOptions.putAll(options);
        }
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
