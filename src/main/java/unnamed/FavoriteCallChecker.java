/*
 * checkFavorite first applies a five-hour throttle, using the timestamp s kept in configs.e(). It
 * then reloads the two call lists from the call log and handles a shown-count timeout kept in the
 * same config (t is the count, u is the flag). Only outside the timeout does it count names across
 * the lists. Each config change is written both to the field and through t(key, value, true,
 * false). getFavorite returns the entry stored by the latest successful check, and that entry is
 * never cleared.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Reads the call log of the last seven days for one number and looks for a caller name
 * that appears at least five times among both the outgoing and the incoming calls.
 * The check runs at most once every five hours.
 */
public class FavoriteCallChecker {

    public final Context context;
    public final Configs configs;
    public final String phoneNumber;
    /**
     * Holds outgoing calls plus missed and rejected ones (categories 2 and 3). incomingCalls holds
     * only category 1.
     */
    public final ArrayList<CallLogEntry> outgoingCalls = new ArrayList();
    public final ArrayList<CallLogEntry> incomingCalls = new ArrayList();
    /**
     * Assigned only when a check succeeds, so it can still hold the result of an earlier run after
     * a later run returns false.
     */
    public CallLogEntry favorite;
    /**
     * Loaded from config t on each run past the throttle and written back after it changes.
     */
    public int shownCount;

    public FavoriteCallChecker(Context context, String str) {
        this.context = context;
        this.phoneNumber = str;
        this.configs = CalldoradoApplication.r(context).a;
    }

    public final CallLogEntry getFavorite() {
        return this.favorite;
    }

    public final boolean checkFavorite() {
        boolean found = false;

        // s is the time the last favourite was found, written below when the fifth incoming match
        // is reached. A value of 0 or less skips the throttle.
        long milliseconds = this.configs.e().s;

        if (milliseconds > 0) {

            long timeNow = Calendar.getInstance().getTimeInMillis();

            long timeInMin = timeNow - milliseconds;
            long timeSinceLastCheck = (timeInMin) / (1000 * 60);


            // A check within 300 minutes of the last find returns false without reading the call
            // log. For example, 240 minutes since the last find returns false, while 301 minutes
            // continues.
            if (timeSinceLastCheck <= 300) {
                return false;
            }
        }
        ArrayList<CallLogEntry> outgoing = this.outgoingCalls;
        if (outgoing != null) {
            outgoing.clear();
        }
        ArrayList<CallLogEntry> incoming = this.incomingCalls;
        if (incoming != null) {
            incoming.clear();
        }
        String[] projection = new String[]{"_id", "name", "date", "type"};
        Calendar instance = Calendar.getInstance();

        String strTimeNow = String.valueOf(instance.getTimeInMillis());


        // The query window runs from seven days before now up to now. The selection matches the
        // number exactly, and the rows come back newest first.
        instance.add(Calendar.DAY_OF_YEAR, -7);

        String strTimeWeekAgo = String.valueOf(instance.getTimeInMillis());


        Logger2.h("t98", "fromDate = " + strTimeNow + "toDate = " + strTimeWeekAgo);
        Cursor query = this.context.getContentResolver().query(CallLog.Calls.CONTENT_URI, projection, "date BETWEEN ? AND ? AND number = ?", new String[]{strTimeWeekAgo, strTimeNow, this.phoneNumber}, "date DESC");
        if (query != null) {
            Logger2.h("t98", "Cursor not null");
            int dateIndex = query.getColumnIndex("date");
            int nameIndex = query.getColumnIndex("name");
            int typeIndex = query.getColumnIndex("type");
            if (query.moveToFirst()) {
                do {
                    // Android call types 1, 2, 3 and 5 are incoming, outgoing, missed and
                    // rejected. Any other type falls to category 0 and is dropped below.
                    int callType = query.getInt(typeIndex);
                    // 1 = incoming, 2 = outgoing, 3 = missed or rejected, 0 = other
                    int category = 1;
                    switch (callType) {
                        case 1:
                            break;
                        case 2:
                            category = 2;
                            break;
                        case 3:
                        case 5:
                            category = 3;
                            break;
                        default:
                            category = 0;
                            break;
                    }

                    String name = "";
                    String string = query.getString(nameIndex);
                    if (string != null) {
                        name = string;
                    }
                    CallLogEntry callLogEntry = new CallLogEntry();

                    callLogEntry.a = name;
                    // The projection has no number column, so each entry takes the number that was
                    // queried.
                    callLogEntry.c = this.phoneNumber;

                    callLogEntry.f = query.getLong(dateIndex);

                    Logger2.a("t98", "cardCallLogHolder=" + callLogEntry.toString());
                    if (category == 2 || category == 3) {
                        outgoing.add(callLogEntry);
                    } else if (category == 1) {
                        incoming.add(callLogEntry);
                    }
                } while (query.moveToNext());
            }
            query.close();
        }
        Logger2.h("t98", "outgoingCalls size = " + outgoing.size());
        Logger2.h("t98", "incomingCalls size = " + incoming.size());
        this.shownCount = this.configs.e().t;


        StringBuilder shownMessage = new StringBuilder("shownCount = ");
        shownMessage.append(this.shownCount);
        Logger2.h("t98", shownMessage.toString());
        // Two or more shown favourites start a timeout, and the flag is persisted as
        // favoriteTimeout.
        if (this.shownCount >= 2) {
            com.calldorado.configs.h78 timeoutConfig = this.configs.e();
            timeoutConfig.u = true;
            timeoutConfig.t("favoriteTimeout", Boolean.TRUE, true, false);
        }
        if (this.configs.e().u) {
            Logger2.h("t98", "Timeout ");
            // During the timeout, each run that passes the throttle lowers the count by one and
            // returns false. For example, a count of 2 enters the timeout and is saved as 1; the
            // next run reads 1, drops it to 0 and ends the timeout.
            this.shownCount--;


            StringBuilder timeoutMessage = new StringBuilder("shownCount in timeout = ");
            timeoutMessage.append(this.shownCount);
            Logger2.h("t98", timeoutMessage.toString());
            if (this.shownCount == 0) {
                com.calldorado.configs.h78 timeoutEndConfig = this.configs.e();
                timeoutEndConfig.u = false;
                timeoutEndConfig.t("favoriteTimeout", Boolean.FALSE, true, false);
            }
            com.calldorado.configs.h78 countConfig = this.configs.e();
            int count = this.shownCount;
            countConfig.t = count;
            countConfig.t("favouriteCount", count, true, false);
            return false;
        }

        HashMap<String, Integer> outgoingCounts = new HashMap();
        HashMap<String, Integer> incomingCounts = new HashMap();
        ArrayList candidates = new ArrayList();
        ArrayList banned = new ArrayList();
        // Both lists need at least five entries, otherwise the method falls through with found
        // false.
        if (incoming.size() >= 5 && outgoing.size() >= 5) {
            Iterator outgoingIterator = outgoing.iterator();
            while (outgoingIterator.hasNext()) {
                CallLogEntry outgoingEntry = (CallLogEntry) outgoingIterator.next();


                // Entries with no positive date skip the recent-call check and are counted
                // normally.
                if (outgoingEntry.f > 0) {


                    long timeNow = Calendar.getInstance().getTimeInMillis();


                    long milliseconds2 = outgoingEntry.f;

                    int timeInMin = (int) (timeNow - milliseconds2);
                    int timeSinceLastCheck = (timeInMin) / (1000 * 60);

                    // Names from calls within the last hour are excluded.
                    if (timeSinceLastCheck <= 60) {
                        StringBuilder bannedMessage = new StringBuilder(" Banned = ");
                        bannedMessage.append(outgoingEntry.a);


                        Logger2.h("t98", bannedMessage.toString());
                        if (!banned.contains(outgoingEntry.a)) {
                            if (candidates.contains(outgoingEntry.a)) {
                                candidates.remove(outgoingEntry.a);
                            }
                            if (outgoingCounts.containsKey(outgoingEntry.a)) {
                                outgoingCounts.remove(outgoingEntry.a);
                            }
                            banned.add(outgoingEntry.a);
                        }
                        continue;
                    }
                }
                // Empty names come from rows whose name column was null, and they are never
                // counted.
                if (outgoingEntry.a != null && !outgoingEntry.a.isEmpty() && !banned.contains(outgoingEntry.a)) {
                    if (outgoingCounts.containsKey(outgoingEntry.a)) {
                        int intValue = (((Integer) outgoingCounts.get(outgoingEntry.a)).intValue() + 1);
                        outgoingCounts.put(outgoingEntry.a, Integer.valueOf(intValue));
                        // The check uses == 5 rather than >= 5, so a name joins candidates exactly
                        // once, on its fifth outgoing call.
                        if (intValue == 5) {
                            candidates.add(outgoingEntry.a);
                        }
                    } else {
                        outgoingCounts.put(outgoingEntry.a, 1);
                    }
                }
            }
            // The incoming pass counts only candidate names, and recent incoming calls are not
            // banned.
            if (candidates.size() > 0) {
                Iterator incomingIterator = incoming.iterator();
                while (incomingIterator.hasNext()) {
                    CallLogEntry incomingEntry = (CallLogEntry) incomingIterator.next();
                    if (!(incomingEntry.a == null || incomingEntry.a.isEmpty())) {
                        if (candidates.contains(incomingEntry.a)) {
                            if (incomingCounts.containsKey(incomingEntry.a)) {
                                int intValue2 = (((Integer) incomingCounts.get(incomingEntry.a)).intValue() + 1);
                                incomingCounts.put(incomingEntry.a, Integer.valueOf(intValue2));
                                // found stops later names from replacing the first one to reach
                                // five incoming calls. It also stamps s, which restarts the
                                // five-hour throttle, and raises the shown count by one.
                                if (!found && intValue2 == 5) {
                                    this.favorite = incomingEntry;
                                    com.calldorado.configs.h78 timestampConfig = this.configs.e();
                                    timestampConfig.s = Calendar.getInstance().getTimeInMillis();
                                    timestampConfig.t("favouriteTimestamp", timestampConfig.s, true, false);
                                    com.calldorado.configs.h78 shownConfig = this.configs.e();
                                    this.shownCount++;
                                    shownConfig.t = this.shownCount;
                                    shownConfig.t("favouriteCount", this.shownCount, true, false);
                                    found = true;
                                }
                            } else {
                                incomingCounts.put(incomingEntry.a, 1);
                            }
                        }
                    }
                }
            }
        }
        com.calldorado.configs.h78 resetConfig = this.configs.e();
        resetConfig.t = 0;
        resetConfig.t("favouriteCount", 0, true, false);
        return found;
    }
}
