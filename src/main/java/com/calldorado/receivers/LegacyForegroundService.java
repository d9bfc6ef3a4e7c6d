/*
 * Foreground service that turns one phone-state broadcast into call-start and call-end handling;
 * the broadcast arrives as the "extra_intent" extra. onStartCommand posts a foreground
 * notification, copies the previous call state from the app-wide PhoneStateData, writes the new
 * state, and passes the intent to handleCallStateIntent. That method picks a transition and drives
 * onCallStateChanged. Ringing, or offhook coming straight from idle, leads to onCallStarted, which
 * resets per-call config and starts a number lookup. Idle leads to onCallEnded, which filters
 * emergency and blocked numbers, sends stats, and routes the search result to the aftercall
 * activity or to a no-show stat. The service stops through finishService, either after a call ends
 * or 20 seconds after the search notification is posted.
 */
package com.calldorado.receivers;

import android.app.Notification;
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

import androidx.compose.ui.graphics.colorspace.a_2;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.calldorado.CalldoradoApplication;
import com.calldorado.R;
import com.calldorado.c1o.sdk.framework.ForegroundServiceHelper;
import com.calldorado.configs.AftercallConfig;
import com.calldorado.configs.CallFlagsConfig;
import com.calldorado.configs.ClientConfig;
import com.calldorado.configs.CommitConfig;
import com.calldorado.configs.Configs;
import com.calldorado.log.CalldoradoLog;
import com.calldorado.permissions.PermissionChecker;
import com.calldorado.phone.CallLogHelper;
import com.calldorado.phone.PhoneStateData;
import com.calldorado.phone.ThreadWorkCallback;
import com.calldorado.phone.data_models.NoShowList;
import com.calldorado.receivers.chain.AbstractReceiver;
import com.calldorado.receivers.chain.SearchReceiverWorker;
import com.calldorado.search.Search;
import com.calldorado.search.contact.ContactApi;
import com.calldorado.search.data_models.Item;
import com.calldorado.search.data_models.Phone;
import com.calldorado.stats.ReceiverStarter;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.translations.TranslationManager;
import com.calldorado.ui.aftercall.CallerIdActivity;
import com.calldorado.ui.aftercall.reengagement.database.dao.EventDao;
import com.calldorado.ui.aftercall.reengagement.database.dao.EventModel;
import com.calldorado.ui.debug_dialog_items.InvestigationLogger;
import com.calldorado.ui.settings.AftercallSettings;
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
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * context, application, clientConfig and phoneStateData are first set in onCreate. settings and
 * wicController are set only in onStartCommand's initialized branch. The call-handling methods
 * depend on that order.
 */
public class LegacyForegroundService extends Service {

    private static final String TAG = "ForegroundService";
    /**
     * Handed out by onBind, which stores a weak reference to this service in it, so the binder
     * alone does not keep the service reachable.
     */
    public final ServiceBinder binder = new ServiceBinder();

    public Context context;
    /**
     * Set by finishService and cleared at every onStartCommand. While it is true,
     * showSearchNotification and scheduleServiceTimeout do nothing.
     */
    public boolean serviceFinished = false;
    /**
     * Registered in Search.observers at every onStartCommand and removed again in finishService.
     */
    public final a_2 searchObserver = new a_2(22);
    public CalldoradoApplication application;
    public AftercallSettings settings;
    /**
     * Name last shown by showSearchNotification: the search name, the unknown-caller text or the
     * default name.
     */
    public String notificationTitle = "";
    public PhoneStateData phoneStateData;
    /**
     * Call state seen before the current broadcast, as a TelephonyManager CALL_STATE value (idle
     * 0, ringing 1, offhook 2). It is copied from phoneStateData.state in onStartCommand before
     * that field is overwritten. It is set back to idle when onCallStateChanged handles the end of
     * a call.
     */
    public int previousState;
    /**
     * Copy of phoneStateData.lastCallTime, used only for the two-hour staleness check in
     * onStartCommand.
     */
    public long callStartTimeMs;
    /**
     * The wrapped phone-state broadcast taken from the start intent's "extra_intent" extra.
     */
    public Intent extraIntent;
    public WICController wicController;
    public Configs clientConfig;
    /**
     * Same value as TelephonyManager.CALL_STATE_IDLE.
     */
    public static final int IDLE_STATE = 0;

    @Override
    public final IBinder onBind(final Intent intent) {
        binder.service = new WeakReference<>(this);
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        CalldoradoLog.debug(TAG, "onCreate: ");
        // The application context is kept because it outlives this service and is used by every
        // later call.
        this.context = getApplicationContext();
        application = CalldoradoApplication.getInstance(this.context);
        clientConfig = application.configs;
        phoneStateData = application.getPhoneStateData();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        CalldoradoLog.debug(TAG, "onStartCommand: ");
        // On API 29 and up the helper enters the foreground. Below that, the notification is
        // posted directly under id 11553353, the same id that showSearchNotification updates and
        // finishService cancels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundServiceHelper.startForeground(this, buildCallStartedNotification());
        } else {
            startForeground(11553353, buildCallStartedNotification());
        }
        // Cleared so that an instance reused after finishService can show notifications and set
        // its timeout again.
        serviceFinished = false;
        Search.observers.add(searchObserver);

        // Call handling runs only when the extras hold an Intent under "extra_intent". Any other
        // start goes straight to the notification update below.
        if(intent != null) {
            if(intent.getExtras() != null) {
                Object i = intent.getExtras().get("extra_intent");
                if (i instanceof Intent) {
                    extraIntent = (Intent) i;

                    try {

                        CalldoradoLog.debug(TAG, "onReceive: ");
                        settings = AftercallSettings.getInstance(context);
                        // Both values are read before setState below replaces the state, so
                        // handleCallStateIntent can compare the old state with the new one.
                        previousState = phoneStateData.state;
                        callStartTimeMs = phoneStateData.lastCallTime;
                        // One-shot stat: the flag is cleared in memory and saved as false under
                        // its key. The stat is therefore sent once, until something sets the flag
                        // again.
                        if (clientConfig.getClientConfig().sendFirstCallStat) {
                            StatsReceiver.sendStat(context, "after_update_first_call", null);
                            ClientConfig firstCallConfig = clientConfig.getClientConfig();
                            firstCallConfig.sendFirstCallStat = false;
                            firstCallConfig.saveValue("shouldSendFirstCallAfterUpgradeStat", Boolean.FALSE, true, false);
                        }

                        // A non-idle state stored more than two hours ago is treated as idle.
                        // Example: state 1 with lastCallTime three hours back gives elapsed
                        // 10,800,000 ms, which is above 7,200,000, so previousState becomes 0 and
                        // this broadcast counts as a new call. A zero lastCallTime skips the
                        // reset.
                        long elapsed = System.currentTimeMillis() - callStartTimeMs;
                        if (callStartTimeMs > 0 && previousState > 0 && elapsed > 2 * 60 * 60 * 1000) {
                            previousState = 0;
                        }

                        // The new state comes from the wrapped intent and is written to the
                        // app-wide phoneStateData before either branch runs.
                        phoneStateData.setState(TelephonyUtil.getCallState(extraIntent));
                        // Until the SDK is initialized, no call handling happens. A non-idle state
                        // only reports a CALL_STARTED_SDKNOTINITIALIZED event.
                        if (!clientConfig.getClientConfig().sdkInitialized) {
                            CalldoradoLog.debug(TAG, "isSdkIsInitialized");

                            if (phoneStateData.state > 0) {
                                IntentUtil.broadcastEvent(context, "CALL_STARTED_" + "SDKNOTINITIALIZED", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"",null);
                            }
                        } else {
                            // wicController is assigned only here, yet onCallStateChanged,
                            // onCallEnded and postPopulateSearch call methods on it. Those paths
                            // therefore rely on this branch having run.
                            wicController = application.getWicController();
                            CalldoradoLog.debug(TAG, "RECEIVE: ");
                            handleCallStateIntent(extraIntent);
                            CalldoradoLog.debug(TAG, "SdkInitialized: " + clientConfig.getClientConfig().sdkInitialized);
                        }


                    } catch (Exception e) { // report the failure as a broadcast event
                        // Any exception from the block is swallowed after this event is sent. The
                        // search notification below is still shown.
                        IntentUtil.broadcastEvent(context, "CALL_EVENT_RECEIVER_ERROR", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"",null);
                    }

                }
            }
        }
        // Configs are fetched again from the application before the current search is read for the
        // notification.
        clientConfig = CalldoradoApplication.getInstance(context).configs;
        showSearchNotification(clientConfig.getSearchConfig().getSearch());
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Shows the current search's name and number in notification 11553353, then schedules a
     * recheck and the service timeout. Example: a null name becomes the unknown-caller text, with
     * a null number shown as empty. An empty name becomes the default name with every dot removed.
     * A non-empty name stays as it is.
     */
    public final void showSearchNotification(Search search) {
        if (!serviceFinished) {
            String appName = application == null ? "" : TranslationManager.getInstance(context).appName;


            String name = Search.getName(search);
            String number = Search.getNumber(search);
            CalldoradoLog.debug(TAG, "getNotification 1: name: " + name + ", number: " + number + ", " + (search == null));
            if (name == null) {
                name = application != null ? TranslationManager.getInstance(context).unknownCaller : name;
                number = number == null ? "" : number;
            } else {
                name = name.equals("") ? (
                        application != null ? TranslationManager.getInstance(context).defaultName.replace(".","") : name) : name;
            }

            notificationTitle = name;
            // The no-argument Handler binds to the calling thread's looper, so NotificationUpdater
            // runs with this service on that thread 3 s later.
            new Handler().postDelayed(new NotificationUpdater(this), 3000);

            // The content text joins the name and number with a single space, under the channel
            // set up in buildCallStartedNotification.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "new_calldorado_foreground_service");
            builder
                    .setContentTitle(appName)
                    .setContentText(name + " " + number);
            builder.u = -1;
            builder.l = -1;
            builder.setSmallIcon(android.R.drawable.stat_notify_sync_noanim);

            Notification notification = builder.build();

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            // Both posting and the 20 s timeout need POST_NOTIFICATIONS. Without that permission,
            // this method schedules no timeout.
            int notificationPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS);
            if (notificationPermission == PackageManager.PERMISSION_GRANTED) {
                notificationManager.notify(11553353, notification);
                scheduleServiceTimeout();
            }
        }
    }

    /**
     * Posts finishService 20 s later on the calling thread's looper. Each call posts its own
     * runnable and none is removed, so finishService can run more than once; it only sets the
     * flag, stops the service and cancels the notification.
     */
    public final void scheduleServiceTimeout() {
        if (serviceFinished) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishService();
            }
        }, 20000);
        CalldoradoLog.debug(TAG, "Service timeout set to 20000");
    }

    /**
     * Ends the service. The flag is set first, under the lock, so later notification updates and
     * timeouts do nothing. STOP_FOREGROUND_DETACH leaves the notification showing after foreground
     * ends, which is why it is also cancelled explicitly. Below API 26 it is cancelled twice, once
     * through the compat manager.
     */
    public final void finishService() {
        CalldoradoLog.debug(TAG, "finishService: ");
        synchronized(this) {
            serviceFinished = true;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Context appContext = getApplicationContext();
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(appContext);
                notificationManager.cancel(11553353);
                // Just cancel the notification we pushed
            }
            stopForeground(STOP_FOREGROUND_DETACH);
            stopSelf();

            Search.observers.remove(searchObserver);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            try {
                notificationManager.cancel(11553353);
            } catch (Exception ignored) {

            }

        }
    }


    /**
     * Classifies one phone-state broadcast against previousState, then drives onCallStateChanged,
     * the number lookup and the no-activation stats. Full handling runs when aftercall is both not
     * disabled and allowed, or when it is forced; otherwise only stats are sent. When settings
     * disable aftercall, the service is finished at the end, unless the double-broadcast path has
     * already returned.
     */
    public final void handleCallStateIntent(Intent intent) {

        CalldoradoLog.debug(TAG, "processIntent");

        // A new call is a non-idle state that differs from the previous one, where the previous
        // state was not ringing. Example: 0 to 1 (incoming ringing) or 0 to 2 (outgoing) counts,
        // but 1 to 2 (answering) does not, so each call is reported once.
        int previousState = this.previousState;
        int currentState = phoneStateData.state;

        boolean isCallStateDifferentFromPrevious = currentState != IDLE_STATE &&
                previousState != currentState &&
                previousState != TelephonyManager.CALL_STATE_RINGING;

        if (isCallStateDifferentFromPrevious) {
            IntentUtil.broadcastEvent(context, "CALL_STARTED_" + clientConfig.getClientConfig
                    ().callerSource.toUpperCase(), IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"",null);
        }

        CalldoradoLog.debug(TAG, "CanDrawOverlay=" + PermissionChecker.canDrawOverlay(context));

        // A broadcast flagged to start the aftercall after sending an SMS skips all state handling
        // and goes straight to onCallEnded.
        boolean acFromSms = intent.getBooleanExtra("shouldTriggerAcFromSms", false);
        if (acFromSms) {
            CalldoradoLog.debug(TAG, "processIntent()   starting Aftercall after sending a sms");
            sendCallEndedStat("ACFROMSMS");
            onCallEnded();
            return;
        }

        boolean isAftercallDisabled = settings.isAftercallDisabled();
        CalldoradoLog.debug(TAG, "!Util.isCalldoradoAccepted(context) = " + PermissionsUtil.isCalldoradoAccepted(context));

        // The phone-state receiver is started for every broadcast that reaches this point, before
        // the allowed check.
        ReceiverStarter.startReceiver(context, "Phone State");

        CalldoradoLog.debug(TAG, "PermissionsUtil.isCalldoradoAccepted(context) = " + PermissionsUtil.isCalldoradoAccepted(context));

        boolean forceAftercall = clientConfig.getClientConfig().isForceAftercall();

        // && binds tighter than ||, so force aftercall alone is enough. Otherwise aftercall must
        // be both not disabled and allowed.
        if(!isAftercallDisabled && clientConfig.getClientConfig().isAftercallAllowed()
                || forceAftercall){

            // Broadcasts with any other action do nothing in this branch.
            if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
                CalldoradoLog.info(TAG, "ACTION PHONE_STATE");

                // Builds "key=value,key=value" from the extras for the log. The index check leaves
                // out the comma after the last key.
                StringBuilder sb;
                sb = new StringBuilder();
                BaseBundle bundle = intent.getExtras();
                if (bundle != null) {
                    int i = 0;
                    for (String key : bundle.keySet()) {
                        sb.append(key).append("=").append(intent.getExtras().get(key));
                        if (i != bundle.size() - 1) {
                            sb.append(",");
                        }
                        i++;
                    }
                }
                CalldoradoLog.debug(TAG, "Intent extra: " + sb.toString());

                String number = null;
                String state;
                int currentState1 = TelephonyUtil.getCallState(intent);
                // Maps the int state to the matching EXTRA_STATE string, for the log only. Unknown
                // values are logged as idle.
                switch (currentState1) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        state = TelephonyManager.EXTRA_STATE_IDLE;
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        state = TelephonyManager.EXTRA_STATE_OFFHOOK;
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        state = TelephonyManager.EXTRA_STATE_RINGING;
                        break;
                    default:
                        state = TelephonyManager.EXTRA_STATE_IDLE;
                        break;
                }
                CalldoradoLog.debug(TAG, "currentState: " + state);
                currentState = currentState1;


                int previousState1 = this.previousState;

                // On the first non-idle broadcast of a new call, the stored number is cleared
                // unless it is locked. This keeps a number left over from an earlier call from
                // being reused.
                boolean isCallStateChangedFirstTime = currentState != IDLE_STATE && previousState1 != currentState && previousState1 != TelephonyManager
                        .CALL_STATE_RINGING;

                if (isCallStateChangedFirstTime) {
                    phoneStateData.setState(currentState);
                    CalldoradoLog.debug(TAG, "First broadcast, resetting phonenumber");


                    if(!phoneStateData.numberLocked){
                        phoneStateData.setPhoneNumber(null);
                    }
                }

                CalldoradoLog.debug(TAG, "phoneStateData.getRawPhoneNumber(): " + phoneStateData.getPhoneNumber());

                // The incoming-number extra is read only when no number is stored yet, and it is
                // stored below only if the number is not locked.
                if (intent.getExtras() != null && TextUtils.isEmpty(phoneStateData.getPhoneNumber())) {
                    number = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
                }

                CalldoradoLog.info(TAG, "Phone number = " + number);

                if (number != null) {
                    if(!phoneStateData.numberLocked) {
                        phoneStateData.setPhoneNumber(number);
                    }
                }

                previousState1 = this.previousState;

                // Five cases, checked in order. A changed non-idle state with a known number
                // starts handling. The same non-idle state with a number in this broadcast
                // prepares the search. Idle after a non-idle state ends the call. The same state
                // again tries the call log and returns. Any other change (non-idle, no number) is
                // still handled as a state change.
                if (currentState != IDLE_STATE && previousState1 != currentState
                        && !TextUtils.isEmpty(phoneStateData.getPhoneNumber())) {

                    CalldoradoLog.debug(TAG, "Broadcast handling - got the number in the first broadcast");
                    phoneStateData.setState(currentState);
                    phoneStateData.setInCall(true);
                    onCallStateChanged(currentState);


                } else if (previousState1 == currentState && number != null && currentState != IDLE_STATE) {

                    CalldoradoLog.debug(TAG, "Broadcast handling - second broadcast with number " + phoneStateData.getPhoneNumber());

                    // A locked number is neither replaced nor searched here.
                    if(!phoneStateData.numberLocked){


                        // The normalized number is searched, unless phoneStateData.overrideNumber
                        // is set, in which case that number replaces it.
                        final String normalizedPhoneNumber = TelephonyUtil.normalizeNumber(phoneStateData.getPhoneNumber());

                        String processedNumber = normalizedPhoneNumber;
                        if (!TextUtils.isEmpty(phoneStateData.overrideNumber)) {
                            processedNumber = phoneStateData.overrideNumber;
                        }
                        if (TelephonyUtil.isValidNumber(processedNumber)) {

                            // Emergency numbers get no search, and the WIC is destroyed with any
                            // failure ignored.
                            String[] emergencyNumbers = CalldoradoApplication.getInstance(context).
                                    getEmergencyNumbers(context);
                            boolean isEmergencyNumber = TelephonyUtil.isEmergencyNumber(emergencyNumbers, processedNumber);

                            if (!isEmergencyNumber) {
                                // With the WIC enabled in settings, a search runs only if the
                                // controller is enabled. Without it, a search runs when
                                // isMissedCallInContacts is on, and that setting is checked the
                                // same way for incoming and outgoing calls.
                                if (settings.isWicEnabled()) {
                                    if (wicController.enabled) {
                                        postPopulateSearch(processedNumber, true);
                                    }
                                } else {
                                    if (phoneStateData.incoming) {
                                        if (settings.isMissedCallInContacts()) {
                                            postPopulateSearch(processedNumber, false);
                                        }
                                    } else {
                                        if (settings.isMissedCallInContacts()) {
                                            postPopulateSearch(processedNumber, false);
                                        }
                                    }
                                }
                            } else {
                                CalldoradoLog.debug("ForegroundService", "postPopulateTheWic - emergency number!");
                                try {
                                    wicController.destroy("Emergency");
                                } catch (Exception e) {

                                }
                            }

                        } else {
                            CalldoradoLog.debug("ForegroundService", "postPopulateTheWic - Valid phonenumber");
                        }
                    }
                    // The call is marked active whenever a number is stored, even when the number
                    // is locked and no search was started.
                    if (!TextUtils.isEmpty(phoneStateData.getPhoneNumber())) {
                        phoneStateData.setInCall(true);
                    }

                } else if (currentState == IDLE_STATE && previousState1 != currentState) {
                    CalldoradoLog.debug(TAG, "Broadcast handling - is in idle state");
                    phoneStateData.setState(currentState);
                    onCallStateChanged(currentState);
                } else if (previousState1 == currentState) {
                    CalldoradoLog.debug(TAG, "Broadcast handling - double broadcast...returning");
                    // A repeated state with no number yet: if call-log access is granted, the
                    // number is read asynchronously and ThreadWorkResultHandler carries on with
                    // the lookup. Returning here also skips the disabled-aftercall finish below.
                    if (phoneStateData.getPhoneNumber() == null || TextUtils.isEmpty(phoneStateData
                            .getPhoneNumber())) {
                        //Let's see if we can pick up the number from  the call log history
                        if (PermissionChecker.hasPermission(context, android.Manifest.permission.READ_CALL_LOG)) {
                            CallLogHelper.getInstance(context).readCallLog(new ThreadWorkCallback
                                    (new ThreadWorkResultHandler(this)));
                        }
                    }
                    return;
                } else {
                    CalldoradoLog.debug(TAG, "Broadcast handling - no number in the first broadcast," +
                            " changing state");
                    // Example: 0 to 1 without a number still starts the incoming call. When the
                    // number arrives in a later broadcast of the same state, the second case above
                    // handles it.
                    onCallStateChanged(currentState);
                }
            }
        }else {
            // Aftercall is not allowed or is disabled. Only the first broadcast of a new call
            // sends the no-activation stats, plus the settings stats when the user disabled
            // aftercall.
            CalldoradoLog.debug(TAG, "cdo deactivated1");

            int callState = TelephonyUtil.getCallState(intent);

            boolean isNewCallState = callState != IDLE_STATE &&
                    previousState != callState &&
                    previousState != TelephonyManager.CALL_STATE_RINGING;

            if (isNewCallState) {
                if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {

                    // An upgrade check runs when a call starts from idle, whether ringing or
                    // offhook.
                    if (previousState == 0) {
                        if (callState == TelephonyManager.CALL_STATE_RINGING
                                || callState == TelephonyManager.CALL_STATE_OFFHOOK) {
                            UpgradeUtil.checkUpgrade(context, TAG);
                        }
                    }
                    CalldoradoLog.debug(TAG, "sending noactivation stats");
                    if (isAftercallDisabled) {
                        StatsReceiver.sendStat(context, "noshow_settings", null);
                    }
                    StatsReceiver.sendStat(context, "noshow_noactivation", null);
                    IntentUtil.broadcastEvent(context, "noshow_noactivation", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"",null);

                    if (isAftercallDisabled) {
                        StatsReceiver.sendSettingsDisabledStats(context);
                    }
                }
            }
            // In this branch, a disabled aftercall calls finishService here and again at the end
            // of the method.
            if (isAftercallDisabled) {
                finishService();
            }
        }
        // This also covers the forced-aftercall path: if settings disable aftercall, the service
        // finishes after the broadcast has been handled.
        if (isAftercallDisabled) {
            this.finishService();
        }
    }

    /**
     * Starts the lookup for a number during a call. A number found in contacts gets a local
     * contact Search; any other number gets a queued background SearchReceiverWorker search.
     * Either way the result is stored only when no search is set yet. The isWicEnabled argument
     * only affects the log.
     */
    public final void postPopulateSearch(String number, boolean isWicEnabled) {
        CalldoradoLog.debug(TAG, "startSearchFromPostPopulate: ");
        if (ContactApi.getInstance().findContact(context, number) != null) {

            CalldoradoLog.debug(TAG, "startSearchFromPostPopulate: is contact!");

                // For a contact, the WIC setting decides the path. When it is on, a contact search
                // is built. When it is off, the call is marked not in call and the WIC is
                // destroyed.
                if(settings.isWicEnabled()) {
                    CalldoradoLog.debug(TAG, "postPopulateTheWic - setting contact details on WIC");
                    Search.create(context, number, phoneStateData.getPhoneNumber(), false);
                }else{
                    CalldoradoLog.debug(TAG, "postPopulateTheWic - WIC not enabled for contacts," +
                            " destroying it if it exists");
                    phoneStateData.setInCall(false);
                    wicController.destroy("ForegroundService postPopulateTheWic()");
                }


            // Runs for every contact, WIC or not. It stores a new contact search only when none is
            // set, then calls Search.notifyUpdate.
            if (clientConfig.getSearchConfig().getSearch() == null) {
                CalldoradoLog.debug(TAG, "startSearchFromPostPopulate: setting contact search");
                Search search = Search.create(context, number, phoneStateData.getPhoneNumber(), false);
                clientConfig.getSearchConfig().setSearch(search, "ForegroundService 4");
                Search.notifyUpdate(context);
            } else {
                CalldoradoLog.debug(TAG, "startSearchFromPostPopulate: contact search already set");
            }
        } else {
            CalldoradoLog.debug(TAG, "startSearchFromPostPopulate - generate search broadcast. With WIC = "
                    + isWicEnabled);

                //let's see if we already have a search running
                if (clientConfig.getSearchConfig().getSearch() == null) {
                    CalldoradoLog.debug(TAG, "startSearchFromPostPopulate: cfg search is null");
                    // The last argument is true for outgoing calls.
                    SearchReceiverWorker.enqueue(context ,number, !phoneStateData.incoming);

                } else {
                    CalldoradoLog.debug(TAG, "startSearchFromPostPopulate: cfg search is NOT null");
                }

        }
    }

    /**
     * Builds the minimal "Call started" notification used to enter the foreground. The channel is
     * created first, since on API 26 and up a notification must name an existing channel.
     */
    public final Notification buildCallStartedNotification() {
        WicForegroundService.createNotificationChannel(context);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "new_calldorado_foreground_service");
        builder
                .setContentTitle("Call started")
                .setContentText("")
                .setSmallIcon(R.drawable.cd_default_icon);
        builder.u = -1;
        builder.l = -1;

        return builder.build();
    }

    /**
     * Reacts to one call state. Idle closes the call: it works out the length and completion,
     * records a call event and calls onCallEnded. Offhook starts an outgoing call only when coming
     * straight from idle. Ringing always starts an incoming call.
     */
    public final void onCallStateChanged(int state) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:

                CalldoradoLog.debug(TAG, "Destroyed from CALL_STATE_IDLE");
                // The WIC is destroyed at once on idle, and onCallEnded destroys it again.
                phoneStateData.setInCall(false);

                wicController.destroy("CALLSTATE IDLE");

                long timeOfCallHangup = System.currentTimeMillis();

                // The length is the current time minus phoneStateData.callStartTime, and that same
                // field is then set to the length.
                long msSinceCallStartedThread = timeOfCallHangup - phoneStateData.callStartTime;
                phoneStateData.setCallStartTime(msSinceCallStartedThread);

                // An incoming call is completed only if it went offhook (answered); otherwise it
                // is missed. An outgoing call that went offhook is completed when its length
                // exceeds completedCallTimeMs: with a 10,000 ms limit, a 25,000 ms call is
                // completed and a 6,000 ms call is not. An outgoing call that never went offhook
                // keeps its earlier completed value.
                if (phoneStateData.incoming) {
                    CalldoradoLog.debug(TAG, "CALL_STATE_IDLE 1");
                    if (previousState == TelephonyManager.CALL_STATE_OFFHOOK) {
                        //Incoming call.... regular call
                        CalldoradoLog.debug(TAG, "CALL_STATE_IDLE 2");
                        phoneStateData.setCompleted(true);
                    } else {
                        //Incoming call... but a miss call
                        CalldoradoLog.debug(TAG, "CALL_STATE_IDLE 3" + "      previousState = " + previousState + ", " +
                                "    callLengthInMs = " + msSinceCallStartedThread + "" + ",   phoneNumber=" + phoneStateData
                                .getPhoneNumber());
                        phoneStateData.setCompleted(false);
                    }
                } else {
                    CalldoradoLog.debug(TAG, "CALL_STATE_IDLE 4");
                    if (previousState == TelephonyManager.CALL_STATE_OFFHOOK) {
                        //Outgoing... call went somewhere
                        CalldoradoLog.debug(TAG, "CALL_STATE_IDLE 5");


                        phoneStateData.setCallStartTime(msSinceCallStartedThread);
                        phoneStateData.setCompleted(msSinceCallStartedThread > clientConfig.getSearchConfig().completedCallTimeMs);

                    }
                }
                // Used only to build the log text below.
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);
                String incomingCompleted;
                if (phoneStateData.incoming) {
                    String reason = phoneStateData.isCallCompleted() ? "call was picked up" : "call was refused";
                    incomingCompleted = "incoming completed call: " + phoneStateData.isCallCompleted() + " because " + reason;
                } else {
                    incomingCompleted = "outgoing completed call: " + phoneStateData.isCallCompleted() + " " + "because " + formatter.format(msSinceCallStartedThread) + " > " + formatter.format(clientConfig.getSearchConfig().completedCallTimeMs);
                }

                CalldoradoLog.info(TAG, "" + "PhoneStateData.getTimeWhenCallWasInitiated(): " + formatter.format
                        (phoneStateData.callStartTime) + "" + "\n" + "" + "PhoneStateReceiver callHangupTimeInMs: " +
                        formatter.format(timeOfCallHangup) + "" + "\n" + "clientConfig" +
                        ".getCompletedCallTimeConstantMs(): " + formatter.format(clientConfig.getSearchConfig().completedCallTimeMs
                ) + "" + "" + "\n" + "CallLength " +
                        "without reading the log: " + formatter.format(msSinceCallStartedThread) + "\n" + incomingCompleted);

                // minCallDurationSec is in seconds. Example: 5 gives 5,000 ms, so a 7,000 ms call
                // stores a PHONECALL event with its number through EventDao, while a 3,000 ms call
                // does not.
                long minimumCallDuration = clientConfig.getSearchConfig().minCallDurationSec * 1000;
                if (msSinceCallStartedThread > minimumCallDuration) {

                    String removeNumber = phoneStateData.getPhoneNumber();
                    DateFormat dateFormat = EventModel.dateFormat;
                    // The shared EventModel date format is set to UTC before it formats the
                    // current time.
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String date = dateFormat.format(Calendar.getInstance().getTime());
                    EventModel eventModel = new EventModel(EventModel.EventType.UNKNOWN,
                            false, false, false, EventModel.EventSource.PHONECALL, date, "unknown", removeNumber);
                    EventDao.getInstance(context).insert(eventModel);
                }

                CalldoradoLog.debug(TAG, "CALL_STATE_IDLE 6 " + "previousState=" +
                        previousState + ", " + "state=" + state);
                // previousState is set to idle before onCallEnded runs.
                previousState = state;
                phoneStateData.setState(state);
                onCallEnded();
                break;

            case TelephonyManager.CALL_STATE_OFFHOOK:

                // The offhook time is stamped for both answered incoming calls and outgoing calls.
                phoneStateData.setOffhookTime(System.currentTimeMillis());

                CalldoradoLog.debug(TAG, "CALL_STATE_OFFHOOK 1");

                // Coming from ringing, onCallStarted has already run for the incoming call, so
                // only idle to offhook counts as an outgoing start.
                if (previousState == TelephonyManager.CALL_STATE_IDLE) {
                    onCallStarted(false);
                }

                break;

            case TelephonyManager.CALL_STATE_RINGING:

                CalldoradoLog.debug(TAG, "CALL_STATE_RINGING 1");

                onCallStarted(true);

                break;

            default:

                break;
        }
    }

    /**
     * Sends a total call stat, then one for the direction and one for answered or not. "Answered"
     * here means isCallCompleted, so an outgoing call shorter than completedCallTimeMs counts as
     * unanswered.
     */
    public final void logCallStats() {
        StatsReceiver.sendStat(context, "phone_calls", null);
        IntentUtil.broadcastEvent(context, "phone_calls", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "",null);

        boolean incoming = phoneStateData.incoming;
        boolean answered = phoneStateData.isCallCompleted();
        if (incoming) {
            StatsReceiver.sendStat(context, "phone_calls_incoming", null);
            if (answered) {
                StatsReceiver.sendStat(context, "phone_calls_incoming_answered", null);
            } else {
                StatsReceiver.sendStat(context, "phone_calls_incoming_unanswered", null);
            }
        } else {
            StatsReceiver.sendStat(context, "phone_calls_outgoing", null);
            if (answered) {
                StatsReceiver.sendStat(context, "phone_calls_outgoing_answered", null);
            } else {
                StatsReceiver.sendStat(context, "phone_calls_outgoing_unanswered", null);
            }
        }
    }

    /**
     * Closes the call: saves the end time, ends the WIC, and drops emergency and blocked calls
     * with no-show stats before logging stats and choosing the search to show. While a search is
     * running, Search.getCurrent() is used. Otherwise the stored search is used. If none is
     * stored, the aftercall starts directly when contacts are enabled, and Search.getCurrent() is
     * used when they are not.
     */
    public final void onCallEnded() {
        try {


            CalldoradoLog.debug(TAG, " call ended");
            // The end time is kept in the investigation_prefs file, and apply writes it
            // asynchronously.
            SharedPreferences p = context.getSharedPreferences("investigation_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = p.edit();
            editor.putLong("INVESTIGATION_KEY_LATEST_CALL_END", System.currentTimeMillis());
            editor.apply();


            phoneStateData.setCallEndedAt(System.currentTimeMillis());

            StatsReceiver.updateCallStats(context);

            phoneStateData.setInCall(false);

            wicController.destroy("CALLSTATE onCallEnded");

            String number = phoneStateData.getPhoneNumber();
            CalldoradoLog.debug(TAG, "PhoneStateData.phoneNumber: : " + number);

            String[] emergencyNumbers = CalldoradoApplication.getInstance(context).getEmergencyNumbers(context);
            boolean isEmergencyNumber = TelephonyUtil.isEmergencyNumber(emergencyNumbers, number);
            // An emergency call sets the blocked flag and returns. resetCallValues clears that
            // flag at the next call start.
            if (isEmergencyNumber) {
                CalldoradoLog.warn(TAG, "Emergency number detected...returning");
                application.configs.getPhoneStateConfig().setBlocked(true);
                StatsReceiver.sendStat(context, "noshow", null);
                IntentUtil.broadcastEvent(context, "noshow", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"",null);
                StatsReceiver.sendStat(context, "noshow_emergency", null);
                IntentUtil.broadcastEvent(context, "noshow_emergency", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"",null);

                sendCallEndedStat("EMERGENCY");
                // Returning from inside the try skips the finishService call at the end of the
                // method. The blocked case below does the same.
                return;
            }

            // The blocked flag is consumed by clearing it here, so it suppresses only one
            // aftercall.
            if (clientConfig.getPhoneStateConfig().blocked) {
                CalldoradoLog.debug(TAG, "Number is blocked in phoneStateData...returning");
                clientConfig.getPhoneStateConfig().setBlocked(false);
                StatsReceiver.sendStat(context, "noshow", null);
                IntentUtil.broadcastEvent(context, "noshow", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"",null);
                StatsReceiver.sendStat(context, "noshow_blocked", null);
                IntentUtil.broadcastEvent(context, "noshow_blocked", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"",null);

                sendCallEndedStat("BLOCKED");
                return;
            }
            // A pending end is cleared both in phoneStateData and in the call-log helper.
            if (phoneStateData.pendingEnd) {
                phoneStateData.setPendingEnd(false);
                CallLogHelper.getInstance(context).setPending(false);
            }

            logCallStats();

            // searchActive is cleared by resetCallValues at call start.
            if(AbstractReceiver.searchActive){
                CalldoradoLog.debug(TAG, "Search active ");

                //search not finished yet
                handleSearchResult(Search.getCurrent());
            }else{
                CalldoradoLog.debug(TAG, "Search received");
                Search search = clientConfig.getSearchConfig().getSearch();
                if (search == null) {
                    CalldoradoLog.debug(TAG, "Search is null");
                    if (ContactApi.getInstance().isEnabled()) {
                        startAftercallActivity("onCallEndedContactsEnabled");
                    } else {

                        CalldoradoLog.debug(TAG, "Search is not a contact");

                        handleSearchResult(Search.getCurrent());
                    }
                } else {
                    handleSearchResult(search);
                }
            }
            CalldoradoLog.debug(TAG, "onCallEnded: " + phoneStateData.toString());
        }catch (Exception e){
            // Any exception is reported as CALL_ENDED_ERROR, and finishService still runs after
            // it.
            sendCallEndedStat("ERROR");
        }
        finishService();

    }


    /**
     * Chooses between the unknown-caller path, the aftercall and a no-show, based on the search
     * and the settings. A number counts as unknown when the server marked it unknown and it is not
     * a contact, or when it is not a valid number. A null search throws inside the try and is
     * reported as SEARCHERROR.
     */
    public final void handleSearchResult(Search search) {

        try {
            String number = phoneStateData.getPhoneNumber();

            boolean unknownCallerFromServer = search.isUnknownFromServer();
            CalldoradoLog.debug(TAG, "unknownCallerFromServer=" + unknownCallerFromServer);

            CalldoradoLog.debug(TAG, "searchResultReady: " + settings.toString());

            String nameForSearch = search.getDisplayName(context);
            // The display name is saved against the number in the call-log helper before any
            // decision is made.
            CallLogHelper.getInstance(context).saveName(number, nameForSearch);

            if ((unknownCallerFromServer && !search.isContact) || !TelephonyUtil.isValidNumber(number)) {
                CalldoradoLog.debug(TAG, "Phonenumber is unknown");

                // When unknown is enabled, handling passes to startUnknownCallActivity. Otherwise
                // a completed call never shows the aftercall, whatever isCompletedCallEnabled
                // returns; only the reported reason differs (UNKNOWN_DISABLED or
                // COMPLETED_DISABLED).
                if (settings.isUnknownEnabled()) {
                    CalldoradoLog.debug(TAG, "Unknown is registered      isSettingNoAnswer = " +
                            "" + settings.isNoAnswerInContacts() + ",     isCurrentCallCompleted = " +
                            phoneStateData.isCallCompleted());
                    startUnknownCallActivity(search, "NoResAct onInCompleteCallEnded");

                } else {
                    if (phoneStateData.isCallCompleted()) {
                        if (settings.isCompletedCallEnabled()) {
                            CalldoradoLog.debug(TAG, "Setting Unknown = " +
                                    settings.isUnknownEnabled());
                            CalldoradoLog.debug(TAG, "Not showing aftercall due to setting " +
                                    "deactivated for unknown caller");
                            StatsReceiver.sendStat(context, "noshow_settings", null);
                            IntentUtil.broadcastEvent(context, "noshow_settings", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"",null);


                            StatsReceiver.sendStat(context, "noshow", null);
                            IntentUtil.broadcastEvent(context, "noshow", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"",null);

                            sendCallEndedStat("UNKNOWN_DISABLED");
                        } else {
                            CalldoradoLog.debug(TAG, "Not starting...settings completed off 1");
                            StatsReceiver.sendStat(context, "noshow_settings", null);
                            IntentUtil.broadcastEvent(context, "noshow_settings", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"",null);

                            StatsReceiver.sendStat(context, "noshow", null);
                            IntentUtil.broadcastEvent(context, "noshow", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"",null);


                            sendCallEndedStat("COMPLETED_DISABLED");
                        }
                    } else {
                        // && binds tighter than ||, so a missed incoming call needs
                        // isMissedCallInContacts and an unanswered outgoing call needs
                        // isNoAnswerInContacts. Unknown is disabled on this path, so
                        // startUnknownCallActivity only sends no-show stats.
                        if (phoneStateData.incoming && settings.isMissedCallInContacts() ||
                                !phoneStateData.incoming && settings.isNoAnswerInContacts()) {
                            startUnknownCallActivity(search, "Starting unknown for incompleted " +
                                    "missed or no answer");
                        } else {
                            CalldoradoLog.debug(TAG, "Not starting...settings off 2");
                            StatsReceiver.sendStat(context, "noshow_settings", null);
                            IntentUtil.broadcastEvent(context, "noshow_settings", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"",null);
                            StatsReceiver.sendStat(context, "noshow", null);
                            IntentUtil.broadcastEvent(context, "noshow", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"",null);




                            if (phoneStateData.incoming) {
                                sendCallEndedStat("MISSEDCALL_DISABLED");
                            } else {
                                sendCallEndedStat("NOANSWER_DISABLED");
                            }
                        }
                    }
                }
            } else { // Number is known
                // Known number: a completed call shows the aftercall when completed calls are
                // enabled. An incomplete call follows the same missed and no-answer settings as
                // above.
                if (phoneStateData.isCallCompleted()) {
                    CalldoradoLog.debug(TAG, "searchResultReady()  completed1");
                    if (!settings.isCompletedCallEnabled()) {
                        CalldoradoLog.debug(TAG, "Not showing AC. Completed call and completed call " +
                                "turned off in settings");
                        StatsReceiver.sendStat(context, "noshow_settings", null);
                        IntentUtil.broadcastEvent(context, "noshow_settings", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"",null);
                        StatsReceiver.sendStat(context, "noshow", null);
                        IntentUtil.broadcastEvent(context, "noshow", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"",null);


                        sendCallEndedStat("COMPLETED_DISABLED");

                    } else {
                        CalldoradoLog.debug(TAG, "searchResultReady()");
                        startAftercallActivity("isCurrentCallCompleted");
                    }
                } else {
                    if (phoneStateData.incoming && settings.isMissedCallInContacts() ||
                            !phoneStateData.incoming && settings.isNoAnswerInContacts()) {
                        CalldoradoLog.debug(TAG, "Start aftercall from in-complete call with no" +
                                " contact\n" + "Here are the params: Incoming=" + phoneStateData.incoming +
                                ", currentSetting.isMissedCallInContacts=" + settings.isMissedCallInContacts()
                                + ", currentSetting.isNoAnswerInContacts=" + settings
                                .isNoAnswerInContacts());
                        startAftercallActivity("inCompletedCallServerResultReceived");

                    } else {
                        CalldoradoLog.warn(TAG, "Not starting activity.\nHere are the params:" +
                                " Incoming=" + phoneStateData.incoming + ", " +
                                "currentSetting.isMissedCallInContacts=" + settings.isMissedCallInContacts() +
                                ", currentSetting.isNoAnswerInContacts=" + settings
                                .isNoAnswerInContacts());
                        StatsReceiver.sendSkippedStats(context);
                        StatsReceiver.sendStat(context, "noshow_settings", null);
                        IntentUtil.broadcastEvent(context, "noshow_settings", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"",null);
                        StatsReceiver.sendStat(context, "noshow", null);
                        IntentUtil.broadcastEvent(context, "noshow", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"",null);

                        if (phoneStateData.incoming) {
                            sendCallEndedStat("MISSEDCALL_DISABLED");
                        } else {
                            sendCallEndedStat("NOANSWER_DISABLED");
                        }
                    }
                }
            }
        }catch (Exception e){
            sendCallEndedStat("SEARCHERROR");
        }

    }

    /**
     * Shows the aftercall for an unknown caller unless the number is on the no-show list, compared
     * ignoring case. With unknown disabled, it only sends no-show stats.
     */
    public final void startUnknownCallActivity(Search search, String from) {
        CalldoradoLog.debug(TAG, "startUnknown from: " + from);
        CalldoradoLog.debug(TAG, "shouldShowUnknown()");

        if (settings.isUnknownEnabled()) {
            NoShowList noShowList = clientConfig.getPhoneStateConfig().getNoShowList();

            if (noShowList != null) {
                for (String number : noShowList.numbers) {
                    if (number.equalsIgnoreCase(phoneStateData.getPhoneNumber())) {
                        CalldoradoLog.warn(TAG, "Not starting activity since the number is in the no-show list...returning");
                        StatsReceiver.sendStat(context, "noshow", null);
                        IntentUtil.broadcastEvent(context, "noshow", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"",null);
                        StatsReceiver.sendStat(context, "noshow_settings", null);
                        IntentUtil.broadcastEvent(context, "noshow_settings", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"",null);

                        CalldoradoLog.warn(TAG, "Not starting unknown activity...");
                        return;
                    }
                }
            }
            // When the phone is idle and the search code is not 101, the aftercall starts;
            // otherwise it starts only for an invalid number. A null code throws, and the try in
            // handleSearchResult catches it.
            if(phoneStateData.state == 0 && search.code.intValue() != 101){
                startAftercallActivity("startUnknown");
            }else{
                if (!TelephonyUtil.isValidNumber(phoneStateData.getPhoneNumber())) {
                    startAftercallActivity("startUnknown");
                }

            }

        } else {
            StatsReceiver.sendStat(context, "noshow", null);
            IntentUtil.broadcastEvent(context, "noshow", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"",null);
            StatsReceiver.sendStat(context, "noshow_settings", null);
            IntentUtil.broadcastEvent(context, "noshow_settings", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"",null);

            CalldoradoLog.warn(TAG, "Not starting unknown activity...");
        }
    }

    /**
     * Starts handling a new call: it resets per-call values, shows the WIC when enabled, and
     * starts the lookup. Any exception is printed and swallowed, in which case the receiver thread
     * below is not started.
     */
    public final void onCallStarted(boolean incoming) {

        try {
            CalldoradoLog.debug(TAG, "onCallStarted: " + phoneStateData);

            // Must run first, because it clears the stored search and sets the incoming flag that
            // the checks below read.
            resetCallValues(incoming);

            if (AftercallSettings.getInstance(context).isWicEnabled()) {
                final Handler handler = new Handler(Looper.getMainLooper());
                // Posted to the main looper, so the WIC work runs there whichever thread calls
                // this.
                handler.post(new ServiceRunnable(LegacyForegroundService.this, 1));
            } else {
                CalldoradoLog.debug(TAG, "onCallStarted: WIC IS DISABLED IN SETTINGS");
            }
            // startWic needs overlay permission on API 29 and up, an app config type other than 3,
            // a supported app config, and aftercall not disabled.
            if ((Build.VERSION.SDK_INT < 29 || PermissionChecker.canDrawOverlay(context)) &&
                    clientConfig.getAppConfig().type != 3 &&
                    clientConfig.getAppConfig().isSupported() &&
                    !settings.isAftercallDisabled()) {

                application.startWic();
            }

            // && binds tighter than ||, so the referral check runs when the client id equals "0"
            // or when there has been no handshake. In that case no search is started.
            if (application.configs.getClientConfig().getClid() != null
                    && "0".compareTo(application.configs.getClientConfig().getClid()) == 0 ||
                    !application.configs.getClientConfig().handshake) {
                CalldoradoLog.debug(TAG, " Clid = " + application.configs.getClientConfig().getClid() + ", handshake = " + application.configs.getClientConfig().handshake);
                CampaignUtil.checkReferral(context, new ReferralHandler(this));
            } else {
                String number = phoneStateData.getPhoneNumber();
                number = TelephonyUtil.normalizeNumber(number);
                if (TelephonyUtil.isValidNumber(number)) {
                    String[] emergencyNumbers = CalldoradoApplication.getInstance(context).
                            getEmergencyNumbers(context);
                    boolean isEmergencyNumber = TelephonyUtil.isEmergencyNumber(emergencyNumbers, number);
                    if (!isEmergencyNumber) {
                        CalldoradoLog.debug(TAG, " Phonenumber is valid " + number);
                        boolean contactEnabled = ContactApi.getInstance().findContact(context, number) != null;

                        if (!contactEnabled) {
                            CalldoradoLog.debug(TAG, "Started call generate search");

                            if (clientConfig.getSearchConfig().getSearch() == null) {
                                SearchReceiverWorker.enqueue(context ,number, !phoneStateData.incoming);
                            }
                        }


                        if (contactEnabled) {
                            // The contact search is built from the normalized number and the raw
                            // stored number. Its first phone's number is then replaced by the raw
                            // stored number.
                            Search search = Search.create(context, number, phoneStateData.getPhoneNumber(), false);
                            if(Search.hasItems(search)) {
                                if(!( ((Item) search.items.get(0)).phones.isEmpty() )) {
                                    ((Phone) ((Item) search.items.get(0)).phones.get(0)).number = phoneStateData.getPhoneNumber();
                                }
                            }
                            if (search != null) {
                                CalldoradoLog.info(TAG, "onCallStarted search = " + search.toString());
                            }

                            // Stored only if no search has been set meanwhile; resetCallValues
                            // cleared it above.
                            if(clientConfig.getSearchConfig().getSearch() == null) {
                                clientConfig.getSearchConfig().setSearch(search, "ForegroundService 4");
                            }

                        }
                    } else {
                        CalldoradoLog.debug(TAG, "Emergenzy number. Number is = " + number);
                    }
                }
            }

            CalldoradoLog.debug(TAG, "onCallStarted: " + phoneStateData.toString());

            // Starts the "PhoneStateReceiver" receiver on its own thread once the call start has
            // been handled.
            new CallStateThread (this). start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Launches CallerIdActivity as the aftercall screen and reports each outcome as a CALL_ENDED_
     * event. It stops early when waitForSms is -1 or the SDK is not initialized. It also skips the
     * launch while the app-wide call state is not idle, so the aftercall opens only once the phone
     * is idle.
     */
    public final void startAftercallActivity(String from) {
        try {
            CalldoradoLog.debug(TAG, "************clientConfig.getWaitForSms() = " + clientConfig.getCallFlagsConfig().waitForSms);
            if (clientConfig != null) {
                if (clientConfig.getCallFlagsConfig().waitForSms == -1) {
                    CalldoradoLog.debug(TAG, "halting aftercall for user to send sms");
                    sendCallEndedStat("WAITFORSMS");
                    return;
                }

                if (!clientConfig.getClientConfig().sdkInitialized) {
                    CalldoradoLog.error(TAG, "Calldorado not initialized yet ...");
                    sendCallEndedStat("SDKNOTINITIALIZED");
                    return;
                }
            }

            CalldoradoLog.debug(TAG, "generateIntentToActivity from = " + from);

            if (wicController != null) {
                if (wicController.view != null) {
                    // A WIC that has a view is marked visible before the activity starts.
                    wicController.wicVisible = true;
                }
            }

            Intent callIDActivityIntent = new Intent(context, CallerIdActivity.class);

            callIDActivityIntent.putExtra("from", "generateIntentToActivity");

            // NEW_TASK is required when starting an activity from a context that is not an
            // activity.
            callIDActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
                    Intent.FLAG_FROM_BACKGROUND);


            boolean isInitPhone = CalldoradoApplication.getInstance(context.getApplicationContext()).getPhoneStateData().state != 0;

            if (isInitPhone) {
                sendCallEndedStat("ERROR_PHONESTATENOTIDLE");
                StatsReceiver.sendSkippedStats(context);

                CalldoradoLog.debug(TAG, "Skipping start of activity");
            } else {
                // Launch failures are reported by type: activity not found, illegal argument, or
                // any other exception.
                try {
                    CalldoradoLog.debug(TAG, "Starting calleridactivity " + callIDActivityIntent);
                    context.startActivity(callIDActivityIntent);
                    sendCallEndedStat("ACTIVITYSTARTED");
                    InvestigationLogger.logEvent(context, "INVESTIGATION_KEY_AFTERCALL_STARTED");


                } catch (ActivityNotFoundException e) {
                    sendCallEndedStat("ERROR_ACTIVITYNOTFOUND");
                    CalldoradoLog.debug(TAG, "generateIntentToActivity: 1");
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    sendCallEndedStat("ERROR_ACTIVITYILLEGALARGUMENTS");
                    CalldoradoLog.debug(TAG, "generateIntentToActivity: 2");
                    e.printStackTrace();
                } catch (Exception e) {
                    sendCallEndedStat("ERROR_ACTIVITYSTART");
                    CalldoradoLog.debug(TAG, "generateIntentToActivity: 3");
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            sendCallEndedStat("ERROR_ACTIVITYINTENT");
        }
    }

    /**
     * Clears per-call state at call start, so the lookups in onCallStarted begin empty. It resets
     * the blocked flag, stored search, caller name, start time, SMS wait, search-active flag and
     * ContactApi state. It also records the current time in several configs.
     */
    public final void resetCallValues(boolean incoming) {
        CalldoradoLog.debug(TAG, "resetValues: start");
        clientConfig.getPhoneStateConfig().setBlocked(false);

        application.screenState = CalldoradoApplication.ScreenState.AFTERCALL_SCREEN;

        ClientConfig cConfig = clientConfig.getClientConfig();
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The day of year is saved only when it has changed. Example: stored 44 and today 45 saves
        // 45; a second call on day 45 saves nothing.
        if (calendar.get(Calendar.DAY_OF_YEAR) != cConfig.lastAftercallDay) {
            cConfig.lastAftercallDay = calendar.get(Calendar.DAY_OF_YEAR);
            cConfig.saveValue("lastAftercallDayNumber", cConfig.lastAftercallDay, true, false);
        }

        SharedPreferences p = context.getSharedPreferences("investigation_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = p.edit();
        editor.putLong("INVESTIGATION_KEY_LATEST_CALL_START", System.currentTimeMillis());
        editor.apply();


        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // enableWicStats is switched off in the default preferences at each call start.
        defaultPrefs.edit().putBoolean("enableWicStats", false).apply();

        phoneStateData.setOffhookTime(System.currentTimeMillis());

        StatsReceiver.sendCallStartedStats(context);

        CommitConfig commitConfig = clientConfig.getCommitConfig();
        commitConfig.saveValue("lastCallCommited", commitConfig.lastCallCommitted = System.currentTimeMillis(), true, false);

        CallFlagsConfig callFlagsConfig = clientConfig.getCallFlagsConfig();
        // Setting waitForSms to 0 clears a -1 left from an earlier call, which would otherwise
        // halt startAftercallActivity.
        callFlagsConfig.waitForSms = 0;
        callFlagsConfig.saveValue("willWaitForSms", callFlagsConfig.waitForSms, true, false);

        CalldoradoLog.debug(TAG, "resetValues: 1");

        // Emptying the stored search is what lets the getSearch() == null checks in onCallStarted
        // and postPopulateSearch start a new one.
        clientConfig.getSearchConfig().setSearch(null, "ForegroundService 2");

        CalldoradoLog.debug(TAG, "resetValues: 2");

        phoneStateData.setCallerName(null);

        // callStartTime starts at 0 here, and onCallStateChanged subtracts it from the hang-up
        // time.
        phoneStateData.setCallStartTime(0L);

        callFlagsConfig = clientConfig.getCallFlagsConfig();
        callFlagsConfig.acAfterSearchFromWic = false;
        callFlagsConfig.saveValue("acAfterSearchFromWic", false, true, false);

        AftercallConfig aftercallConfig = clientConfig.getAftercallConfig();
        aftercallConfig.saveValue("lastKnownAftercallTime", aftercallConfig.lastKnownAftercallTime = System.currentTimeMillis(), true, false);

        // onCallEnded takes the stored-search path unless this flag is set again before the call
        // ends.
        AbstractReceiver.searchActive = false;

        CardsViewPage.weatherCardShownCounter = 0;

        ContactApi.getInstance().reset(null, false, "ForegroundService");

        // Set last, from the caller's argument: true for ringing and false for an outgoing
        // offhook.
        phoneStateData.setIncomingFlag(incoming);
        CalldoradoLog.debug(TAG, "resetValues: end");

    }

    /**
     * Reports a call-end reason as an event named "CALL_ENDED_" plus the name; for example,
     * "BLOCKED" gives CALL_ENDED_BLOCKED.
     */
    public final void sendCallEndedStat(String name) {
        IntentUtil.broadcastEvent(context, "CALL_ENDED_" + name, IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,"",null);
    }


}
