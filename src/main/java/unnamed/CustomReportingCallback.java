/*
 * Callback for the custom reporting utilities whose behaviour depends on kind. Kind 0 asks
 * CustomReportingUtils for every report waiting for dispatch and hands it a kind 1 callback, and
 * that callback sends the list it receives through CustomReportingSender.
 */
package unnamed;

import android.content.Context;

import com.calldorado.network.db.CustomReportingList;
import com.calldorado.network.db.CustomReportingUtils;

import kotlin.jvm.functions.Function1;

public final class CustomReportingCallback implements Function1 {
    public final int kind;
    public final Context context;

    public CustomReportingCallback(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object serviceObject) {
        int callbackKind = this.kind;
        Context c = this.context;
        switch (callbackKind) {
            case 0: {
                CustomReportingUtils.getAllForDispatch(c, new CustomReportingCallback(c, 1));
                return null;
            }
            // Any kind other than 0 sends the list. An argument that is not a CustomReportingList
            // is ignored, and a failure while sending is only printed; both branches return null.
            default: {
                if (serviceObject instanceof CustomReportingList) {
                    CustomReportingList requestList = (CustomReportingList) serviceObject;
                    try {
                        CustomReportingSender.sendReport(c, requestList, new ReportingCallback(c, requestList));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
        }
    }
}
