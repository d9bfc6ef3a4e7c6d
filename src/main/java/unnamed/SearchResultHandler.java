/*
 * Holds one process-wide handler that passes manual search results to a registered
 * CDOSearchProcessListener and, when showCallerId is set, opens CallerIdActivity for the searched
 * number. Callers set searchNumber and searchListener on the instance before results arrive.
 * onSearchFailed and onSearchSuccess forward to the listener, may launch the activity, and then
 * call config.j().h(false) even when no listener is set. The launch itself depends on the
 * phone-state value.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.search.manual_search.CDOSearchProcessListener;
import com.calldorado.ui.aftercall.CallerIdActivity;

public class SearchResultHandler  {
    /**
     * Put into the activity intent as it is, and null if never set.
     */
    public String searchNumber;
    /**
     * Defaults to true, so results open the activity unless a caller clears it.
     */
    public boolean showCallerId = true;

    public final Context context;
    public final Configs config;

    public static SearchResultHandler instance;

    public CDOSearchProcessListener searchListener;

    /**
     * config is read once here and reused by both result callbacks.
     */
    public SearchResultHandler(final Context context) 
    {
        this.context = context;
        config = CalldoradoApplication.r(context).a;
    }

    /**
     * Double-checked creation. The first caller's context is kept, and later calls ignore their
     * argument.
     */
    public static SearchResultHandler getInstance(final Context context) 
    {
        if (instance == null) 
        {
            synchronized (SearchResultHandler.class) 
            {
                if (instance == null) 
                {
                    instance = new SearchResultHandler(context);
                }
            }
        }
        return instance;
    }

    public final void startCallerIdActivity() 
    {
        Logger2.d("u00", "Starting activity after manual search");
        Context context = this.context;

        final Intent mIntent = new Intent(context, CallerIdActivity.class);
        mIntent.putExtra("from", "SearchManager");
        mIntent.putExtra("manualSearch", true);
        mIntent.putExtra("searchNumber", searchNumber);
        mIntent.putExtra("triggerAcFromHost", true);

        // FLAG_ACTIVITY_NEW_TASK is needed because the stored context may not be an activity.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_FROM_BACKGROUND);

        // Starts the activity only when the phone is idle (phone state 0: no call is on).
        final boolean isLocked = CalldoradoApplication.r(context.getApplicationContext()).getPhoneStateData().phoneState == 0;

        // For any non-zero state the launch is skipped and only logged. Nothing retries it later.
        if (isLocked) {
            try {
                Logger2.i("u00", "Starting calleridactivity");
                context.startActivity(mIntent);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else Logger2.i("u00", "Skipping start of activity");
    }

    public final void onSearchFailed(String result) 
    {
        if (searchListener != null) 
        {
            searchListener.onSearchFailed(result);
            // Only the ERROR_SERVER_NO_RESULT failure opens the activity. result must be non-null
            // when a listener is set, since equals is called on it.
            if (result.equals("ERROR_SERVER_NO_RESULT") && showCallerId) {
                startCallerIdActivity();
            }
        }
        // Runs whether or not a listener is registered.
        config.j().h(false);
        Logger2.e("u00", "onSearchFailed - bypassing set to false ".concat(result));
    }

    public final void onSearchSuccess(boolean isSpam) 
    {
        if (searchListener != null) {
            searchListener.onSearchSuccess(isSpam);
            // The activity opens for spam and non-spam results alike.
            if (showCallerId) {
                startCallerIdActivity();
            }
        }
        config.j().h(false);
        Logger2.i("u00", "onSearchSuccess - bypassing set to false");
    }

    /**
     * Only forwards to the listener. Unlike the other two callbacks, it leaves config untouched.
     */
    public final void onSearchCompleted() {
        if (searchListener != null) 
        {
            searchListener.onSearchCompleted();
            final int configuredUiMode = CalldoradoApplication.r(context).a.g().g;
        }
    }
}
