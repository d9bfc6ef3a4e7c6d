/*
 * Call-log callback for a repeated phone-state broadcast that arrived without a number. It cleans
 * the number read from the call log. Only when the service still has no number stored does it save
 * that number and start a lookup. The lookup is a local contact search for a contact, otherwise a
 * background worker search.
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

class ThreadWorkResultHandler implements ThreadWorkListener {
    private final ForegroundService service;

    public ThreadWorkResultHandler(ForegroundService service) {
        this.service = service;
    }

    @Override
    public void onThreadWorkFinished(final NumberInfo numberInfo) {
        CalldoradoLog.debug("ForegroundService", "onThreadWorkFinished()");

        if (numberInfo == null) {
            CalldoradoLog.debug("ForegroundService", "onThreadWorkFinished: number invalid!");
            return;
        }
        String number = numberInfo.number;
        CalldoradoLog.debug("ForegroundService", "number = " + number);

        if (TextUtils.isEmpty(number)) {
            return;
        }
        // The number is trimmed and then formatted, and an empty result stops here.
        number = TelephonyUtil.trimNumber(number);
        number = TelephonyUtil.formatNumber(number);
        CalldoradoLog.debug("ForegroundService", "number normalized and trimmed = " + number);

        if (TextUtils.isEmpty(number)) {
            return;
        }
        if (TextUtils.isEmpty(service.phoneStateData.phoneNumber)) {
            String digitsNumber = number.replace("+", "");
            // A number is treated as hidden unless, after every '+' is removed, it is all digits
            // and greater than zero. Example: "+4512345678" passes, while "0000" gives signum 0
            // and returns.
            if (!TextUtils.isDigitsOnly(digitsNumber) || !(Math.signum(Long.valueOf(digitsNumber)) == 1)) {
                CalldoradoLog.warn("ForegroundService", "onThreadWorkFinished: number is hidden");
                return;
            }
            CalldoradoLog.debug("ForegroundService", "onThreadWorkFinished: Math.signum" +
                    "(Long.valueOf(number) = " + Math.signum(Long.valueOf(digitsNumber)));
            CalldoradoLog.debug("ForegroundService", "Doing post-search with " + number);

        }
        else {
            return;
        }

        // Saved only while no call is marked active.
        if (!service.phoneStateData.callActive) {
            service.phoneStateData.setPhoneNumber2(number);
        }

        if (ContactApi.getInstance().getContact(service.context,  number) != null) {
            Search search = Search.fromContact(service.context, number, number, false);
            service.clientConfig.getSearchConfig().setSearch(search, "ForegroundService 3");
            Search.notifySearchReady(service.context);

        } else {
            // The second argument is true for outgoing calls.
            SearchReceiverWorker.startSearch(service.context, number, !service.phoneStateData.isIncomingCall, false, false);

        }

    }
}
