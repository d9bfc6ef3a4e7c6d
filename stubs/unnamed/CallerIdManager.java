/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): the caller-id state of the process: the latest number in the call log
 * (needs READ_CALL_LOG) and whether caller-id is active. */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

import com.calldorado.phone.NumberInfo;

public class CallerIdManager {
    private static CallerIdManager instance;
    private final Context context;
    public boolean active = true;

    private CallerIdManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized CallerIdManager getInstance(Context context) {
        if (instance == null) {
            instance = new CallerIdManager(context);
        }
        return instance;
    }

    /** Reads the newest call-log number off the main thread; the callback gets null when there is none. */
    public void lookupContact(ContactLookupCallback callback) {
        new Thread(() -> {
            String number = null;
            try (Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                    new String[]{CallLog.Calls.NUMBER}, null, null, CallLog.Calls.DATE + " DESC")) {
                if (cursor != null && cursor.moveToFirst()) {
                    number = cursor.getString(0);
                }
            } catch (RuntimeException e) {
                Logger2.warn("CallerIdManager", "call log not readable: " + e);
            }
            callback.onNumberFound(number == null ? null : new NumberInfo(number));
        }).start();
    }

    /** Nothing reads the names found back, so none are kept. */
    public void saveSearchResult(String number, String name) {
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
