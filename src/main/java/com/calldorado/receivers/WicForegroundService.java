/*
 * Runs as a foreground service for a single phone call. onStartCommand puts it in the foreground,
 * then starts call-start or call-end handling based on an intent extra. On start it records the
 * start time, triggers ad loading, and either fetches referral data or starts the number lookup.
 * On end it computes call length and completion, drops emergency and blocked numbers, sends call
 * stats, and routes a Search result through the after-call settings. That routing either launches
 * CallerIdActivity or reports a no-show. State is shared through the application's PhoneStateData,
 * which onCreate caches. stopService ends the run after call end or a 20-second timeout.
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
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.calldorado.CalldoradoApplication;
import com.calldorado.DebugLog;
import com.calldorado.R;
import com.calldorado.c1o.sdk.framework.ForegroundServiceHelper;
import com.calldorado.c1o.sdk.framework.NotificationChannelHelper;
import com.calldorado.configs.Configs;
import com.calldorado.configs.SdkConfig;
import com.calldorado.log.CalldoradoLog;
import com.calldorado.permissions.PermissionChecker;
import com.calldorado.phone.CallLogHelper;
import com.calldorado.phone.PhoneStateData;
import com.calldorado.phone.data_models.NoShowList;
import com.calldorado.receivers.chain.AbstractReceiver;
import com.calldorado.receivers.chain.ForegroundEvents;
import com.calldorado.search.Search;
import com.calldorado.search.contact.ContactApi;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.translations.TranslationManager;
import com.calldorado.ui.aftercall.CallerIdActivity;
import com.calldorado.ui.aftercall.reengagement.database.dao.EventDao;
import com.calldorado.ui.aftercall.reengagement.database.dao.EventModel;
import com.calldorado.ui.debug_dialog_items.InvestigationLogger;
import com.calldorado.ui.settings.AftercallSettings;
import com.calldorado.ui.wic.WICController;
import com.calldorado.util.CampaignUtil;
import com.calldorado.util.IntentUtil;
import com.calldorado.util.PermissionsUtil;
import com.calldorado.util.TelephonyUtil;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class WicForegroundService extends Service {

    /**
     * Returned by onBind. The binder gets only a weak reference to this service, so a bound client
     * does not keep the service object reachable.
     */
    public final ServiceBinder binder = new ServiceBinder();
    /**
     * Set by stopService and cleared on each start command. While it is true, showNotification and
     * startTimeoutTimer do nothing.
     */
    public boolean serviceFinished = false;
    /**
     * Receives the caller's number. handleCallStarted either calls it at once or registers it on
     * PhoneStateData to be called later.
     */
    public final CallNumberListener listener = new CallNumberListener(this);
    /**
     * Added to Search.listeners in onStartCommand and removed again in stopService.
     */
    public final androidx.compose.ui.graphics.colorspace.a_2 searchCallback =
            new androidx.compose.ui.graphics.colorspace.a_2(0x16);
    /**
     * Caller name last shown by showNotification, kept on the service that NotificationUpdater is
     * built with.
     */
    public String notificationName = "";
    public static final int NO_STATE = 0;
    public Context context;
    public PhoneStateData phoneStateData;
    public Configs configs;
    /**
     * Call state seen at the previous event. handleCallEnded reads it to decide whether the call
     * was picked up, then overwrites it with the current state.
     */
    public int previousState;
    public WICController wicController;
    /**
     * Time of the stored state change. Only the two-hour staleness check in onCreate uses it.
     */
    public long lastCallTimestamp;
    public AftercallSettings settings;
    public CalldoradoApplication application;

    /**
     * Registers the notification channel on API 26 and later, where channels exist; on older
     * versions nothing happens. It runs before each foreground notification is built, so the
     * channel is registered before anything is posted.
     */
    public static void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            CharSequence name = context.getString(R.string.calldorado_notification_channel_name);
            String description = context.getString(R.string.calldorado_notification_channel_description);
            NotificationChannel channel = NotificationChannelHelper.createChannel(name.toString());
            channel.setDescription(description);
            NotificationChannelHelper.configureChannel(channel);
            NotificationManager notificationManager =
                    context.getSystemService(NotificationManager.class);
            // getSystemService can return null, in which case the channel is simply not created.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        binder.serviceRef = new WeakReference<>(this);
        return binder;
    }

    /**
     * Each start enters the foreground before any other work, because a service started for the
     * foreground must post its notification promptly. The "foreground_state_extra" value selects
     * handleCallStarted or handleCallEnded. Any other value, or missing extras, only refreshes the
     * notification. Exceptions are printed, and Service's default start mode is still returned.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        CalldoradoLog.info("WicForegroundService", "onStartCommand: ");
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ForegroundServiceHelper
                        .startForegroundCompat(
                                this,
                                createForegroundNotification());
            }
            else{
                // Both branches use notification id 11553353, the same id that showNotification
                // posts to and stopService cancels, so later notifications replace this one.
                startForeground(11553353,
                        createForegroundNotification());
            }
            // Cleared on every start so this instance shows notifications and arms its timeout
            // again for the new event.
            serviceFinished = false;
            Search.listeners.add(searchCallback);
            if (intent != null && intent.getExtras() != null) {
                String foregroundState =
                        intent.getExtras().getString("foreground_state_extra");
                if (foregroundState != null) {
                    // The extra is compared against the ForegroundEventType values, so a sender
                    // must use exactly those strings.
                    if (foregroundState.equals(ForegroundEvents.ForegroundEventType.ON_CALL_START.getValue())) {
                        handleCallStarted();
                    } else if (foregroundState.equals(ForegroundEvents.ForegroundEventType.ON_CALL_END.getValue())) {
                        handleCallEnded();
                    }
                }
            }
            // If handleCallEnded reached stopService, serviceFinished is already true and this
            // does nothing. After a call start it shows the stored search's name and number.
            showNotification(CalldoradoApplication.from(context).configs.getClientConfig().getSearch());
        } catch (Exception ex) { ex.printStackTrace(); }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Caches the application, configs, settings and PhoneStateData used by every handler, and
     * seeds previousState and lastCallTimestamp from the stored state. Any exception is reported
     * as CALL_EVENT_RECEIVER_ERROR instead of crashing the service.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        CalldoradoLog.info("WicForegroundService", "onCreate: ");
        context = getApplicationContext();
        try {
            CalldoradoLog.info("WicForegroundService", "onReceive: ");
            settings = AftercallSettings.getInstance(context);
            application = CalldoradoApplication.from(context);
            configs = application.configs;
            phoneStateData = application.getPhoneStateData();
            // Snapshot taken when the service is created. Later changes to callState are not seen
            // here until handleCallEnded copies them at the end of a call.
            previousState = phoneStateData.callState;
            lastCallTimestamp = phoneStateData.stateChangeTime;
            // Sent only once: the flag is cleared in memory and persisted, so later service
            // creations skip this stat.
            if (configs.getSdkConfig().shouldSendFirstCallAfterUpgradeStat) {
                StatsReceiver.broadcastStats(context, "after_update_first_call",
                        null);
                SdkConfig sdkConfig = configs.getSdkConfig();
                sdkConfig.shouldSendFirstCallAfterUpgradeStat = false;
                sdkConfig.savePreference
                        ("shouldSendFirstCallAfterUpgradeStat", false, true, false);
            }
            // A stored call state older than two hours is treated as idle
            if (lastCallTimestamp > 0 && previousState > 0 &&
                    (System.currentTimeMillis() - lastCallTimestamp > 7200000)) {

                // Example: an off-hook state saved 3 hours ago is 10,800,000 ms old, which exceeds
                // 7,200,000, so previousState becomes idle. A state saved 1 hour ago is kept.
                previousState = TelephonyManager.CALL_STATE_IDLE;
            }
            // Without initialization the method stops here and wicController stays null. A call
            // that is already ringing or off-hook (callState above 0) is reported as
            // CALL_STARTED_SDKNOTINITIALIZED.
            if (!configs.getSdkConfig().sdkInitialized) {
                CalldoradoLog.info("WicForegroundService", "isSdkIsInitialized");
                if (phoneStateData.callState > 0) {
                    IntentUtil.sendExternalBroadcast(context,
                            "CALL_STARTED_SDKNOTINITIALIZED",
                            IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
                }
                return;
            }
            wicController = application.getWicController();
            CalldoradoLog.info("WicForegroundService", "RECEIVE: ");
            CalldoradoLog.info("WicForegroundService", "SdkInitialized: " +
                    configs.getSdkConfig().sdkInitialized);
        } catch (Exception ex) {
            IntentUtil.sendExternalBroadcast(context,
                    "CALL_EVENT_RECEIVER_ERROR", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
        }
    }

    /**
     * Stores the current time under the given key in the private "investigation_prefs" file. apply
     * writes it to disk asynchronously.
     */
    public static void saveInvestigationTime(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(
                "investigation_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Processes a call that has gone idle. It records length and completion on PhoneStateData,
     * reports stats, and drops emergency and blocked numbers. It then picks a Search to route
     * through handleSearchResult, or starts the after-call screen directly. Any exception ends in
     * CALL_ENDED_ERROR. stopService runs afterwards unless the emergency or blocked branch has
     * already returned.
     */
    public final void handleCallEnded() {

        try {
            CalldoradoLog.info("WicForegroundService", "Destroyed from CALL_STATE_IDLE");
            // The call is marked inactive and the overlay destroyed before anything else, so the
            // in-call overlay is gone even if a later step throws.
            phoneStateData.setCallActive(false);
            wicController.destroy("CALLSTATE IDLE");

            long callHangupTimeInMs = System.currentTimeMillis();
            // Length is measured from the time handleCallStarted stamped. Example: a start at
            // 1,000,000 and a hang-up at 1,045,000 give 45,000 ms.
            long callLengthInMs = callHangupTimeInMs - phoneStateData.callStartTime;
            phoneStateData.setCallLength(callLengthInMs);

            if (phoneStateData.incoming) {
                CalldoradoLog.info("WicForegroundService", "CALL_STATE_IDLE 1");

                // For an incoming call, an off-hook previous state means it was answered before
                // going idle. Going from ringing straight to idle means it was missed.
                if (previousState == TelephonyManager.CALL_STATE_OFFHOOK) {
                    CalldoradoLog.info("WicForegroundService", "CALL_STATE_IDLE 2");

                    phoneStateData.setCallCompleted(true);
                } else {
                    CalldoradoLog.info("WicForegroundService", "CALL_STATE_IDLE 3" +
                            "      previousState = " + previousState + ",     callLengthInMs = " + callLengthInMs + ",   phoneNumber=" + phoneStateData.getPhoneNumber());
                    phoneStateData.setCallCompleted(false);
                }
            } else {
                CalldoradoLog.info("WicForegroundService", "CALL_STATE_IDLE 4");

                // Outgoing calls go off-hook when dialed, so completion depends instead on length
                // exceeding completedCallTimeConstantMs. With a threshold of 10,000 ms, a 12,000
                // ms call is completed and an 8,000 ms call is not. If previousState is not
                // off-hook, the completed flag is left unchanged.
                if (previousState == TelephonyManager.CALL_STATE_OFFHOOK) {
                    CalldoradoLog.info("WicForegroundService", "CALL_STATE_IDLE 5");

                    phoneStateData.setCallLength(callLengthInMs);
                    phoneStateData
                            .setCallCompleted(callLengthInMs > configs.getClientConfig().completedCallTimeConstantMs);
                }
            }

            // The formatter and the strings built below feed only the debug log.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);

            String callType = (phoneStateData.incoming) ? "incoming completed call: " +
                    phoneStateData.isCallCompleted() + " because " + ((phoneStateData.isCallCompleted()) ? "call was picked up" : "call was refused") : "outgoing completed call: " +
                    phoneStateData.isCallCompleted() + " because " +
                    simpleDateFormat.format(callLengthInMs) + " > " + simpleDateFormat.format(configs.getClientConfig().completedCallTimeConstantMs);

            CalldoradoLog.debug("WicForegroundService",
                    "PhoneStateData.getTimeWhenCallWasInitiated(): " + simpleDateFormat.format(phoneStateData.callStartTime) + "\n" +
                            "PhoneStateReceiver callHangupTimeInMs: " + simpleDateFormat.format(callHangupTimeInMs) + "\n" +
                            "clientConfig.getCompletedCallTimeConstantMs(): " + simpleDateFormat.format(configs.getClientConfig().completedCallTimeConstantMs) + "\n" +
                            "CallLength without reading the log: " + simpleDateFormat.format(callLengthInMs) + "\n" + callType);

            // Multiplying by 1000L keeps the product a long. Example: 5 seconds gives 5000 ms, so
            // a 6000 ms call is saved as an event and a 4000 ms call is not.
            long callMs = configs.getClientConfig().callEventMinSeconds * 1000L;
            if (callLengthInMs > callMs) {
                saveCallEvent(phoneStateData.getPhoneNumber());
            }

            // Carries the current state into the next event's off-hook check.
            previousState = phoneStateData.callState;

            CalldoradoLog.info("WicForegroundService", " call ended");
            saveInvestigationTime(context, "INVESTIGATION_KEY_LATEST_CALL_END");
            // The end time is stamped before the emergency and blocked checks, so it is set even
            // for calls that show nothing.
            phoneStateData.setCallEndTime(System.currentTimeMillis());
            StatsReceiver.reportCallEnded(context);

            phoneStateData.setCallActive(false);
            wicController.destroy("CALLSTATE onCallEnded");
            String phoneNumber = phoneStateData.getPhoneNumber();
            CalldoradoLog.info("WicForegroundService", "PhoneStateData.phoneNumber: : " +
                    phoneNumber);

            // Emergency calls never get an after-call screen. They mark the number blocked, send
            // no-show stats and return, which skips the stopService call at the end of this
            // method.
            if (TelephonyUtil.isEmergencyNumber(CalldoradoApplication.from(context)
                    .getCountryIso(context), phoneNumber)) {
                CalldoradoLog
                        .warn("WicForegroundService", "Emergency number detected...returning");
                application.configs.getCallConfig().setNumberBlocked(true);
                StatsReceiver.broadcastStats(context, "noshow",
                        null);
                IntentUtil.sendExternalBroadcast(context,
                        "noshow", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
                StatsReceiver.broadcastStats(context, "noshow_emergency", null);
                IntentUtil.sendExternalBroadcast(context,
                        "noshow_emergency", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
                sendCallEndedBroadcast("EMERGENCY");
                return;
            }
            // numberBlocked is cleared as it is consumed, so only one call end is suppressed per
            // setting. This return also skips stopService.
            if (configs.getCallConfig().numberBlocked) {
                CalldoradoLog
                        .info("WicForegroundService", "Number is blocked in phoneStateData...returning");
                configs.getCallConfig()
                        .setNumberBlocked(false);
                StatsReceiver.broadcastStats(context, "noshow",
                        null);
                IntentUtil.sendExternalBroadcast(context,
                        "noshow", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
                StatsReceiver.broadcastStats(context, "noshow_blocked", null);
                IntentUtil.sendExternalBroadcast(context,
                        "noshow_blocked", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
                sendCallEndedBroadcast("BLOCKED");
                return;
            }
            // A pending call-log update is cleared on both PhoneStateData and CallLogHelper, so
            // neither keeps it pending.
            if (phoneStateData.callLogUpdatePending) {
                phoneStateData.setCallLogUpdatePending(false);
                CallLogHelper.getInstance(context).setUpdatePending(false);
            }
            sendCallStats();
            // While a search is still running its result is not awaited; an empty Search is routed
            // instead.
            if (AbstractReceiver.searchActive) {
                CalldoradoLog.info("WicForegroundService", "Search active ");
                handleSearchResult(Search.createEmpty());
            } else {
                CalldoradoLog.info("WicForegroundService", "Search received");
                Search search = configs.getClientConfig().getSearch();
                // With no stored result and contacts enabled, the after-call screen starts
                // directly, bypassing the settings checks in handleSearchResult. Otherwise an
                // empty Search goes through those checks.
                if (search == null) {
                    CalldoradoLog.info("WicForegroundService", "Search is null");
                    if (ContactApi.getInstance().isContactsEnabled()) {
                        startAfterCallActivity("onCallEndedContactsEnabled");
                    } else {
                        CalldoradoLog.info("WicForegroundService", "Search is not a contact");
                        handleSearchResult(Search.createEmpty());
                    }
                } else {
                    handleSearchResult(search);
                }
            }
            CalldoradoLog.info("WicForegroundService", "onCallEnded: " + phoneStateData.toString());
        } catch (Exception er) {
            sendCallEndedBroadcast("ERROR");
        }
        // Reached after normal completion and after the catch, ending the service for this call.
        stopService();
    }

    /**
     * Replaces the foreground notification (same id 11553353) with one that shows the caller's
     * name and number. Does nothing once serviceFinished is set. The notification is posted only
     * when POST_NOTIFICATIONS is granted, and only then is the 20-second timeout armed.
     */
    public final void showNotification(Search search) {
        if (serviceFinished == false) {
            // application is null when onCreate threw before assigning it. In that case no
            // translations are read and the title stays empty.
            String title = application == null ? "" : TranslationManager
                    .getInstance(context).notificationTitle;
            String name = Search.getName(search);
            String number = Search.getNumber(search);

            CalldoradoLog.info("WicForegroundService", "getNotification 1: name: "
                    + name + ", number: " + number + ", " + (search == null));

            // A null name gets the pending-caller text, and a null number becomes empty. An empty
            // name gets the empty-caller text with every period removed.
            if (name == null) {
                if (application != null) {
                    name = TranslationManager.getInstance(context).pendingCallerName;
                }
                if (number == null) {
                    number = "";
                }
            } else if (name.equals("")) {
                if (application != null) {
                    name = TranslationManager.getInstance(context).emptyCallerName.replace(".", "");
                }
            }

            notificationName = name;


            // Schedules a NotificationUpdater on the calling thread's looper 3 seconds later.
            // Every call to this method schedules another one.
            new Handler().postDelayed(new NotificationUpdater(this), 3 * 1000L);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context,
                    "new_calldorado_foreground_service");
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(name + " " + number);
            notificationBuilder.u = -1;
            notificationBuilder.l = -1;

            notificationBuilder.setSmallIcon(android.R.drawable.stat_notify_sync_noanim);
            Notification notification = notificationBuilder.build();

            Context context1 = context;
            NotificationManagerCompat notificationManagerCompat =
                    NotificationManagerCompat.from(context1);
            String string = android.Manifest.permission.POST_NOTIFICATIONS;
            if (ContextCompat.checkSelfPermission(this, string) ==
                    PackageManager.PERMISSION_GRANTED) {
                notificationManagerCompat.notify(11553353, notification);

                // Each posted notification arms another 20-second stop timer. Earlier timers are
                // not cancelled.
                startTimeoutTimer();
            }
        }
    }

    /**
     * Loads ads unless any of these holds: on API 29 or later phone permissions are missing, the
     * ad load mode is 3, ads are disabled, or all after-call settings are off. reason is used only
     * in the debug log.
     */
    public final void triggerAdLoad(String reason) {
        if ((Build.VERSION.SDK_INT >= 29 && !PermissionChecker.hasPhonePermissions(context)) ||
                configs.getAdConfig().loadMode == 3 || !configs.getAdConfig().isEnabled() || (settings.isAllDisabled())) {return;}
        DebugLog.logJoined("Ad load triggered from ", reason, "WicForegroundService");
        application.loadAds();
    }

    public final void saveCallEvent(String phoneNumber) {
        // Setting the time zone on the shared EventModel.dateFormat changes it for every other
        // user of that formatter. The stored time is written in UTC.
        DateFormat dateFormat = EventModel.dateFormat;
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String time = dateFormat.format(Calendar.getInstance().getTime());
        EventDao.getInstance(context).insert(new EventModel(EventModel.EventType.UNKNOWN,
                false, false, false, EventModel.EventSource.PHONECALL, time,
                "unknown", phoneNumber));
    }

    /**
     * Each call sends three stats to StatsReceiver: the total, the direction, and the direction
     * with its outcome. Example: a missed incoming call sends phone_calls, phone_calls_incoming
     * and phone_calls_incoming_unanswered. "answered" is the completed flag set in
     * handleCallEnded; for outgoing calls it means longer than the threshold.
     */
    public final void sendCallStats() {
        StatsReceiver.broadcastStats(context, "phone_calls",
                null);
        IntentUtil.sendExternalBroadcast(context,
                "phone_calls", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);

        boolean incoming = phoneStateData.incoming;
        boolean answered = phoneStateData.isCallCompleted();

        if (incoming) {
            StatsReceiver.broadcastStats(context, "phone_calls_incoming",
                    null);
            if (answered) {
                StatsReceiver.broadcastStats(context, "phone_calls_incoming_answered",
                        null);
            } else {
                StatsReceiver.broadcastStats(context,
                        "phone_calls_incoming_unanswered", null);
            }
        } else {
            StatsReceiver.broadcastStats(context, "phone_calls_outgoing",
                    null);
            if (answered) {
                StatsReceiver.broadcastStats(context, "phone_calls_outgoing_answered",
                        null);
            } else {
                StatsReceiver.broadcastStats(context,
                        "phone_calls_outgoing_unanswered", null);
            }
        }
    }

    /**
     * Sends "CALL_ENDED_" plus the reason as an external broadcast. Example: "BLOCKED" becomes
     * CALL_ENDED_BLOCKED.
     */
    public final void sendCallEndedBroadcast(String extra) {
        IntentUtil.sendExternalBroadcast(context,
                "CALL_ENDED_" +
                        extra, IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
    }

    /**
     * Builds the placeholder notification used to enter the foreground before any caller data
     * exists. The channel is registered first so that it exists on API 26 and later.
     */
    public final Notification createForegroundNotification() {
        createNotificationChannel(context);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "new_calldorado_foreground_service");
        notificationBuilder.setContentTitle("Call started");
        notificationBuilder.setContentText("");
        notificationBuilder.setSmallIcon(R.drawable.ic_phone_black);
        notificationBuilder.u = -1;
        notificationBuilder.l = -1;

        return notificationBuilder.build();
    }

    /**
     * Routes a finished lookup through the user's after-call settings. Unknown numbers (unknown to
     * the server and not a contact, or invalid) go to startUnknownActivity when unknown-caller
     * screens are on; otherwise they report a no-show whose reason names the disabled setting.
     * Known numbers show the screen for a completed call when completed-call screens are on, or
     * for a missed or unanswered call when the matching setting is on. All other cases report a
     * no-show. Exceptions report SEARCHERROR.
     */
    public final void handleSearchResult(Search search) {
        try {

            String phoneNumber = phoneStateData.getPhoneNumber();
            boolean unknownFromServer = search.isUnknownFromServer();
            CalldoradoLog.info("WicForegroundService", "unknownCallerFromServer=" +
                    unknownFromServer);
            CalldoradoLog.info("WicForegroundService", "searchResultReady: " +
                    settings.toString());
            String name = search.getDisplayName(context);

            // The display name is cached for the number before any decision, so it is stored even
            // when no screen is shown.
            CallLogHelper.getInstance(context).saveContactName(phoneNumber, name);

            // && binds tighter than ||, so an invalid number takes this branch whatever the server
            // said.
            if (unknownFromServer && !search.isContact || !TelephonyUtil.isValidNumber(phoneNumber)) {
                CalldoradoLog.info("WicForegroundService", "Phonenumber is unknown");

                if (settings.isUnknownEnabled()) {
                    CalldoradoLog.info("WicForegroundService",
                            "Unknown is registered      isSettingNoAnswer = " + settings
                                    .isNoAnswerInContacts() + ",     isCurrentCallCompleted = " + phoneStateData
                                    .isCallCompleted());
                    startUnknownActivity(search, "NoResAct onInCompleteCallEnded");
                    return;
                } else {
                    // Unknown-caller screens are off in this branch. The reason is
                    // UNKNOWN_DISABLED when completed-call screens are on and COMPLETED_DISABLED
                    // when they are off.
                    if (phoneStateData.isCallCompleted()) {
                        if (settings.isCompletedCallEnabled()) {
                            CalldoradoLog.info(
                                    "WicForegroundService",
                                    "Setting Unknown = " + settings.isUnknownEnabled());
                            CalldoradoLog.info("WicForegroundService", "Not showing aftercall due " +
                                    "to setting deactivated for unknown caller");
                            StatsReceiver
                                    .broadcastStats(
                                            context,
                                            "noshow_settings",
                                            null);
                            IntentUtil.sendExternalBroadcast(context, "noshow_settings", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
                            StatsReceiver.broadcastStats(context, "noshow", null);
                            IntentUtil.sendExternalBroadcast(context, "noshow", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
                            sendCallEndedBroadcast("UNKNOWN_DISABLED");
                        } else {
                            CalldoradoLog.info("WicForegroundService", "Not starting...settings completed off 1");
                            StatsReceiver.broadcastStats(context, "noshow_settings", null);
                            IntentUtil.sendExternalBroadcast(context,
                                    "noshow_settings", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
                            StatsReceiver.broadcastStats(context, "noshow",
                                    null);
                            IntentUtil.sendExternalBroadcast(context,
                                    "noshow", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
                            sendCallEndedBroadcast("COMPLETED_DISABLED");
                        }
                    } else {
                        // The matching setting depends on direction: the missed-call setting for
                        // incoming calls, the no-answer setting for outgoing calls.
                        if ((phoneStateData.incoming && settings.isMissedCallInContacts()) ||
                                (!phoneStateData.incoming && settings
                                        .isNoAnswerInContacts())) {
                                    startUnknownActivity(search, "Starting unknown for incompleted missed or no answer");
                        } else {
                            CalldoradoLog.info("WicForegroundService", "Not starting...settings off 2");
                            StatsReceiver.broadcastStats(context, "noshow_settings",
                                    null);
                            IntentUtil.sendExternalBroadcast(context,
                                    "noshow_settings", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
                            StatsReceiver.broadcastStats(context, "noshow", null);
                            IntentUtil.sendExternalBroadcast(context,
                                    "noshow", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
                            if (phoneStateData.incoming) {
                                sendCallEndedBroadcast("MISSEDCALL_DISABLED");
                            } else {
                                sendCallEndedBroadcast("NOANSWER_DISABLED");
                            }
                        }

                    }
                }
            } else if (phoneStateData.isCallCompleted()) {

                CalldoradoLog.info("WicForegroundService", "searchResultReady()  completed1");

                if (!settings.isCompletedCallEnabled()) {
                    CalldoradoLog.info("WicForegroundService", "Not showing AC. Completed call and completed call turned off in settings");
                    StatsReceiver.broadcastStats(context, "noshow_settings",
                            null);
                    IntentUtil.sendExternalBroadcast(context,
                            "noshow_settings", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
                    StatsReceiver.broadcastStats(context, "noshow", null);
                    IntentUtil.sendExternalBroadcast(context,
                            "noshow", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
                    sendCallEndedBroadcast("COMPLETED_DISABLED");

                } else {
                    CalldoradoLog.info("WicForegroundService", "searchResultReady()");
                    startAfterCallActivity("isCurrentCallCompleted");
                }
            } else if ((phoneStateData.incoming && settings.isMissedCallInContacts()) ||
                    (!phoneStateData.incoming && settings.isNoAnswerInContacts())) {
                CalldoradoLog.info("WicForegroundService",
                        "Start aftercall from in-complete call with no contact\n" +
                                "Here are the params: Incoming=" +
                                phoneStateData.incoming +
                                ", currentSetting.isMissedCallInContacts=" +
                                settings.isMissedCallInContacts() +
                                ", currentSetting" +
                                ".isNoAnswerInContacts=" +
                                settings.isNoAnswerInContacts());
                startAfterCallActivity("inCompletedCallServerResultReceived");
            } else {
                CalldoradoLog.warn("WicForegroundService", "Not starting activity.\n" +
                        "Here are the params: Incoming=" +
                        phoneStateData.incoming +
                        ", currentSetting.isMissedCallInContacts=" +
                        settings.isMissedCallInContacts() +
                        ", currentSetting" +
                        ".isNoAnswerInContacts=" +
                        settings.isNoAnswerInContacts());

                StatsReceiver.reportAftercallSkipped(context);
                StatsReceiver.broadcastStats(context, "noshow_settings",
                        null);
                IntentUtil.sendExternalBroadcast(context,
                        "noshow_settings", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
                StatsReceiver.broadcastStats(context, "noshow", null);
                IntentUtil.sendExternalBroadcast(context,
                        "noshow", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);

                // Same direction-based reason as in the unknown branch: MISSEDCALL_DISABLED for
                // incoming calls, NOANSWER_DISABLED for outgoing calls.
                if (phoneStateData
                        .incoming) {
                    sendCallEndedBroadcast("MISSEDCALL_DISABLED");
                } else {
                    sendCallEndedBroadcast("NOANSWER_DISABLED");
                }
            }
        } catch (Exception e) {
            sendCallEndedBroadcast("SEARCHERROR");
        }
    }

    /**
     * Shows the after-call screen for an unknown caller. If unknown-caller screens are off, or the
     * number is on the no-show list, it sends noshow and noshow_settings stats instead. from is
     * used only in the log.
     */
    public final void startUnknownActivity(Search search, String from) {
        CalldoradoLog.info("WicForegroundService", "startUnknown from: " + from);
        CalldoradoLog.info("WicForegroundService", "shouldShowUnknown()");
        if (settings.isUnknownEnabled()) {
            NoShowList noShowList = configs.getCallConfig().getNoShowList();
            boolean isInNoshowList = false;

            // A null list excludes no number. Matching is exact apart from letter case; numbers
            // are not normalized first.
            if (noShowList != null) {
                for (String incomingNumber : noShowList.numbers) {
                    if (incomingNumber.equalsIgnoreCase(
                            phoneStateData.getPhoneNumber())) {
                        isInNoshowList = true;
                        break;
                    }
                }
            }
            boolean shouldShow = !isInNoshowList;

            if (shouldShow) {
                // An idle call whose result code is not 101 starts the screen; otherwise the
                // screen starts only for an invalid number. If neither holds, nothing is shown and
                // no stat is sent.
                if (phoneStateData.callState == TelephonyManager.CALL_STATE_IDLE && search.resultCode.intValue() != 101) {
                    startAfterCallActivity("startUnknown");
                } else {
                    if (!TelephonyUtil.isValidNumber(phoneStateData.getPhoneNumber())) {
                        startAfterCallActivity("startUnknown");
                    }
                }
            } else {
                CalldoradoLog.warn("WicForegroundService", "Not starting activity since the number is in the no-show list...returning");
                StatsReceiver.broadcastStats(context, "noshow", null);
                IntentUtil.sendExternalBroadcast(context,
                        "noshow", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
                StatsReceiver.broadcastStats(context, "noshow_settings", null);
                IntentUtil.sendExternalBroadcast(context, "noshow_settings",
                        IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
                CalldoradoLog.warn("WicForegroundService", "Not starting unknown activity...");
            }
        } else {
            StatsReceiver.broadcastStats(context, "noshow", null);
            IntentUtil.sendExternalBroadcast(context,
                    "noshow", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
            StatsReceiver.broadcastStats(context, "noshow_settings", null);
            IntentUtil.sendExternalBroadcast(context, "noshow_settings", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
            CalldoradoLog.warn("WicForegroundService", "Not starting unknown activity...");
        }
    }

    /**
     * Final gate before CallerIdActivity. It halts while waiting for an SMS (waitForSms of -1) or
     * while the SDK is uninitialized, and starts the activity only if the call state is idle at
     * this moment. Each outcome sends its own CALL_ENDED_ reason, such as ACTIVITYSTARTED or
     * ERROR_PHONESTATENOTIDLE.
     */
    public final void startAfterCallActivity(String from) {

        try {
            CalldoradoLog.info("WicForegroundService", "************clientConfig" +
                    ".getWaitForSms() = " + configs.getSmsConfig().waitForSms);

            if (configs != null && configs.getSmsConfig().waitForSms == -1) {
                CalldoradoLog.info("WicForegroundService", "halting aftercall for user to send sms");
                sendCallEndedBroadcast("WAITFORSMS");
                return;
            }
            if (configs != null && !configs.getSdkConfig().sdkInitialized) {
                CalldoradoLog.error("WicForegroundService", "Calldorado not initialized yet ...");
                sendCallEndedBroadcast("SDKNOTINITIALIZED");
                return;
            }

            CalldoradoLog.info("WicForegroundService", "generateIntentToActivity from = " + from);

            if (wicController != null) {
                if (wicController.overlayView != null) {
                    wicController.aftercallStarted = true;
                }
            }
            // A pending ad reload is consumed once: the flag is cleared before triggerAdLoad runs,
            // even though triggerAdLoad may itself skip loading.
            if (CalldoradoApplication.from(context).adReloadPending) {
                CalldoradoApplication.from(context).adReloadPending = false;
                triggerAdLoad(ForegroundEvents.ForegroundEventType.ON_CALL_END.getValue());
            }
            Intent intent = new Intent(context, CallerIdActivity.class);
            intent.putExtra("from", "generateIntentToActivity");

            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context.
            // CLEAR_TOP removes activities above an existing instance, and EXCLUDE_FROM_RECENTS
            // keeps the screen out of the recents list.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
                    Intent.FLAG_FROM_BACKGROUND);

            // The state is read afresh through the application. If a new call has started by now,
            // the screen is skipped and reported as skipped.
            if (CalldoradoApplication.from(context.getApplicationContext())
                    .getPhoneStateData().callState ==
                    TelephonyManager.CALL_STATE_IDLE) {

                try {
                    CalldoradoLog.info("WicForegroundService", "Starting calleridactivity " +
                            intent);
                    context.startActivity(intent);
                    // The success broadcast and investigation timestamp come after startActivity,
                    // so they are skipped if it throws.
                    sendCallEndedBroadcast("ACTIVITYSTARTED");
                    InvestigationLogger.saveTimestamp(context,
                            "INVESTIGATION_KEY_AFTERCALL_STARTED");

                } catch (ActivityNotFoundException ex) {
                    sendCallEndedBroadcast("ERROR_ACTIVITYNOTFOUND");
                    CalldoradoLog.info("WicForegroundService", "generateIntentToActivity: 1");
                    ex.printStackTrace();
                } catch (IllegalArgumentException ex) {
                    sendCallEndedBroadcast("ERROR_ACTIVITYILLEGALARGUMENTS");
                    CalldoradoLog.info("WicForegroundService", "generateIntentToActivity: 2");
                    ex.printStackTrace();
                } catch (Exception ex) {
                    sendCallEndedBroadcast("ERROR_ACTIVITYSTART");
                    CalldoradoLog.info("WicForegroundService", "generateIntentToActivity: 3");
                    ex.printStackTrace();
                }
            } else {
                sendCallEndedBroadcast("ERROR_PHONESTATENOTIDLE");
                StatsReceiver.reportAftercallSkipped(context);
                CalldoradoLog.info("WicForegroundService", "Skipping start of activity");
            }
        } catch (Exception ex) {
            // Covers intent building and the config reads above; the inner catches handle only the
            // startActivity call.
            sendCallEndedBroadcast("ERROR_ACTIVITYINTENT");
        }
    }

    /**
     * Ends the foreground run. serviceFinished is set first so showNotification and
     * startTimeoutTimer stop acting. Then the notification is detached and cancelled, the service
     * stops itself, and the search listener added in onStartCommand is removed. It can run more
     * than once per call, for example from call end and from a timeout.
     */
    public final void stopService() {
        CalldoradoLog.info("WicForegroundService", "finishService: ");
        synchronized (this) {
            serviceFinished = true;
            // Below API 26 the notification is also cancelled through the compat manager.
            if (Build.VERSION.SDK_INT < 26) {
                NotificationManagerCompat notifyManager =
                        NotificationManagerCompat.from(getApplicationContext());
                notifyManager.cancel(null, 11553353);
            }
            // DETACH leaves the notification on screen after the service leaves the foreground,
            // which is why it is cancelled explicitly below.
            stopForeground(STOP_FOREGROUND_DETACH);

            stopSelf();
            Search.listeners.remove(searchCallback);
            NotificationManager nm = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            try {
                nm.cancel(11553353);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Arms a stop 20,000 ms (20 seconds) later on the current thread's looper, unless the service
     * has already finished.
     */
    public final void startTimeoutTimer() {
        if (serviceFinished) { return; }
        new Handler().postDelayed(() -> stopService(), 20000);
        CalldoradoLog.info("WicForegroundService", "Service timeout set to 20000");
    }

    /**
     * Handles a new call. It stamps the start time that handleCallEnded measures from, and stops
     * early when all after-call settings are off. It then triggers ad loading, and either fetches
     * referral data or starts the number lookup. Finally it starts the phone-state receiver on a
     * separate thread. Exceptions are only printed.
     */
    public final void handleCallStarted() {
        try {
            CalldoradoLog.info("WicForegroundService",
                    "!Util.isCalldoradoAccepted(context) = " +
                            PermissionsUtil.isCalldoradoAccepted(context));
            CalldoradoLog.info("WicForegroundService",
                    "PermissionsUtil.isCalldoradoAccepted(context) = " +
                            PermissionsUtil.isCalldoradoAccepted(context));

            // The tag is upper-cased into the broadcast name. Example: a tag "abc" sends
            // CALL_STARTED_ABC.
            IntentUtil.sendExternalBroadcast(context,
                    "CALL_STARTED_" +
                            configs.getSdkConfig().callStartedTag.toUpperCase(),
                    IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
            phoneStateData.setCallStartTime(System.currentTimeMillis());
            boolean settingsBool = settings.isAllDisabled();
            boolean checkBool = configs.getSdkConfig().isActivationBypassed();
            // Precedence: all settings disabled, or (not activated and not bypassed). Both cases
            // send noshow_noactivation, but only the all-disabled case stops the service; an
            // unactivated SDK carries on.
            if (settingsBool || !configs.getSdkConfig().isActivated() && !checkBool) {
                CalldoradoLog.info("WicForegroundService", "sending noactivation stats");

                if (settingsBool) {
                    StatsReceiver.broadcastStats(context, "noshow_settings",
                            null);
                }
                StatsReceiver.broadcastStats(context, "noshow_noactivation", null);
                IntentUtil.sendExternalBroadcast(context,
                        "noshow_noactivation", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, "", null);
                if (settingsBool) {
                    StatsReceiver.reportSettingsDisabled(context);
                    stopService();
                    return;
                }
            }

            triggerAdLoad(ForegroundEvents.ForegroundEventType.ON_CALL_START.getValue());

            // Precedence: (client id exactly "0") or handshake incomplete. A null client id with a
            // completed handshake goes on to the number lookup.
            if (application.configs.getSdkConfig().getClid() != null &&
                    "0".compareTo(application
                            .configs.getSdkConfig().getClid()) == 0
                    || !application.configs.getSdkConfig().handshakeCompleted) {
                CalldoradoLog.info("WicForegroundService", " Clid = " +
                        application.configs.getSdkConfig().getClid() + ", handshake = " + application.configs.getSdkConfig().handshakeCompleted);
                // ReferralCallback runs the permission handler once the referral fetch completes.
                CampaignUtil.fetchReferral(context, new ReferralCallback(this));
            } else {
                PhoneStateData info = phoneStateData;
                CallNumberListener callNumberListener = listener;
                String number = info.incomingNumber;
                // A number that is already known is delivered at once and no listener is left
                // registered. Otherwise the listener waits on PhoneStateData. The lookup starts in
                // both cases.
                if (number != null && number.length() > 0) {
                    callNumberListener.onNumberReceived(info.incomingNumber);
                    info.numberListener = null;
                } else {
                    info.numberListener = callNumberListener;
                }
                info.startNumberLookup();
            }

            CalldoradoLog.info("WicForegroundService", "onCallStarted: " + phoneStateData.toString());
            // The receiver start runs off the calling thread, in PhoneStateStarterThread.
            Thread starter = new PhoneStateStarterThread(this);
            starter.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
