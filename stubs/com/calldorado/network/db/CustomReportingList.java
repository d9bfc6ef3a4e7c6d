/* Stand-in for the Calldorado SDK (not served by any Maven registry): a batch of custom ad reports,
 * sent as the reporting request's body; a() sets and stores the batch's dispatch state. */
package com.calldorado.network.db;

import android.content.Context;

import com.calldorado.CalldoradoApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.Availability;
import unnamed.CustomAdReporting;

public class CustomReportingList extends ArrayList<CustomAdReporting> {
    public CustomReportingList(List<CustomAdReporting> reports) {
        super(reports);
    }

    public void a(Context context, Availability availability) {
        for (CustomAdReporting report : this) {
            report.status = availability;
        }
        CalldoradoApplication.getInstance(context).getDatabase().getCustomReportingDao().update(this);
    }
}
