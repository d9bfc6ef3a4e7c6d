/*
 * Handles phone-state broadcasts wrapped in the "extra_intent" start extra as a foreground
 * service. It tracks each call in the application's shared CallDetails and decides at hang-up
 * whether to open the CallerIdActivity aftercall screen. onStartCommand loads settings, configs
 * and the previous state; processIntent2 compares the old and new states and passes changes to
 * handleCallState. Ringing, or off-hook straight from idle, reaches onCallStarted, which resets
 * per-call values, shows the WIC, checks blocking and starts a number search. Idle reaches
 * onCallEnded, which filters the stored search through handleSearchResult, startUnknownActivity
 * and startAftercallActivity. A low-priority notification follows search results and arms a
 * timeout that calls finishService.
 */
package com.calldorado.receivers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.work.impl.utils.c;

import com.calldorado.Calldorado;
import com.calldorado.CalldoradoApplication;
import com.calldorado.ForegroundCompat;
import com.calldorado.ad.AdState;
import com.calldorado.configs.AftercallConfig;
import com.calldorado.configs.AftercallTimeConfig;
import com.calldorado.configs.BlockListConfig;
import com.calldorado.configs.CallTimingConfig;
import com.calldorado.configs.Configs;
import com.calldorado.configs.SmsWaitConfig;
import com.calldorado.receivers.chain.AbstractReceiver;
import com.calldorado.receivers.chain.SearchReceiverWorker;
import com.calldorado.search.Search;
import com.calldorado.search.contact.ContactApi;
import com.calldorado.stats.StatsEventStore;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.ui.aftercall.CallerIdActivity;
import com.calldorado.ui.aftercall.reengagement.database.dao.EventModel;
import com.calldorado.ui.aftercall.reengagement.database.dao.EventRepository;
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page.CardsViewPage;
import com.calldorado.ui.wic.WICController;
import com.calldorado.util.CampaignUtil;
import com.calldorado.util.IntentUtil;
import com.calldorado.util.PermissionsUtil;
import com.calldorado.util.TelephonyUtil;
import com.calldorado.util.UpgradeUtil;


import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CallBlocker;
import unnamed.CallDetails;
import unnamed.CallerIdManager;
import unnamed.ConfigStore;
import unnamed.ContactLookupCallback;
import unnamed.ContainsFilter;
import unnamed.ForegroundBinder;
import unnamed.InvestigationUtils;
import unnamed.Logger2;
import unnamed.NoShowList;
import unnamed.PermissionUtil;
import unnamed.SdkActivationCheck;
import unnamed.SettingType;
import unnamed.SettingsHandler;
import unnamed.StatsEventScheduler;
import unnamed.TargetingStore;

public class ForegroundService extends Service {
    public static final int DEFAULT_STATE = TelephonyManager.CALL_STATE_IDLE;
    public Configs clientConfig;
    public WICController wicController;
    /**
     * Shared per-call record taken from the application in onStartCommand. Its phoneState, number,
     * incoming and completed flags carry one call across the separate broadcasts that each start
     * this service.
     */
    public CallDetails phoneStateData;
    /**
     * Set only when the SDK is initialized; onCallStarted gives it the formatted number of each
     * valid, non-emergency call.
     */
    public TargetingStore numberLookupHelper;
    public CalldoradoApplication application;
    public SettingsHandler settings;
    /**
     * Application context set in onCreate, used in place of the service for most calls.
     */
    public Context context;
    /**
     * Phone state stored before the current broadcast was applied. It is read from phoneStateData
     * in onStartCommand and forced to idle (0) when that state is over two hours old. Comparing it
     * with the new state tells the first broadcast of a call apart from a repeat or a hang-up;
     * handleCallState sets it to idle at hang-up.
     */
    public int previousState;
    /**
     * Time of the last stored state change, used with previousState for the two-hour stale-call
     * test in onStartCommand and updateUserState.
     */
    public long lastCallStartTime;
    /**
     * The phone-state broadcast carried in the start intent; processIntent2 reads its action,
     * state and number extras.
     */
    public Intent extraIntent;
    /**
     * Returned from onBind, holding a weak reference back to this service.
     */
    public final ForegroundBinder binder = new ForegroundBinder();
    /**
     * Set by processIntent2 when blocking is activated while the aftercall feature is disabled or
     * not activated and the user is not broken. While it is set, onCallStarted reports
     * noshow_blocked on ringing and returns, and the non-activated path still runs the block
     * check.
     */
    public boolean blockedWithoutActivation = false;
    /**
     * True when a broken user was reactivated; it lets processIntent2 handle calls even when
     * settings or activation would otherwise stop them. Broadcasts after the first reload it from
     * AftercallConfig.
     */
    public boolean isBrokenUser = false;
    /**
     * Raised by finishService and cleared in onStartCommand. While it is set, showNotification and
     * scheduleTimeout do nothing, so delayed callbacks cannot post a notification for a stopped
     * service.
     */
    public boolean isFinishing = false;
    /**
     * Cached result of updateUserState, such as "active_user" or "broken_user". Empty means not
     * yet computed, and callers map a value that is still empty to "unknown".
     */
    public String userState = "";
    /**
     * Registered in Search.listeners by onStartCommand and removed in finishService. Keeping one
     * instance in a field matters, because each evaluation of a method reference creates a new
     * object and removal would not find it.
     */
    public final Search.SearchListener searchListener = this::showNotification;
    /**
     * Name last placed in the notification, stored before the delayed NotificationUpdater is
     * posted.
     */
    public String displayName = "";

    /**
     * Records the current wall-clock time in milliseconds under the given key in the private
     * "investigation_prefs" file. apply() updates the in-memory prefs at once and writes to disk
     * in the background. Called with call-start and call-end keys.
     */
    public static void saveInvestigationTime(Context context, String key) {
        SharedPreferences sa = context.getSharedPreferences("investigation_prefs", Context.MODE_PRIVATE);
        sa.edit().putLong(key, System.currentTimeMillis()).apply();
    }

    /**
     * Stops the service and its notification. isFinishing is raised first so pending timeouts and
     * search callbacks stop posting. Foreground state is dropped before stopSelf, and the search
     * listener is removed so later results no longer reach this instance.
     */
    public final void finishService()
    {
        Logger2.debug("ForegroundService", "finishService: ");
        // Running the teardown under the service monitor makes a timeout and a hang-up path that
        // arrive together finish one after the other.
        synchronized (this) {
            isFinishing = true;
            // Below Android O the notification is also cancelled through the compat manager before
            // leaving the foreground.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Context context1 = getApplicationContext();
                NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context1);
                managerCompat.cancel(null, 11553353);
            }
            // Releases older than API 24 call stopForeground(true), which also removes the
            // foreground notification.
            if (Build.VERSION.SDK_INT >= 24) {
                c.q(this);
            } else {
                stopForeground(true);
            }
            stopSelf();
            Search.listeners.remove(searchListener);

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // Any exception from the final cancel is swallowed; by this point stopSelf has already
            // been requested.
            try
            {
                notificationManager.cancel(11553353);
            }
            catch (Exception e) {
            }
        }
    }

    /**
     * Applies one phone-state broadcast to phoneStateData and decides what to do with it.
     * onStartCommand must already have set phoneStateData.phoneState from this intent and
     * previousState from the stored state, because both are read here. Activated users and
     * reactivated broken users go through the state transition table below. Others only get stats,
     * an upgrade check and optional block checks, and the service ends when settings are disabled.
     */
    public final void processIntent2(Intent intent) {
        Logger2.debug("ForegroundService", "processIntent");

        int previousState = this.previousState;
        int state = phoneStateData.phoneState;

        // Detects the first broadcast of a new call: the new state is not idle, differs from the
        // stored one, and the stored one is not ringing. Example: idle 0 to ringing 1, or idle 0
        // to off-hook 2, match; ringing 1 to off-hook 2, an answered call, does not.
        if (state != TelephonyManager.CALL_STATE_IDLE && previousState != state
                && previousState != TelephonyManager.CALL_STATE_RINGING) {

            String userState;
            Context ctx = context;
            // The user classification is computed once per service instance and cached in
            // userState. A failure keeps whatever was cached, and an empty result is reported as
            // "unknown", giving CALL_STARTED_UNKNOWN.
            try {
                if (this.userState.length() == 0){
                    updateUserState();
                }
                userState = this.userState;
            } catch (Exception e) {
                userState = this.userState;
            }
            if (userState.length() == 0) userState = "unknown";
            IntentUtil.sendExternalBroadcast(
                    ctx,
                    "CALL_STARTED_" + userState.toUpperCase(),
                    IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,
                    "",
                    null);

            try {
                if (this.userState.length() == 0){
                    updateUserState();
                }
                userState = this.userState;
            } catch (Exception e) {
                userState = this.userState;
            }
            if (userState.length() == 0) userState = "unknown";
            // Broken users get their call settings switched back on by activateWithSettings.
            // Campaign users also get a WB_ATTEMPT_STARTED report, and the broken flag is set here
            // and in AftercallConfig. The gate further down then lets their calls through, and
            // later broadcasts reload the flag.
            if ("broken_user".equals(userState)) {

                if (!CampaignUtil.isCampaignUser(context)) {
                    activateWithSettings();
                } else {
                    IntentUtil.sendExternalBroadcast(
                            this.context,
                            "WB_ATTEMPT_STARTED",
                            IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,
                            "",
                            null);

                    activateWithSettings();
                    isBrokenUser = true;
                    clientConfig.getAftercallConfig().setBrokenUser(true);
                }
            }
            // An accepted EULA is copied into conditionsAccepted on the first broadcast of each
            // call.
            if (Calldorado.getAcceptedConditions(context).get(Calldorado.Condition.EULA)) {
                this.clientConfig.getAftercallConfig().setConditionsAccepted(true);
            }
        } else {
            // Later broadcasts of the same call reload the broken flag that the first broadcast
            // may have stored.
            this.isBrokenUser = this.clientConfig.getAftercallConfig().isBrokenUser();
        }

        // The blocked flag is cleared for every broadcast, so only a block check run during this
        // broadcast or later can set it again.
        if (phoneStateData != null) {
            phoneStateData.setBlocked2(false);
        }
        Logger2.debug("ForegroundService", "CanDrawOverlay=" + PermissionUtil.canDrawOverlays(context));

        // When started after the user sent an sms, the state table is skipped and the call-end
        // flow runs directly. onCallEnded reaches finishService unless it returns early.
        if (intent.getBooleanExtra("shouldTriggerAcFromSms", false)) {
            Logger2.debug("ForegroundService",
                    "processIntent()   starting Aftercall after sending a sms");
            sendCallEndedStat("ACFROMSMS");
            onCallEnded();
            return;
        }

        Logger2.debug("ForegroundService", "isDisabled = " + settings.noneEnabled() + ", blockActivated = " +
                this.clientConfig.getBlockConfig().blockActivated);
        // True when settings report no call type enabled. It keeps aftercall handling from running
        // below, except for a reactivated broken user, and it ends the service at the end of this
        // method.
        boolean isDisabled = settings.noneEnabled();

        Logger2.debug("ForegroundService", "!Util.isCalldoradoAccepted(context) = " +
                PermissionsUtil.isCalldoradoAccepted(context));

        // Blocking that is active while aftercall is disabled or not activated marks the call as
        // blocked-without-activation, unless the user is a reactivated broken user.
        if (clientConfig.getBlockConfig().blockActivated &&
                (isDisabled || !clientConfig.getAftercallConfig().isCdoActivated()) && !isBrokenUser) {
            blockedWithoutActivation = true;
            Logger2.debug("ForegroundService", "blockingButNotCdoActivated = " +
                    blockedWithoutActivation);

        }
        StatsEventStore.e("Phone State");

        Logger2.debug("ForegroundService", "PermissionsUtil.isCalldoradoAccepted(context) = " +
                PermissionsUtil.isCalldoradoAccepted(context));

        // Aftercall handling runs only with some call type enabled and the feature activated, or
        // for a reactivated broken user.
        if ((!isDisabled && clientConfig.getAftercallConfig().isCdoActivated()) || isBrokenUser) {

            String action = intent.getAction();

            if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
                Logger2.verbose("ForegroundService", "ACTION PHONE_STATE");

                // Builds a log line of all extras as key=value pairs separated by commas, with no
                // comma after the last one.
                StringBuilder str = new StringBuilder();
                str.append("Intent extra: ");
                StringBuilder strExtras = new StringBuilder();


                BaseBundle extras = intent.getExtras();

                if (extras != null) {
                    int i = 0;
                    for (String key : extras.keySet()) {
                        strExtras.append(key).append("=").append(intent.getExtras().get(key));
                        if (i != extras.size() - 1) {
                            strExtras.append(",");
                        }
                        i++;
                    }
                }

                Logger2.debug("ForegroundService", str.append(strExtras.toString()).toString());
                // This is the same state that onStartCommand stored into phoneStateData, read
                // again from the intent.
                int currentState = TelephonyUtil.getCallState(intent);

                Logger2.debug("ForegroundService", "currentState: " +
                        (currentState == TelephonyManager.CALL_STATE_RINGING ?
                                TelephonyManager.EXTRA_STATE_RINGING :
                                (currentState == TelephonyManager.CALL_STATE_OFFHOOK ?
                                        TelephonyManager.EXTRA_STATE_OFFHOOK
                                        : TelephonyManager.EXTRA_STATE_IDLE)));

                // On the first broadcast of a new call, the stored number is cleared unless a call
                // is already active, so a number from the previous call is not reused.
                if (currentState != TelephonyManager.CALL_STATE_IDLE
                        && previousState != currentState &&
                        previousState != TelephonyManager.CALL_STATE_RINGING) {
                    // First broadcast, set phone number
                    phoneStateData.setPhoneState(currentState);

                    Logger2.debug("ForegroundService", "First broadcast, resetting phonenumber");
                    if (!phoneStateData.callActive) {
                        phoneStateData.setPhoneNumber2(null);
                    }
                }

                Logger2.debug("ForegroundService", "phoneStateData.getRawPhoneNumber(): " +
                        phoneStateData.phoneNumber);
                // The incoming-number extra is used only when no number is stored yet; once one is
                // known, number stays null here. Because of this, the repeated-broadcast branch
                // below sees a non-null number only when the earlier broadcast came without one.
                String number = null;
                if(intent.getExtras()!=null) {
                    number = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
                    if (!TextUtils.isEmpty(phoneStateData.phoneNumber)) {
                        number = null;
                    }
                }
                Logger2.verbose("ForegroundService", "Phone number = " + number);

                // Update phone number but not if call is active
                if (number != null) {
                    if (!phoneStateData.callActive) {
                        phoneStateData.setPhoneNumber2(number);
                    }
                }

                // A new non-idle state with a known number: the call becomes active, listeners are
                // told, and the state is handled at once.
                if (currentState != TelephonyManager.CALL_STATE_IDLE
                        && previousState != currentState && !TextUtils.isEmpty(
                        phoneStateData.phoneNumber)) {
                    Logger2.debug("ForegroundService",
                            "Broadcast handling - got the number in the first broadcast");
                    phoneStateData.setPhoneState(currentState);
                    phoneStateData.callActive = true;
                    phoneStateData.notifyStateListener();

                    handleCallState(currentState);
                } else if (currentState == TelephonyManager.CALL_STATE_IDLE
                        && previousState != currentState) {
                    Logger2.debug("ForegroundService", "Broadcast handling - is in idle state");

                    phoneStateData.setPhoneState(currentState);
                    handleCallState(currentState);
                } else if (previousState == currentState && number != null
                        && currentState != TelephonyManager.CALL_STATE_IDLE) {

                    Logger2.debug("ForegroundService", "Broadcast handling - second broadcast with number "
                            + phoneStateData.phoneNumber);
                    CallBlocker.checkNumber(this.context, phoneStateData, number);

                    if(!phoneStateData.callActive) {
                        // A stored formatted number takes precedence over formatting the raw
                        // number again.
                        String formattedNumber = TelephonyUtil.formatNumber(phoneStateData.phoneNumber);
                        if (!TextUtils.isEmpty(phoneStateData.formattedNumber)) {
                            formattedNumber = phoneStateData.formattedNumber;
                        }
                        if (TelephonyUtil.isValidNumber(formattedNumber)) {
                            final Context ctxt = CalldoradoApplication.getInstance(
                                    this.context).getCalldoradoContext(this.context);
                            if (!TelephonyUtil.isEmergencyNumber(ctxt, formattedNumber)) {


                                // With any call type enabled, the search starts only while the WIC
                                // is showing. Otherwise it starts only when missed calls are
                                // enabled, for incoming and outgoing calls alike.
                                if (settings.isAnyCallTypeEnabled()) {
                                    if (wicController.isActive) {
                                        startSearchFromPostPopulate(formattedNumber, true);
                                    }
                                } else {
                                    if (phoneStateData.isIncomingCall) {
                                        if (settings.isMissedCallsEnabled()) {
                                            startSearchFromPostPopulate(formattedNumber, false);
                                        }
                                    } else {
                                        if (settings.isMissedCallsEnabled()) {
                                            startSearchFromPostPopulate(formattedNumber, false);
                                        }
                                    }
                                }


                            } else {
                                Logger2.debug("ForegroundService", "postPopulateTheWic - emergency number!");

                                // Emergency numbers remove the WIC; a failure while removing it is
                                // ignored.
                                try {
                                    wicController.destroy("Emergency");
                                } catch (Exception ignored) {

                                }


                            }
                        } else {
                            Logger2.debug("ForegroundService", "postPopulateTheWic - Valid phonenumber");
                        }
                    }
                    // Marking the call active once a number is known makes later repeats skip the
                    // search setup above.
                    if (!TextUtils.isEmpty(phoneStateData.phoneNumber)) {
                        phoneStateData.callActive = true;
                        phoneStateData.notifyStateListener();

                    }

                } else if (previousState == currentState) {

                    Logger2.debug("ForegroundService", "Broadcast handling - double broadcast...returning");
                    // On a repeat with no new number, if the number is still unknown and the call
                    // log may be read, CallerIdManager looks it up with a ThreadWorkResultHandler
                    // callback. The method then returns without further handling.
                    if ((phoneStateData.phoneNumber == null || TextUtils.isEmpty(phoneStateData.phoneNumber)) &&
                            PermissionUtil.hasPermission(context, "android.permission.READ_CALL_LOG")) {
                        CallerIdManager.getInstance(context).lookupContact(new ContactLookupCallback(
                                new ThreadWorkResultHandler(this)));
                    }
                    return;
                } else {
                    // The state changed but there is no number yet, for example ringing without
                    // the incoming-number extra. The state is handled now, and the number is
                    // expected in a repeat.
                    Logger2.debug("ForegroundService",
                            "Broadcast handling - no number in the first broadcast, changing state");
                    handleCallState(currentState);
                }
            }
        } else {
            // Not activated: there is no aftercall handling, only stats, an upgrade check when a
            // call starts, and block checks when blocking runs without activation.
            Logger2.debug("ForegroundService", "cdo deactivated1");
            if (isDisabled && settings.getMissedCallsFlag().b
                    == 4) {
                UpgradeUtil.handleUpgrade(context,
                        "install");
            }
            int action;
            // This is the same first-broadcast test as at the top of the method, but on the
            // intent's own state and only for ACTION_PHONE_STATE_CHANGED.
            if (((action = TelephonyUtil.getCallState(intent)) != TelephonyManager.CALL_STATE_IDLE
                    && previousState != action && previousState != TelephonyManager.CALL_STATE_RINGING)
                    && TelephonyManager.ACTION_PHONE_STATE_CHANGED
                    .equals(intent.getAction())) {
                // Upgrade checks run only when a call starts from idle into ringing or off-hook.
                if (previousState == TelephonyManager.CALL_STATE_IDLE &&
                        (action == TelephonyManager.CALL_STATE_RINGING
                        || action
                        == TelephonyManager.CALL_STATE_OFFHOOK)) {
                    UpgradeUtil.checkUpgrade(context, "ForegroundService");
                }
                Logger2.debug("ForegroundService", "sending noactivation stats");

                // noshow_settings is sent only when settings disable everything;
                // noshow_noactivation is sent for every such call start.
                if (isDisabled) {
                    StatsReceiver.sendStat(context,"noshow_settings", null);
                }

                StatsReceiver.sendStat(context,"noshow_noactivation", null);
                IntentUtil.sendExternalBroadcast(context,"noshow_noactivation",
                                IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"", null);

                // A disabled configuration also enqueues an inactive ping through
                // StatsEventScheduler, built on the application context.
                if (isDisabled) {
                    Context context = this.context.getApplicationContext();
                    Intent adjustedIntent = new Intent(context, StatsEventScheduler.class);
                    adjustedIntent.setAction("com.calldorado.stats.action.inactive_ping_event");
                    Logger2.debug("LIQ", "insertStatEvent - intent=" + adjustedIntent.toString());
                    StatsEventScheduler.enqueueStatWork(context, adjustedIntent);
                }
                Logger2.debug("ForegroundService", "blockingButNotCdoActivated = " +
                        blockedWithoutActivation);
                if (blockedWithoutActivation) {
                    StatsReceiver.sendStat(context,"noshow", null);
                    IntentUtil.sendExternalBroadcast(
                            context,"noshow",
                            IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"", null);

                    // blockMode 0 skips the check, 2 always checks, and 1 checks only when
                    // blockActivated is set. The number comes from the incoming-number extra, and
                    // the check is skipped without it.
                    int lookupPhoneintegration = application.configs.getBlockConfig().blockMode;
                    if (lookupPhoneintegration != 0) {
                        if (lookupPhoneintegration == 2 ||
                                ((lookupPhoneintegration == 1) &&
                                        application.configs.getBlockConfig().blockActivated)) {
                            String number = null;
                            if(intent.getExtras()!=null) {
                                number = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
                            }
                            Logger2.debug("ForegroundService","number = "+number);
                            if(number!=null) {
                                Logger2.debug("ForegroundService", "Checking block");
                                CallBlocker.checkNumber(context, phoneStateData, number);
                            }
                        }
                    }
                }
            }

            if (isDisabled){
                finishService();
            }

        }
        // A disabled configuration ends the service after this broadcast, whichever branch ran
        // above.
        if (isDisabled) {
            finishService();
        }
    }

    /**
     * Posts or replaces the low-priority notification with the caller's name and number. It is
     * called once from onStartCommand with the stored search, and again through searchListener for
     * each search result. It does nothing once finishing, and each posted notification also arms a
     * 20-second finishService timeout.
     */
    public final void showNotification(Search search) {
        Context context1;
        if (isFinishing) {
            return;
        }
        // The title is empty until onStartCommand has loaded application.
        String notificationTitle = application == null ? "" : ConfigStore.getInstance(context).notificationTitle;


        String name = null;
        String number = null;

        // The name comes from the first search item when the search has items; the number comes
        // from the search itself.
        boolean isSearchWithName = Search.hasItems(search);
        if (isSearchWithName) {
            name = search.items.get(0).name;
        }
        number = Search.getPhoneNumber(search);

        Logger2.debug("ForegroundService", "getNotification 1: " +
                "name: " + name +
                ", number: " + number + ", " +
                (search == null));

        // When no name is found, the configured unknown-caller name is used and a missing number
        // becomes an empty string. An empty name uses the private-number name with its dots
        // removed, so "Private." becomes "Private".
        if (name == null) {

            if (application != null) {
                name = ConfigStore.getInstance(context).unknownCallerName;
            }

            if (number == null) number = "";
        } else {

            if (name.equals("") && application != null) {
                name = ConfigStore.getInstance(context).privateNumberName.replace(".", "");
            }
        }
        // displayName is stored before NotificationUpdater is posted to run after 3 seconds on the
        // current thread's looper.
        displayName = name;
        Handler handler = new Handler();
        handler.postDelayed(new NotificationUpdater(this), 3000);
        final String channelID = "new_calldorado_foreground_service";
        // Uses the channel created in createForegroundNotification; secret visibility keeps the
        // content off the lock screen.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelID);
        mBuilder.setContentTitle(notificationTitle);
        // The text is the name and number joined by a space, for example "Unknown +4512345678".
        mBuilder.setContentText(name + " " + number);
        mBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
        mBuilder.setVisibility(NotificationCompat.VISIBILITY_SECRET);
        mBuilder.setSmallIcon(android.R.drawable.stat_notify_sync_noanim);
        Notification mNotification = mBuilder.build();
        context1 = context;


        NotificationManagerCompat notificationManager1 = NotificationManagerCompat.from(context1);
        // Without POST_NOTIFICATIONS permission nothing is posted and no timeout is armed.
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {

            notificationManager1.notify(
                    11553353,
                    mNotification);

            // Each posted notification arms its own 20000 ms finishService, and none is cancelled,
            // so the earliest pending one ends the service. Example: posts at 0 s and 5 s schedule
            // stops at 20 s and 25 s, and the first one stops it.
            int timeout = 20000;
            scheduleTimeout(timeout);
        }
    }

    /**
     * Runs the call-end flow. It records the hang-up time, closes the WIC, and drops emergency and
     * blocked calls with noshow stats. It then picks the search to judge and hands it to
     * handleSearchResult or startAftercallActivity. Any exception is reported as CALL_ENDED_ERROR,
     * and finishService follows unless an early return left first.
     */
    public final void onCallEnded() {
        try {

            Logger2.debug("ForegroundService", " call ended");
            saveInvestigationTime(this.context, "INVESTIGATION_KEY_LATEST_CALL_END");
            // The hang-up time is kept in the field and passed to saveToPrefs under
            // "timeAtHangup".
            phoneStateData.saveToPrefs(phoneStateData.timeAtHangup = System.currentTimeMillis(),
                    "timeAtHangup");
            // Listeners are cleared before the state is pushed, and callActive is set false before
            // the WIC is destroyed.
            phoneStateData.stateListeners.clear();
            phoneStateData.notifyStateListener();
            Logger2.debug("ForegroundService", "blocked " + phoneStateData.isBlocked);

            StatsReceiver.trackCallEnded(context);
            phoneStateData.callActive = false;
            phoneStateData.notifyStateListener();

            wicController.destroy("CALLSTATE onCallEnded");

            final String phoneNumber = phoneStateData.phoneNumber;
            Logger2.debug("ForegroundService", "PhoneStateData.phoneNumber: : " + phoneNumber);

            final Context context = CalldoradoApplication.getInstance(this.context).getCalldoradoContext(
                    this.context);
            // Emergency calls are marked as blocked in BlockListConfig and reported as noshow and
            // noshow_emergency. Returning here also skips the finishService call at the end of the
            // method.
            if (TelephonyUtil.isEmergencyNumber(context, phoneNumber)) {
                Logger2.warn("ForegroundService", "Emergency number detected...returning");

                application.configs.getBlockListConfig().setNumberBlocked(true);
                StatsReceiver.sendStat(this.context,"noshow", null);
                IntentUtil.sendExternalBroadcast(
                        this.context,"noshow",
                        IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"", null);

                StatsReceiver.sendStat(this.context,"noshow_emergency", null);
                IntentUtil.sendExternalBroadcast(this.context,"noshow_emergency",
                                IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"", null);

                this.sendCallEndedStat(
                        "EMERGENCY");
                CallerIdActivity callerIdActivity = CallerIdActivity.lastInstance;
                return;
            }
            // A number blocked during the call is reported once: the flag is cleared for the next
            // call. This return also skips finishService at the end.
            if (clientConfig.getBlockListConfig().numberBlocked) {

                Logger2.debug("ForegroundService", "Number is blocked in phoneStateData...returning");

                clientConfig.getBlockListConfig().setNumberBlocked(false);
                StatsReceiver.sendStat(this.context,"noshow", null);
                IntentUtil.sendExternalBroadcast(
                        this.context,"noshow",
                        IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"", null);

                StatsReceiver.sendStat(this.context,"noshow_blocked", null);
                IntentUtil.sendExternalBroadcast(this.context,"noshow_blocked",
                                IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"", null);

                this.sendCallEndedStat("BLOCKED");
                return;
            }

            // A mute pressed during the call is reset, together with the CallerIdManager active
            // state.
            if (phoneStateData.isMutePressed) {
                phoneStateData.setMutePressed(false);
                CallerIdManager.getInstance(this.context).setActive(false);

            }
            StatsReceiver.sendStat(this.context,"phone_calls", null);
            IntentUtil.sendExternalBroadcast(this.context,
                    "phone_calls", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "",
                    null);

            // A search that is still running is not waited for; the call is judged as if it had an
            // empty result.
            if (AbstractReceiver.searchActive) {
                Logger2.debug("ForegroundService", "Search active ");

                handleSearchResult(Search.emptySearch());
            } else {
                Logger2.debug("ForegroundService", "Search received");

                // Uses the search stored for this call. Without one, a contact set on ContactApi
                // goes straight to the aftercall if the Contacts setting is on. Otherwise the
                // empty search runs the unknown-caller rules.
                Search searchResult = clientConfig.getSearchConfig().getSearch();
                if (searchResult == null) {
                    Logger2.debug("ForegroundService", "Search is null");

                    ContactApi contactApi = ContactApi.getInstance();
                    Logger2.debug("ContactApi", "getHasContactBeenSet()     hasContactBeenSet = "
                            + contactApi.hasContactBeenSet);
                    if (contactApi.hasContactBeenSet) {
                        SettingType contactsType = new SettingType("Contacts");
                        if (settings.settingsList.findByType(contactsType).enabled) {
                            this.startAftercallActivity("onCallEndedContactsEnabled");
                        } else {
                            this.sendCallEndedStat(
                                    "CONTACTS_DISABLED");
                            Logger2.debug("ForegroundService",
                                    "onCallEnded: Contacts disabled...not starting aftercall");
                        }
                    } else {
                        Logger2.debug("ForegroundService", "Search is not a contact");
                        handleSearchResult(Search.emptySearch());
                    }
                } else {
                    handleSearchResult(searchResult);
                }
            }
            Logger2.debug("ForegroundService", "onCallEnded: " + phoneStateData.toString());
        }
        catch (Exception e) {
            this.sendCallEndedStat("ERROR");
        }

        finishService();
    }

    /**
     * Switches all four call types and Contacts on for a broken user. Non-campaign users also get
     * conditions accepted and a WB_RESULT_ACTIVATED_SILENTLY report. Campaign users without
     * accepted conditions return early, after the settings were already switched on.
     * WB_RESULT_SETTINGS_REENABLED follows when all four types had been off, and any exception is
     * reported as WB_RESULT_ERROR.
     */
    public final void activateWithSettings() {
        try {
            // Read before any change, so it reflects whether conditions were accepted before this
            // call.
            boolean dialoNotShown = clientConfig.getAftercallConfig().conditionsAccepted;

            int addedSettings = 0;
            // Records whether every call type was off before they are all switched on below.
            if (!settings.isDismissedCallsEnabled() && !settings.isMissedCallsEnabled() &&
                    !settings.isCompletedCallsEnabled() && !settings.isUnknownCallsEnabled()) {
                addedSettings = 1;
            }

            settings.setMissedCalls(true);
            settings.setCompletedCalls(true);
            settings.setDismissedCalls(true);
            settings.setUnknownCalls(true);

            settings.setContacts(true);
            if (!CampaignUtil.isCampaignUser(context)) {
                IntentUtil.sendExternalBroadcast(
                        context,
                        "WB_RESULT_ACTIVATED_SILENTLY",
                        IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,
                        "",
                        null);

                clientConfig.getAftercallConfig().setConditionsAccepted(true);
            } else {
                if (!dialoNotShown) {
                    return;
                }
            }

            if (addedSettings != 0) {
                IntentUtil.sendExternalBroadcast(
                        context,
                        "WB_RESULT_SETTINGS_REENABLED",
                        IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,
                        "",
                        null);
            }
        } catch (Exception e) {
            IntentUtil.sendExternalBroadcast(
                    context,
                    "WB_RESULT_ERROR",
                    IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,
                    "",
                    null);

        }
    }

    /**
     * Classifies the user into one of the userState strings from settings, config and permissions.
     * It also sets conditionsAccepted and setupDone to true when they are not, so iAmOk and
     * inactiveType1 are true by the time the state is chosen. The order of precedence is broken,
     * install-protected, the path without a handshake report, then inactive, semi-inactive,
     * semi-active and active. Exceptions leave userState as it was.
     */
    public final void updateUserState() {
        try {
            boolean allDisabled = !settings.isDismissedCallsEnabled() && !settings.isMissedCallsEnabled()
                    && !settings.isCompletedCallsEnabled() && !settings.isUnknownCallsEnabled();
            // True only when all four call types are on. Where the other tests pass and overlay
            // permission is granted, any one type off gives semi_active_user instead of
            // active_user.
            boolean hasNoTimingFilter = settings.isDismissedCallsEnabled() && settings.isMissedCallsEnabled()
                    && settings.isCompletedCallsEnabled() && settings.isUnknownCallsEnabled();

            boolean iAmOk = clientConfig.getAftercallConfig().conditionsAccepted;
            CalldoradoApplication.getInstance(context).update();
            boolean inactiveType1 = clientConfig.getAftercallConfig().setupDone;

            // Any positive inactive timestamp or non-zero adjust timestamp counts.
            boolean inactiveType2 = clientConfig.getAftercallConfig().inactiveTimestamp > 0;
            boolean thisHasAdjustableValues = clientConfig.getAftercallConfig().adjustTimestamp != 0;
            boolean canDrawOverlay = PermissionUtil.canDrawOverlays(context);
            boolean installProtected = (!settings.isDismissedCallsEnabled()
                    && settings.getDismissedCallsFlag().b
                    == 4) || (!settings.isMissedCallsEnabled()
                    && settings.getMissedCallsFlag().b
                    == 4) ||
                    (!settings.isCompletedCallsEnabled() && settings.getCompletedCallsFlag().b ==
                    4) || (!settings.isUnknownCallsEnabled() && settings.getUnknownCallsFlag().b
                    == 4);
            // A stored non-idle state older than two hours (7,200,000 ms) marks the user as old.
            // For example, off-hook stored three hours ago counts, while one hour ago does not.
            boolean oldUser =
                    (lastCallStartTime > 0 &&
                            previousState > 0 &&
                            (System.currentTimeMillis() - lastCallStartTime) > (1000 * 60 * 60 * 2));

            boolean brokenUser = clientConfig.getAftercallConfig().isBrokenUser();
            String hasReportedHandshake = clientConfig.getAftercallConfig().handshakeReport;

            if (!iAmOk) {
                clientConfig.getAftercallConfig().setConditionsAccepted(true);
                iAmOk = true;
            }
            if (!inactiveType1) {
                clientConfig.getAftercallConfig().setSetupDone(true);
                inactiveType1 = true;
            }

            if (brokenUser) {
                userState = "broken_user";
            } else if (installProtected) {
                userState = "install_protected";
            } else if (hasReportedHandshake.length() <= 0 && !thisHasAdjustableValues) {
                if (!allDisabled && !oldUser && iAmOk) {
                    if (!canDrawOverlay) {
                        userState = "semi_inactive_user";
                    } else {
                        if (!hasNoTimingFilter) {
                            userState = "semi_active_user";
                        } else {
                            userState = "active_user";
                        }
                    }
                } else {
                    userState = "broken_user";
                }
            } else if ((!inactiveType1 && !inactiveType2) || allDisabled) {
                userState = "inactive_user";
            } else if (!canDrawOverlay) {
                userState = "semi_inactive_user";
            } else if (!hasNoTimingFilter) {
                userState = "semi_active_user";
            } else {
                userState = "active_user";
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Sends a CALL_ENDED_ broadcast with the given reason.
     *
     * @param what reason appended to the event name
     */
    public final void sendCallEndedStat(String what) {
        IntentUtil.sendExternalBroadcast(context, "CALL_ENDED_" + what,
                IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
    }

    /**
     * Resets per-call state at the start of each call, before the WIC and search run. It clears
     * the stored search, formatted number, contact and SMS wait, so the previous call's results
     * cannot reach this call's aftercall. It stamps the call start and commit times and sets the
     * incoming flag from isRinging.
     */
    public final void resetValues(boolean isRinging)
    {
        Logger2.debug("ForegroundService", "resetValues: start");
        application.currentScreen = CalldoradoApplication.ScreenState.AFTERCALL_SCREEN;


        AftercallConfig aftercallConfig = clientConfig.getAftercallConfig();
        Date now = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);

        int currentDayInYear = calendar.get(Calendar.DAY_OF_YEAR);
        int lastAftercallDay = aftercallConfig.lastAftercallDayNumber;
        // Daily ad-click counters reset when the day of year changes. Example: with stored day 40
        // and today 41, the limit flag is cleared, clicks go to 0 and 41 is stored; another call
        // on day 41 keeps the counts.
        if(currentDayInYear != lastAftercallDay) {
            aftercallConfig.isAdClickLimitReached = false;
            aftercallConfig.save("isAdClickLimitReached", false, true, false);
            aftercallConfig.adClicksToday = 0;
            aftercallConfig.save("adClicksToday", 0, true, false);
            aftercallConfig.lastAftercallDayNumber = currentDayInYear;
            aftercallConfig.save("lastAftercallDayNumber", currentDayInYear, true, false);
        }
        AdState.isNewCall = true;
        saveInvestigationTime(this.context, "INVESTIGATION_KEY_LATEST_CALL_START");
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean("enableWicStats", false)
                .apply();
        phoneStateData.setCallStartTime(System.currentTimeMillis());

        Context statsContext = this.context;
        ArrayList eventQueue = StatsReceiver.eventQueue;
        ContainsFilter statsFilter;
        // A stats filter is built only when the whole chain from context to search config exists.
        // The ps_ringing_call event is queued only when that filter contains "phonestate".
        if (statsContext != null && CalldoradoApplication.getInstance(statsContext) != null
                && CalldoradoApplication.getInstance(statsContext).configs != null
                && CalldoradoApplication.getInstance(statsContext).configs.getSearchConfig().statsFilter != null) {
            statsFilter = new ContainsFilter(
                    CalldoradoApplication.getInstance(statsContext).configs.getSearchConfig().statsFilter);
        } else {
            statsFilter = null;
        }
        if (statsFilter != null && statsFilter.containsText("phonestate")) {
            Intent statIntent = new Intent(statsContext, StatsEventScheduler.class);
            statIntent.putExtra("com.calldorado.stats.receiver.extra.event_string", "ps_ringing_call");
            statIntent.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
            StatsEventScheduler.insertStatEvent(statsContext.getApplicationContext(), statIntent);
        } else {
            Logger2.debug("StatsReceiver", "Logging disabled for - phonestate");
        }

        CallTimingConfig callTimingConfig = clientConfig.getCallTimingConfig();

        long callTime = System.currentTimeMillis();
        callTimingConfig.save("lastCallCommited", callTimingConfig.lastCallCommited = callTime, true, false);
        SmsWaitConfig smsWaitConfig = clientConfig.getSmsWaitConfig();
        // waitForSms 0 lifts any hold from the previous call; startAftercallActivity holds the
        // aftercall only at -1.
        smsWaitConfig.waitForSms = 0;
        smsWaitConfig.save("willWaitForSms", 0, true, false);
        Logger2.debug("ForegroundService", "resetValues: 1");
        // Clearing the search lets onCallStarted and startSearchFromPostPopulate start a fresh
        // lookup, since both start one only when no search is stored.
        this.clientConfig.getSearchConfig().setSearch(null, "ForegroundService 2");
        Logger2.debug("ForegroundService", "resetValues: 2");
        phoneStateData.setFormattedNumber2(null);
        phoneStateData.setCallLength(0);
        smsWaitConfig = clientConfig.getSmsWaitConfig();
        smsWaitConfig.acAfterSearchFromWic = false;
        smsWaitConfig.save("acAfterSearchFromWic", false, true, false);
        AftercallTimeConfig aftercallTime = clientConfig.getAftercallTimeConfig();
        aftercallTime.save("lastKnownAftercallTime", aftercallTime.lastKnownAftercallTime = System.currentTimeMillis(), true, false);

        // Clearing searchActive allows one new search for this call; the search starters set it
        // true again.
        AbstractReceiver.searchActive = false;
        CardsViewPage.weatherCardShownCounter = 0;
        ContactApi.getInstance().setContact(null, false, "ForegroundService");
        // isRinging true marks the call incoming. handleCallState and handleSearchResult later
        // choose between missed and no-answer rules by this flag.
        phoneStateData.setIncomingCall2(isRinging);
        application.resetState("ForegroundService resetValues", false);
        Logger2.debug("ForegroundService", "resetValues: end");
    }

    /**
     * Builds the notification passed to startForeground. On Android O and later the low-importance
     * channel is created first, with its name and description taken from app string resources.
     * Creating an existing channel again only updates those texts, and showNotification later
     * posts on the same channel.
     */
    public final Notification createForegroundNotification() {

        Context context = this.context;
        String name;
        String description;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            name = context.getString(2131886320);
            description = context.getString(2131886319);
            NotificationChannel channel = new NotificationChannel("new_calldorado_foreground_service",
                    name, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(description);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "new_calldorado_foreground_service");
        builder.setContentTitle("Call started");
        builder.setContentText("");
        builder.setSmallIcon(2131231114);
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        builder.setVisibility(NotificationCompat.VISIBILITY_SECRET);
        return builder.build();
    }

    /**
     * Acts on a state change. Ringing starts an incoming call. Off-hook restamps the start time
     * and starts an outgoing call only when coming from idle, so answering a ringing call does not
     * start a second one. Idle closes the call, decides whether it was completed, records a
     * phone-call event for long calls and runs onCallEnded.
     */
    public final void handleCallState(int currentState) {
        switch (currentState) {
            case TelephonyManager.CALL_STATE_RINGING:
                Logger2.debug("ForegroundService", "CALL_STATE_RINGING 1");
                onCallStarted(true);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                phoneStateData.setCallStartTime(System.currentTimeMillis());

                Logger2.debug("ForegroundService", "CALL_STATE_OFFHOOK 1");
                if (previousState == TelephonyManager.CALL_STATE_IDLE) {
                    onCallStarted(false);
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                Logger2.debug("ForegroundService", "Destroyed from CALL_STATE_IDLE");
                phoneStateData.callActive = false;
                phoneStateData.notifyStateListener();
                wicController.destroy("CALLSTATE IDLE");
                long callHangupTimeInMs = System.currentTimeMillis();
                // The length is measured from timeWhenCallWasInitiated to now, without reading the
                // call log.
                long callLengthInMs = callHangupTimeInMs - phoneStateData.timeWhenCallWasInitiated;
                phoneStateData.setCallLength(callLengthInMs);

                // An incoming call counts as completed only if it went through off-hook, that is,
                // it was answered; ringing straight to idle is not completed.
                if (phoneStateData.isIncomingCall) {
                    // Incoming
                    Logger2.debug("ForegroundService", "CALL_STATE_IDLE 1");
                    if ((previousState == TelephonyManager.CALL_STATE_OFFHOOK)) {
                        Logger2.debug("ForegroundService", "CALL_STATE_IDLE 2");

                        phoneStateData.setCallCompleted(true);
                    } else {
                        Logger2.debug("ForegroundService", "CALL_STATE_IDLE 3      "
                                + "previousState = " + previousState
                                + ",     callLengthInMs = " + callLengthInMs + ""
                                + ",   phoneNumber=" + phoneStateData.phoneNumber
                        );

                        phoneStateData.setCallCompleted(false);
                    }
                } else {
                    // Outgoing
                    Logger2.debug("ForegroundService", "CALL_STATE_IDLE 4");
                    // An outgoing call counts as completed when it was off-hook and lasted longer
                    // than completedCallTimeConstantMs. Example: with a constant of 10000, a 12000
                    // ms call is completed and an 8000 ms call is not. Any other previous state
                    // leaves the completed flag unchanged.
                    if (previousState == TelephonyManager.CALL_STATE_OFFHOOK) {
                        Logger2.debug("ForegroundService", "CALL_STATE_IDLE 5");

                        phoneStateData.setCallLength(callLengthInMs);
                        phoneStateData.setCallCompleted(callLengthInMs > clientConfig.getSearchConfig().completedCallTimeConstantMs);
                    }
                }

                // The formatter and completedText serve only the log line below.
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);

                String completedText = "";
                if (phoneStateData.isIncomingCall) {
                    completedText = phoneStateData.isCallCompleted() ? "call was " + "picked up" : "call was " + "refused";
                    completedText = "incoming completed call: " + phoneStateData.isCallCompleted() + " because "
                            + completedText;
                } else {
                    completedText = formatter.format(callLengthInMs) + " > " + formatter.format(
                            clientConfig.getSearchConfig().completedCallTimeConstantMs);
                    completedText = "outgoing completed call: " + phoneStateData.isCallCompleted() +
                            " because " + completedText;
                }
                Logger2.verbose("ForegroundService",
                        "PhoneStateData.getTimeWhenCallWasInitiated(): " +
                        formatter.format(phoneStateData.timeWhenCallWasInitiated) + "\n"
                        + "PhoneStateReceiver callHangupTimeInMs: "
                        + formatter.format(callHangupTimeInMs) + "\n"
                        + "clientConfig.getCompletedCallTimeConstantMs(): "
                        + formatter.format(clientConfig.getSearchConfig().completedCallTimeConstantMs) + "\n"
                        + "CallLength without reading the log: "
                        + formatter.format(callLengthInMs) + "\n"
                        + "" + completedText
                );

                final int minAdNoShowCompletedDuration = clientConfig.getSearchConfig().minAdNoShowCompletedDuration;
                // A call longer than minAdNoShowCompletedDuration seconds is stored as a PHONECALL
                // event with a UTC timestamp; for example, 30 gives a 30000 ms threshold.
                // setTimeZone changes the shared EventModel.dateFormat for everyone who uses it.
                if (callLengthInMs > (minAdNoShowCompletedDuration * 1000)) {
                    String phoneNumber = this.phoneStateData.phoneNumber;
                    DateFormat eventDateFormat = EventModel.dateFormat;
                    eventDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String eventDate = eventDateFormat.format(Calendar.getInstance().getTime());
                    EventRepository.getInstance(context).insert(new EventModel(EventModel.EventSource.UNKNOWN,
                            false, false, false, EventModel.EventCategory.PHONECALL,
                            eventDate,
                            "unknown", phoneNumber));
                }

                Logger2.debug("ForegroundService", "CALL_STATE_IDLE 6 previousState="
                        + previousState + ", state=" + currentState
                );

                // This affects the logic above.
                previousState = currentState;

                // Idle must be stored in phoneStateData before onCallEnded, because
                // startAftercallActivity launches only when the application's stored state is
                // idle.
                phoneStateData.setPhoneState(currentState);

                onCallEnded();

                break;
        }
    }

    /**
     * Posts finishService after timeout milliseconds on the calling thread's looper, and does
     * nothing once finishing. finishService does not cancel posts that are still pending.
     */
    public final void scheduleTimeout(long timeout) {
        if (isFinishing) {
            return;
        }
        new Handler().postDelayed(this::finishService, timeout);
        Logger2.debug("ForegroundService", "Service timeout set to " + timeout);
    }

    /**
     * Decides, after a call, whether the aftercall screen opens for this search result. Unknown
     * non-contact callers and invalid numbers follow the Unknown setting, then the completed or
     * missed/no-answer settings. Known callers follow the completed, Contacts and missed/no-answer
     * settings. Refusals are reported with noshow stats and a CALL_ENDED_ reason, and exceptions
     * send CALL_ENDED_SEARCHERROR.
     */
    public final void handleSearchResult(Search search) {
        try {
            String number = phoneStateData.phoneNumber;
            boolean unknownCaller = search.isUnknownCaller();
            Logger2.debug("ForegroundService", "unknownCallerFromServer=" +
                    unknownCaller);
            Logger2.debug("ForegroundService", "searchResultReady: " + settings.toString());

            String contactName = search.getName(context);
            // The caller name is saved with the number before any decision, whether or not an
            // aftercall follows.
            CallerIdManager.getInstance(context).saveSearchResult(number, contactName);

            boolean isUnknownNonContact = unknownCaller && !search.isContact;
            if (isUnknownNonContact || !TelephonyUtil.isValidNumber(number)) {
                // Unknown caller or invalid number
                Logger2.debug("ForegroundService", "Phonenumber is unknown");
                if (settings.isUnknownCallsEnabled()) {
                    Logger2.debug("ForegroundService",
                            "Unknown is registered"
                                    + "      isSettingNoAnswer = "
                                    + settings.isDismissedCallsEnabled()
                                    + ",     isCurrentCallCompleted = " +
                                    phoneStateData.isCallCompleted());
                    this.startUnknownActivity(search, "NoResAct onInCompleteCallEnded");
                } else {
                    // With Unknown off, an unknown caller is not shown for a completed call; only
                    // the reason differs. It is UNKNOWN_DISABLED when Completed is on and
                    // COMPLETED_DISABLED when it is off.
                    if (phoneStateData.isCallCompleted()) {
                        // Completed call
                        if (settings.isCompletedCallsEnabled()) {
                            Logger2.debug("ForegroundService", "Setting Unknown = " +
                                settings.isUnknownCallsEnabled());
                            Logger2.debug("ForegroundService",
                                "Not showing aftercall due to setting " +
                                "deactivated for unknown caller");
                            CallerIdActivity callerIdActivity = CallerIdActivity.lastInstance;
                            StatsReceiver.sendStat(context,"noshow_settings", null);
                            IntentUtil.sendExternalBroadcast(
                                    context,"noshow_settings",
                                    IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"", null);

                            StatsReceiver.sendStat(context,"noshow", null);
                            IntentUtil.sendExternalBroadcast(
                                    context,"noshow",
                                    IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"", null);

                            this.sendCallEndedStat("UNKNOWN_DISABLED");
                        } else {
                            Logger2.debug("ForegroundService", "Not starting...settings completed off 1");
                            CallerIdActivity callerIdActivity = CallerIdActivity.lastInstance;
                            StatsReceiver.sendStat(context,"noshow_settings", null);
                            IntentUtil.sendExternalBroadcast(
                                    context,"noshow_settings",
                                    IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"", null);
                            StatsReceiver.sendStat(context,"noshow", null);
                            IntentUtil.sendExternalBroadcast(
                                    context,"noshow",
                                    IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"", null);

                            this.sendCallEndedStat("COMPLETED_DISABLED");
                        }
                    } else {
                        // Refuses unless an incoming call has Missed on or an outgoing call has
                        // dismissed (no-answer) on. Example: an outgoing call with dismissed off
                        // makes both tests true, so there is no aftercall. An incoming call with
                        // Missed on fails the first test, and the unknown screen starts.
                        if ((!phoneStateData.isIncomingCall
                                || !settings.isMissedCallsEnabled()) &&
                                (phoneStateData.isIncomingCall
                                        || !settings.isDismissedCallsEnabled())) {
                            
                            Logger2.debug("ForegroundService", "Not starting...settings off 2");
                            CallerIdActivity callerIdActivity = CallerIdActivity.lastInstance;
                            StatsReceiver.sendStat(context,"noshow_settings", null);
                            IntentUtil.sendExternalBroadcast(
                                    context,"noshow_settings",
                                    IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"", null);
                            StatsReceiver.sendStat(context,"noshow", null);
                            IntentUtil.sendExternalBroadcast(
                                    context,"noshow",
                                    IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"", null);

                            if (phoneStateData.isIncomingCall) {
                                this.sendCallEndedStat(
                                        "MISSEDCALL_DISABLED");
                            } else {
                                this.sendCallEndedStat("NOANSWER_DISABLED");
                            }
                            
                        } else {
                            this.startUnknownActivity(search, "Starting unknown for " +
                                    "incompleted missed or no answer");
                        }
                    }
                }
            } else {
                if (phoneStateData.isCallCompleted()) {
                    Logger2.debug("ForegroundService", "searchResultReady()  completed1");
                    if (!settings.isCompletedCallsEnabled()) {
                        Logger2.debug("ForegroundService",
                                "Not showing AC. Completed call and completed call turned off in settings");
                        CallerIdActivity callerIdActivity = CallerIdActivity.lastInstance;
                        StatsReceiver.sendStat(context,"noshow_settings", null);
                        IntentUtil.sendExternalBroadcast(
                                context,"noshow_settings",
                                IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"", null);

                        StatsReceiver.sendStat(context,"noshow", null);
                        IntentUtil.sendExternalBroadcast(context,"noshow",
                                        IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"", null);

                        this.sendCallEndedStat("COMPLETED_DISABLED");
                    } else {
                        Logger2.debug("ForegroundService","searchResultReady()");
                        // A completed call with a contact opens the aftercall only if Contacts is
                        // on; a contact with Contacts off reports CONTACTS_DISABLED. Any
                        // non-contact opens it.
                        if (search.isContact && settings.isContactsEnabled()) {
                                Logger2.debug("ForegroundService",
                                        "searchResultReady() for contact with enabled Contacts");
                                startAftercallActivity("isCurrentCallCompleted");
                        } else {
                            if (search.isContact && !settings.isContactsEnabled()) {
                                Logger2.debug("ForegroundService",
                                        "searchResultReady() for contact but contacts disabled");
                                this.sendCallEndedStat("CONTACTS_DISABLED");
                            }else{
                                Logger2.debug("ForegroundService",
                                        "searchResultReady() for non Contacts");
                                startAftercallActivity("isCurrentCallCompleted");
                            }
                            
                        }
                    }
                    // Computed only for the log line.
                    boolean isCompletedInContacts = settings.isCompletedCallsEnabled() && settings.isContactsEnabled();

                    Logger2.debug("ForegroundService", "Call completed. Incoming="
                            + phoneStateData.isIncomingCall
                            + ",      currentSetting.isCompletedCallInContacts() = " +
                            isCompletedInContacts
                            + ",       currentSetting.isUnknownCaller() = " +
                            settings.isUnknownCallsEnabled());
                } else {
                    // For contacts, the missed and no-answer rules also require the Contacts
                    // setting.
                    boolean missedInContacts = settings.isMissedCallsEnabled() && settings.isContactsEnabled();
                    boolean noAnswerInContacts = settings.isDismissedCallsEnabled() && settings.isContactsEnabled();

                    // Non-contacts use the same missed/no-answer test as unknown callers, without
                    // the Contacts requirement.
                    if (!search.isContact) {
                        // With no contact
                        if ((!phoneStateData.isIncomingCall
                                || !settings.isMissedCallsEnabled()) &&
                                (phoneStateData.isIncomingCall
                                        || !settings.isDismissedCallsEnabled())) {
                            Logger2.warn("ForegroundService",
                                    "Not starting activity.\nHere are the params: Incoming="
                                            + phoneStateData.isIncomingCall +
                                            ", currentSetting.isMissedCallInContacts=" +
                                            missedInContacts
                                            + ", " +
                                            "currentSetting.isNoAnswerInContacts=" +
                                            noAnswerInContacts);
                            CallerIdActivity callerIdActivity = CallerIdActivity.lastInstance;
                            StatsReceiver.trackNoShow(context);
                            StatsReceiver.sendStat(context,"noshow_settings", null);
                            IntentUtil.sendExternalBroadcast(
                                    context,"noshow_settings",
                                    IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"", null);
                            StatsReceiver.sendStat(context,"noshow", null);
                            IntentUtil.sendExternalBroadcast(context,"noshow",
                                    IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"", null);

                            if (phoneStateData.isIncomingCall) {
                                this.sendCallEndedStat(
                                        "MISSEDCALL_DISABLED");
                            } else {
                                this.sendCallEndedStat("NOANSWER_DISABLED");
                            }
                        } else {
                            Logger2.debug("ForegroundService", "Start aftercall from in-complete call with no contact\nHere are the params: Incoming="
                                    + phoneStateData.isIncomingCall +
                                    ", currentSetting.isMissedCallInContacts=" +
                                    settings.isMissedCallsEnabled()
                                    + ", " +
                                    "currentSetting.isNoAnswerInContacts=" +
                                    settings.isDismissedCallsEnabled());
                            startAftercallActivity("inCompletedCallServerResultReceived");
                        }
                    } else {
                        // With contact
                        if ((phoneStateData.isIncomingCall && missedInContacts) ||
                                (!phoneStateData.isIncomingCall
                                        && noAnswerInContacts)) {
                            Logger2.debug("ForegroundService",
                                    "Start aftercall from in-complete call with contact\nHere are the params: Incoming="
                                            + phoneStateData.isIncomingCall +
                                            ", currentSetting.isMissedCallInContacts="
                                            + missedInContacts
                                            + ", " +
                                            "currentSetting.isNoAnswerInContacts=" +
                                            noAnswerInContacts);
                            startAftercallActivity("inCompletedCallServerResultReceived");
                        } else {
                            Logger2.warn("ForegroundService",
                                    "Not starting activity.\nHere are the params: Incoming="
                                            + phoneStateData.isIncomingCall +
                                            ", currentSetting.isMissedCallInContacts=" + missedInContacts
                                            + ", " +
                                            "currentSetting.isNoAnswerInContacts=" + noAnswerInContacts);
                            CallerIdActivity callerIdActivity = CallerIdActivity.lastInstance;
                            StatsReceiver.trackNoShow(context);
                            StatsReceiver.sendStat(context,"noshow_settings", null);
                            IntentUtil.sendExternalBroadcast(
                                    context,"noshow_settings",
                                    IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"", null);
                            StatsReceiver.sendStat(context,"noshow", null);
                            IntentUtil.sendExternalBroadcast(context,"noshow",
                                    IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"", null);

                            if (phoneStateData.isIncomingCall) {
                                this.sendCallEndedStat(
                                        "MISSEDCALL_DISABLED");
                            } else {
                                this.sendCallEndedStat("NOANSWER_DISABLED");
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            this.sendCallEndedStat("SEARCHERROR");
        }
    }

    /**
     * Opens the aftercall for an unknown caller unless Unknown is off or the number is on the
     * no-show list; both cases send noshow and noshow_settings. The list is parsed on first use,
     * under noShowLock, from the "noShowList" JSON string in BlockListConfig's prefs. A missing or
     * unparsable value leaves it null, which excludes no number. s is only logged.
     */
    public final void startUnknownActivity(Search search, String s) {
        Logger2.debug("ForegroundService", "startUnknown from: " + s);

        Logger2.debug("ForegroundService", "shouldShowUnknown()");

        boolean unknownEnabled = this.settings.isUnknownCallsEnabled();
        boolean notInNoShowList = false;

        if(unknownEnabled) {
            BlockListConfig blockListConfig = this.clientConfig.getBlockListConfig();

            synchronized (blockListConfig.noShowLock) {
                if (blockListConfig.noShowList == null) {
                    try {
                        String noShowJson = blockListConfig.prefs.getString("noShowList", "");
                        if (noShowJson != null && !noShowJson.isEmpty()) {
                            blockListConfig.noShowList = NoShowList.fromJson(new JSONObject(noShowJson));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        blockListConfig.noShowList = null;
                    }

                }
            }
            // Once Unknown is on, the flag starts true and drops to false on the first match.
            notInNoShowList = true;
            if (blockListConfig.noShowList != null) {
                NoShowList noShowList = blockListConfig.noShowList;
                Iterator noShowIterator = noShowList.noShowEntries.iterator();
                while (noShowIterator.hasNext()) {
                    String number = (String) noShowIterator.next();
                    // Matching ignores letter case and compares against the raw stored phone
                    // number.
                    if (number.equalsIgnoreCase(phoneStateData.phoneNumber)) {
                        Logger2.warn("ForegroundService", "Not starting activity since the number is in the no-show list...returning");
                        StatsReceiver.sendStat(context,"noshow", null);
                        IntentUtil.sendExternalBroadcast(context,"noshow",
                                        IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"", null);

                        StatsReceiver.sendStat(context,"noshow_settings",
                                        null);

                        IntentUtil.sendExternalBroadcast(
                                context,"noshow_settings",
                                IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"", null);

                        notInNoShowList = false;
                        break;
                    }
                }
            }
        } else {
            StatsReceiver.sendStat(context,"noshow", null);
            IntentUtil.sendExternalBroadcast(context,"noshow",
                    IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"", null);

            StatsReceiver.sendStat(context,"noshow_settings", null);
            IntentUtil.sendExternalBroadcast(
                    context,
                    "noshow_settings",
                    IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,
                    "",
                    null);

        }
        if (notInNoShowList) {
            // While the phone is not idle, or the result code is 101, the aftercall starts only
            // for a number that is not valid; otherwise it starts directly. startAftercallActivity
            // still refuses while the phone is not idle.
            if (phoneStateData.phoneState != TelephonyManager.CALL_STATE_IDLE
                    || search.resultCode.intValue() == 101) {
                if(!TelephonyUtil.isValidNumber(phoneStateData.phoneNumber)) {
                    startAftercallActivity("startUnknown");
                }
            } else {
                startAftercallActivity("startUnknown");
            }
        } else {
            Logger2.warn("ForegroundService", "Not starting unknown activity...");
        }
        
    }

    /**
     * Launches CallerIdActivity after the last gates. An SMS hold (waitForSms -1), an
     * uninitialized SDK, or a saved contact with Contacts off each stop the launch with their own
     * CALL_ENDED_ reason. The activity starts only when the application's phone state is idle.
     * Launch failures are reported by type, and any other error as ERROR_ACTIVITYINTENT; from is
     * only logged.
     */
    public final void startAftercallActivity(String from) {
        try {
            Logger2.debug("ForegroundService", "************clientConfig.getWaitForSms() = " +
                    clientConfig.getSmsWaitConfig().waitForSms);

            // Aftercall is held back while waiting for the user to send an sms
            if (clientConfig != null && clientConfig.getSmsWaitConfig().waitForSms == -1) {
                Logger2.debug("ForegroundService",
                        "halting aftercall for user to send sms");
                this.sendCallEndedStat(
                        "WAITFORSMS");
                return;
            } else if (!clientConfig.getAftercallConfig().sdkInitialized) {
                Logger2.error("ForegroundService", "Calldorado not initialized yet ...");

                this.sendCallEndedStat("SDKNOTINITIALIZED");
                return;
            } else {
                // The contact lookup uses the raw stored number, unlike the formatted number used
                // at call start.
                boolean isSaved =
                        ContactApi.getInstance().getContact(context, phoneStateData.phoneNumber) != null;

                if (!settings.isContactsEnabled() && isSaved) {
                    Logger2.debug("ForegroundService",
                            "Not showing aftercall due to Show call info for " +
                            "contacts setting is off");
                    Logger2.debug("ForegroundService",
                            "Actual " + settings.toString());

                    this.sendCallEndedStat("CONTACTS_DISABLED");
                    return;
                }
            }
            Logger2.debug("ForegroundService", "generateIntentToActivity from = " +
                    from);
            // goingToAftercall is set only while the WIC has a layout, before the activity starts.
            if (wicController != null && wicController.wicLayout != null) {
                wicController.goingToAftercall = true;
            }

            Intent activityIntent = new Intent(context, CallerIdActivity.class);

            activityIntent.putExtra("from", "generateIntentToActivity");
            // NEW_TASK is required because the start comes from a non-activity context. CLEAR_TOP
            // closes activities above an existing instance, and EXCLUDE_FROM_RECENTS keeps the
            // screen out of the recents list.
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
                    Intent.FLAG_FROM_BACKGROUND);

            // This reads the application's phone-state record, which handleCallState sets to idle
            // before onCallEnded runs.
            if (CalldoradoApplication.getInstance(
                    context.getApplicationContext()).getPhoneStateData().phoneState == TelephonyManager.CALL_STATE_IDLE) {
                try {
                    Logger2.debug("ForegroundService", "Starting calleridactivity " +
                            activityIntent);

                    context.startActivity(activityIntent);
                    this.sendCallEndedStat(
                            "ACTIVITYSTARTED");

                    // The launch time is saved only after startActivity returned without throwing.
                    InvestigationUtils.saveTimestamp(context, "INVESTIGATION_KEY_AFTERCALL_STARTED");
                } catch (ActivityNotFoundException e) {

                    this.sendCallEndedStat("ERROR_ACTIVITYNOTFOUND");
                    Logger2.debug("ForegroundService", "generateIntentToActivity: 1");
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    this.sendCallEndedStat("ERROR_ACTIVITYILLEGALARGUMENTS");
                    Logger2.debug("ForegroundService", "generateIntentToActivity: 2");
                    e.printStackTrace();
                } catch (Exception e) {
                    this.sendCallEndedStat("ERROR_ACTIVITYSTART");
                    Logger2.debug("ForegroundService", "generateIntentToActivity: 3");
                    e.printStackTrace();
                }
            } else {
                this.sendCallEndedStat(
                        "ERROR_PHONESTATENOTIDLE");
                // A launch refused because a call is still active is also counted as a no-show.
                StatsReceiver.trackNoShow(context);
                Logger2.debug("ForegroundService",
                        "Skipping start of activity");
            }
        }
        catch (Exception e) {
            this.sendCallEndedStat("ERROR_ACTIVITYINTENT");
        }
    }

    /**
     * Every bind hands out the same binder, now pointing at this service through a WeakReference,
     * so a client holding the binder does not keep a stopped service in memory.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        ForegroundBinder binder = this.binder;

        binder.service = new WeakReference<>(this);

        return binder;
    }

    /**
     * Only stores the application context; settings and configs load later in onStartCommand.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        Logger2.debug("ForegroundService", "onCreate: ");
        context = getApplicationContext();
    }

    /**
     * Enters the foreground first. Then, for a start intent carrying an Intent in "extra_intent",
     * it loads settings, config and the stored call state and processes the wrapped broadcast;
     * other intents only refresh the notification. The closing notification uses the stored search
     * and does nothing when processing already finished the service.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Logger2.debug("ForegroundService", "onStartCommand: ");
        // API 29 and later go through ForegroundCompat. Older releases use startForeground with
        // the fixed id 11553353, which finishService and showNotification also use.
        if (Build.VERSION.SDK_INT >= 29) {
            ForegroundCompat.startForeground(this,
                    createForegroundNotification());
        } else {
            startForeground(11553353,
                    createForegroundNotification());

        }
        // A new start clears isFinishing and registers the listener again, since an earlier
        // finishService removed it.
        isFinishing = false;
        Search.listeners.add(searchListener);


        if (intent != null) {
            if (intent.getExtras() != null) {
                Object extraObject = intent.getExtras().get("extra_intent");
                if(extraObject instanceof  Intent) {
                    extraIntent = (Intent)extraObject;
                    try {
                        Logger2.debug("ForegroundService", "onReceive: ");
                        settings = SettingsHandler.getInstance(context);

                        application = CalldoradoApplication.getInstance(context);
                        clientConfig = application.configs;

                        phoneStateData = application.getPhoneStateData();

                        // previousState and lastCallStartTime are read before the new state is
                        // written below, so they hold the state left by the previous broadcast.
                        previousState = phoneStateData.phoneState;
                        lastCallStartTime = phoneStateData.phoneStateTime;

                        // The first call after an upgrade is reported once; the flag is saved as
                        // false right away.
                        if (clientConfig.getAftercallConfig().shouldSendFirstCallAfterUpgradeStat) {
                            StatsReceiver.sendStat(context,
                                    "after_update_first_call", null);
                            AftercallConfig aftercallConfig = clientConfig.getAftercallConfig();
                            aftercallConfig.shouldSendFirstCallAfterUpgradeStat = false;
                            aftercallConfig.save("shouldSendFirstCallAfterUpgradeStat", false,
                                    true, false);
                        }

                        //Handling of old users
                        if (lastCallStartTime > 0 &&
                                previousState > 0 &&
                                (System.currentTimeMillis() -
                                        lastCallStartTime) > (1000 * 60 * 60 * 2)) {
                            // A stored non-idle state older than two hours is treated as idle, so
                            // an old state does not stop this broadcast from counting as a call
                            // start. Example: off-hook stored three hours ago becomes 0, and a new
                            // ringing state passes the first-broadcast test.
                            previousState = 0;
                        }


                        //Transfer intent state into phoneStateData
                        phoneStateData.setPhoneState(TelephonyUtil.getCallState(extraIntent));



                        // The new state is already stored by this point. Without an initialized
                        // SDK, only a CALL_STARTED_SDKNOTINITIALIZED report is sent for non-idle
                        // states, and wicController and numberLookupHelper stay unset.
                        if (!clientConfig.getAftercallConfig().sdkInitialized) {
                            //Not initialized SDK

                            Logger2.debug("ForegroundService", "isSdkIsInitialized");
                            if (phoneStateData.phoneState > 0) {
                                IntentUtil.sendExternalBroadcast(
                                        context,
                                        "CALL_STARTED_" + "SDKNOTINITIALIZED",
                                        IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,
                                        "",
                                        null);
                            }
                        } else {
                            // The WIC controller and targeting store are fetched only here, so
                            // processIntent2 and the call handlers rely on an initialized SDK.
                            wicController = this.application.getWicController();
                            numberLookupHelper = application.getTargetingStore();

                            Logger2.debug("ForegroundService", "RECEIVE: ");

                            processIntent2(extraIntent);
                            Logger2.debug("ForegroundService", "SdkInitialized: " +
                                    clientConfig.getAftercallConfig().sdkInitialized);
                        }
                    } catch (Exception e) {
                        // Any exception while loading state or processing is reported as
                        // CALL_EVENT_RECEIVER_ERROR, and the start continues to the notification.
                        IntentUtil.sendExternalBroadcast(
                                context,
                                "CALL_EVENT_RECEIVER_ERROR",
                                IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,
                                "",
                                null);
                    }
                }
            }

        }

        // This also runs for null intents and for intents without the wrapped broadcast. After
        // finishService it returns at once, because isFinishing is set.
        Search search = CalldoradoApplication.getInstance(context).configs.getSearchConfig().getSearch();
        showNotification(search);

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Starts or fills the caller search once the number is known during a call. For a contact, a
     * contact-based search is stored when none is stored yet, and listeners are notified; a
     * contact with the WIC or Contacts off also ends the WIC. Other numbers start one
     * SearchReceiverWorker search, guarded by AbstractReceiver.searchActive. isWicTriggered is
     * only logged.
     */
    public final void startSearchFromPostPopulate(String phoneNumber, boolean isWicTriggered) {
        Logger2.debug("ForegroundService", "startSearchFromPostPopulate: ");

        boolean isContact =
                ContactApi.getInstance().getContact(this.context, phoneNumber) != null;

        if (isContact) {
            Logger2.debug("ForegroundService", "startSearchFromPostPopulate: is contact!");

            if (settings.isAnyCallTypeEnabled() && settings.isContactsEnabled()) {
                Logger2.debug("ForegroundService",
                        "postPopulateTheWic - setting contact details on WIC");

                Search.fromContact(context, phoneNumber, phoneStateData.phoneNumber, false);

            } else {
                Logger2.debug("ForegroundService",
                        "postPopulateTheWic - WIC not enabled for contacts, destroying it if it exists");

                phoneStateData.callActive = false;
                phoneStateData.notifyStateListener();
                wicController.destroy("ForegroundService postPopulateTheWic()");

            }

            if (this.clientConfig.getSearchConfig().getSearch() == null) {
                Logger2.debug("ForegroundService",
                        "startSearchFromPostPopulate: setting contact search");

                Search search = Search.fromContact(context, phoneNumber, phoneStateData.phoneNumber, false);

                this.clientConfig.getSearchConfig().setSearch(search, "ForegroundService 4");

                Search.notifySearchReady(context);
            } else {
                Logger2.debug("ForegroundService",
                        "startSearchFromPostPopulate: contact search already set");
            }
        }
        else {
            Logger2.debug("ForegroundService",
                    "startSearchFromPostPopulate - generate search broadcast" + ". With WIC = " +
                    isWicTriggered);

            if (clientConfig.getSearchConfig().getSearch() == null) {
                Logger2.debug("ForegroundService",
                        "startSearchFromPostPopulate: cfg search is null");

                Context context = this.context;
                // The flag passed to the search is true for outgoing calls.
                boolean b = !phoneStateData.isIncomingCall;
                // searchActive is set before the search starts, so a later broadcast or
                // onCallStarted cannot start another; resetValues clears it for the next call.
                if (context != null && !AbstractReceiver.searchActive) {
                    AbstractReceiver.searchActive = true;

                    SearchReceiverWorker.startSearch(context, phoneNumber,
                            b, false, false);
                }
            } else {
                Logger2.debug("ForegroundService", "startSearchFromPostPopulate: cfg search is NOT null");
            }
        }
    }

    /**
     * Runs when a call starts. It resets per-call values, posts the WIC to the main thread, checks
     * blocking on ringing and may preload ads. It then runs either the campaign check or the
     * number search and contact lookup, and finally starts CallStateThread. A ringing call while
     * blocked-without-activation is set returns before ads, search and the thread; exceptions are
     * printed and otherwise ignored.
     */
    public final void onCallStarted(boolean isRingStart) {
        try {
            Logger2.debug("ForegroundService", "onCallStarted: " + phoneStateData);

            // resetValues must come first, because it clears the previous search, which the search
            // steps below test for null.
            resetValues(isRingStart);

            final boolean isAnyCallTypeEnabled = SettingsHandler.getInstance(context).isAnyCallTypeEnabled();

            if (isAnyCallTypeEnabled) {
                // The WIC is posted to the main looper, so it is shown on the UI thread after the
                // current work completes.
                new Handler(Looper.getMainLooper()).post(() -> wicController.show(phoneStateData));
            } else {
                Logger2.debug("ForegroundService",
                        "onCallStarted: WIC IS DISABLED IN SETTINGS");
            }

            if (isRingStart) {
                String number = phoneStateData.phoneNumber;

                // An activated SDK checks every ringing number. Otherwise blockMode decides: 0
                // means no check, 2 always checks, and 1 checks only with blockActivated set.
                if (SdkActivationCheck.isActivated(context.getPackageName())) {
                    Logger2.debug("ForegroundService", "CIA activated");

                    CallBlocker.checkNumber(context, phoneStateData, number);

                } else {
                    int blockStatus = clientConfig.getBlockConfig().blockMode;
                    if (blockStatus != 0 && (blockStatus == 2 || (blockStatus == 1 && clientConfig.getBlockConfig().blockActivated))) {
                        Logger2.debug("ForegroundService", "Checking block");
                        CallBlocker.checkNumber(context, phoneStateData, number);
                    }
                }
                if (blockedWithoutActivation) {
                    StatsReceiver.sendStat(context, "noshow_blocked");
                    IntentUtil.sendExternalBroadcast(context,"noshow",
                            IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"", null);
                    return;
                }

            }

            // Ads preload only for an unblocked call with overlay permission (or below API 29), a
            // run mode other than 3, the feature active and some call type on. An ad-click limit
            // already reached is reported first.
            if (!phoneStateData.isBlocked && (Build.VERSION.SDK_INT < 29 || PermissionUtil.canDrawOverlays(context))) {
                if (clientConfig.getAftercallConfig().isAdClickLimitReached) {
                    StatsReceiver.sendStat(context,"ad_limit_waterfall_exceed", null);
                }

                int runMode = clientConfig.getFeatureConfig().runMode;
                if (runMode != 3) {
                    boolean wpfFeatureActive = clientConfig.getFeatureConfig().isFeatureActive();

                    if (wpfFeatureActive && !this.settings.noneEnabled()) {
                        application.startAdLoading();
                    }
                }
            }

            // A clid of "0" or a missing handshake sends the call to the campaign check with a
            // ReferralHandler instead of the search. Otherwise a valid, non-emergency formatted
            // number gets a search if it is not a saved contact.
            if ((application.configs.getAftercallConfig().getClid() != null &&
                    "0".compareTo(application.configs.getAftercallConfig().getClid()) == 0) ||
                    !application.configs.getAftercallConfig().handshake) {
                Logger2.debug("ForegroundService",
                        " Clid = " + application.configs.getAftercallConfig().getClid() + ", handshake = " +
                        application.configs.getAftercallConfig().handshake);

                CampaignUtil.checkCampaign(context, new ReferralHandler(this));
            } else {
                String phoneNumberRaw = phoneStateData.phoneNumber;
                String phoneNumber = TelephonyUtil.formatNumber(phoneNumberRaw);
                if (TelephonyUtil.isValidNumber(phoneNumber)) {
                    final Context context = CalldoradoApplication.getInstance(
                            this.context).getCalldoradoContext(this.context);
                    if (!TelephonyUtil.isEmergencyNumber(context, phoneNumber)) {
                        Logger2.debug("ForegroundService", " Phonenumber is valid " +
                                phoneNumber);
                        boolean isSaved =
                                ContactApi.getInstance().getContact(this.context, phoneNumber) != null;

                        if (!isSaved) {

                            Logger2.debug("ForegroundService", "Started call generate search");
                            // The search is started only when none is stored and none is running;
                            // the searchActive flag blocks a duplicate from
                            // startSearchFromPostPopulate.
                            if (clientConfig.getSearchConfig().getSearch() == null) {
                                Context context2 = this.context;
                                boolean b = !phoneStateData.isIncomingCall;
                                if (context2 != null && !AbstractReceiver.searchActive) {
                                    AbstractReceiver.searchActive = true;

                                    SearchReceiverWorker.startSearch(context2, phoneNumber, b,
                                            false, false);
                                }
                            }

                        }
                        numberLookupHelper.updateNumber(phoneNumber);

                        if (this.settings.isAnyCallTypeEnabled()) {
                            this.settings.isContactsEnabled();
                        }

                        CallerIdManager.getInstance(this.context);

                        if (isSaved) {
                            Search search = Search.fromContact(this.context, phoneNumber,
                                    phoneStateData.phoneNumber, false);

                            // The first phone entry is overwritten with the raw stored number, so
                            // the contact search carries the number as the call received it.
                            if (Search.hasItems(search) && !search.items.get(
                                    0).phones.isEmpty()) {
                                search.items.get(0).phones.get(0).number =
                                        phoneStateData.phoneNumber;
                            }
                            if (search != null) {
                                Logger2.verbose("ForegroundService", "onCallStarted search = " + search.toString());
                            }
                            // A search already stored is kept; the contact search is stored only
                            // when none exists.
                            if (clientConfig.getSearchConfig().getSearch() == null) {
                                this.clientConfig.getSearchConfig().setSearch(search, "ForegroundService 4");
                            }
                        }
                    } else {
                        Logger2.debug("ForegroundService", "Emergenzy number. Number is = " +
                                phoneNumber);
                    }
                }
            }
            Logger2.debug("ForegroundService", "onCallStarted: " +
                    phoneStateData.toString());

            // CallStateThread is started for every call start that reaches this point.
            new CallStateThread(this).start();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
}
