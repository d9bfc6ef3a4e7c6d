/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): checks a caller against the blocked numbers (BlockDbHandler: type 4 is one
 * number, type 3 a prefix). A blocked call is marked blocked for this call and ended, or only
 * muted when the feature config blocks by muting. */
package unnamed;

import android.content.Context;

import com.calldorado.CalldoradoApplication;
import com.calldorado.blocking.BlockDbHandler;
import com.calldorado.blocking.data_models.BlockObject;
import com.calldorado.util.TelephonyUtil;

public final class CallBlocker {
    private CallBlocker() {
    }

    public static void checkNumber(Context context, CallDetails callDetails, String number) {
        String caller = TelephonyUtil.formatNumber(number);
        if (caller == null || caller.isEmpty()) {
            return;
        }
        for (BlockObject entry : BlockDbHandler.getInstance(context).getAllEntries()) {
            String blocked = TelephonyUtil.formatNumber((entry.prefix == null ? "" : entry.prefix) + entry.number);
            if ((entry.type == 4 && caller.equals(blocked)) || (entry.type == 3 && caller.startsWith(blocked))) {
                CalldoradoApplication application = CalldoradoApplication.getInstance(context);
                callDetails.setBlocked2(true);
                application.configs.getBlockListConfig().setNumberBlocked(true);
                if (application.configs.featureConfig().blockTypeHangup) {
                    CallerIdActivityManager.getInstance(context).hangUp();
                } else {
                    CallerIdActivityManager.getInstance(context).mute(true);
                }
                application.onCallBlocked();
                return;
            }
        }
    }
}
