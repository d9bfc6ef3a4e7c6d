/*
 * Handles the result of the background number work. It normalizes and trims the reported number
 * and ignores hidden or non-numeric ones. It stores the number on PhoneStateData only when none is
 * set yet. It then resolves the caller from local contacts, publishing that Search at once, or
 * enqueues a SearchReceiverWorker.
 */
package com.calldorado.receivers;

import android.text.TextUtils;

import com.calldorado.log.CalldoradoLog;
import com.calldorado.phone.NumberInfo;
import com.calldorado.phone.ThreadWorkListener;
import com.calldorado.receivers.chain.SearchReceiverWorker;
import com.calldorado.search.Search;
import com.calldorado.search.contact.ContactApi;
import com.calldorado.util.TelephonyUtil;

class WorkFinishedCallback implements ThreadWorkListener {
    public final WicForegroundService service;
    public WorkFinishedCallback(WicForegroundService service) { this.service = service; }
    @Override
    public final void onWorkFinished(NumberInfo info) {
        CalldoradoLog.info("WicForegroundService", "onThreadWorkFinished()");
        // A null result is only logged; no number is stored or searched.
        if (info == null) {
            CalldoradoLog.info("WicForegroundService", "onThreadWorkFinished: number invalid!");
        } else {
            String normalizedNumber = info.number;
            CalldoradoLog.info("WicForegroundService", "number = " + normalizedNumber);
            if (!TextUtils.isEmpty(normalizedNumber)) {
                normalizedNumber =
                        TelephonyUtil.trimNumber(TelephonyUtil.normalizeNumber(normalizedNumber));
                CalldoradoLog.info("WicForegroundService", "number normalized and trimmed = "
                        + normalizedNumber);
                // Only the first number for a call is used. Once PhoneStateData holds a number,
                // later results are ignored.
                if ((!TextUtils.isEmpty(normalizedNumber)) &&
                        TextUtils.isEmpty(service.phoneStateData.getPhoneNumber())) {
                    String cleanedOfPlus = normalizedNumber.replace("+", "");
                    // A number counts as hidden if anything but digits remains after removing '+',
                    // or if it is not positive. Example: "+4512345" passes as 4512345, while
                    // "0000" gives signum 0 and is dropped.
                    if (!TextUtils.isDigitsOnly(cleanedOfPlus)
                            || Math.signum((Long.valueOf(cleanedOfPlus))) != 1) {
                        CalldoradoLog.warn("WicForegroundService", "onThreadWorkFinished: "
                                + "number is hidden");
                        return;
                    }
                    CalldoradoLog.info("WicForegroundService", "onThreadWorkFinished: "
                            + "Math.signum(Long.valueOf(number) = "
                            + Math.signum(Long.valueOf(cleanedOfPlus)));
                    CalldoradoLog.info("WicForegroundService", "Doing post-search with " +
                            normalizedNumber);
                    // A locked number is not overwritten, but the search below still uses the new
                    // number.
                    if(!service.phoneStateData.numberLocked) {
                        service.phoneStateData.setPhoneNumber(normalizedNumber);
                    }
                    // A local contact match publishes a contact-based Search, notifies listeners
                    // and skips the worker.
                    if (ContactApi.getInstance().findContact(service.context, normalizedNumber) != null) {
                        Search search = Search.createFromContact(service.context,
                                normalizedNumber, normalizedNumber, false);
                        service.configs.getClientConfig().setSearch(search, "WicForegroundService 3");
                        Search.notifyResultReady(service.context);
                        return;
                    }
                    // The last argument is true for outgoing calls.
                    SearchReceiverWorker
                            .enqueue(
                                    service.context,
                                    normalizedNumber,
                                    (!service.phoneStateData.incoming));
                }
            }
        }
    }
}
