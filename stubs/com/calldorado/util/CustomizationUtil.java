/* Stand-in for the Calldorado SDK (not served by any Maven registry): the delete-data dialog and
 * dp-to-pixel sizes. */
package com.calldorado.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class CustomizationUtil {
    private CustomizationUtil() {
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void showDeleteDataDialog(Activity activity, String title, String message,
                                            String confirm, String cancel,
                                            DialogInterface.OnClickListener callback) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirm, callback)
                .setNegativeButton(cancel, callback)
                .show();
    }
}
