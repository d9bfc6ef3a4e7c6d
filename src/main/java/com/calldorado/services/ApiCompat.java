/*
 * Static, stateless one-line wrappers around platform calls that need newer Android API levels:
 * notification channels, in-memory dex loading, cell signal getters, receiver export flags,
 * WebView settings and socket options. The version check belongs to the caller, because calling
 * one of these on an older device fails with a missing class or method.
 */
package com.calldorado.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.system.ErrnoException;
import android.system.Os;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.webkit.WebSettings;

import com.calldorado.receivers.chain.PhoneStateReceiver;

import dalvik.system.InMemoryDexClassLoader;

import java.io.FileDescriptor;
import java.nio.ByteBuffer;

/**
 * Wrapper for API-specific calls.
 */
public abstract class ApiCompat {

    /**
     * Defines classes from the dex bytes in the buffer without writing a file, delegating to
     * parent first; needs API 26.
     */
    public static InMemoryDexClassLoader createInMemoryDexLoader(ByteBuffer byteBuffer, ClassLoader parent) {
        return new InMemoryDexClassLoader(byteBuffer, parent);
    }

    public static void doNothing() {
    }

    /**
     * Channels built here take effect only once passed to
     * NotificationManager.createNotificationChannel.
     */
    public static NotificationChannel createDebugChannel() {
        return new NotificationChannel("Stat_debug", "Stat", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setCallInfoChannelDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Get call information results in the end of every call");
    }

    public static void readRsrq(CellSignalStrengthLte cellSignalStrengthLte) {
        cellSignalStrengthLte.getRsrq();
    }

    public static NotificationChannel createReminderChannel() {
        return new NotificationChannel("reminder_channel_id", "Reminders", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Returns null when no channel with this id has been created.
     */
    public static NotificationChannel getOfflineChannel(NotificationManager mNotificationManager) {
        return mNotificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static void readRssnr(CellSignalStrengthLte cellSignalStrengthLte) {
        cellSignalStrengthLte.getRssnr();
    }

    public static void setReminderDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Create reminders easily.");
    }

    public static void registerPhoneStateReceiver(JobService phoneStateService, PhoneStateReceiver phoneStateReceiver, IntentFilter intentFilter) {
        // The receiver is tied to the JobService's context; RECEIVER_NOT_EXPORTED needs API 33 and
        // limits delivery to broadcasts from this app or the system.
        phoneStateService.registerReceiver(phoneStateReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerReceiverExported(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Also passes RECEIVER_NOT_EXPORTED, so other apps cannot deliver broadcasts to this
        // receiver.
        context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static NotificationChannel createCallerIdChannel() {
        return new NotificationChannel("14423", "Caller ID Channel", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void readTimingAdvance(CellSignalStrengthGsm cellSignalStrengthGsm) {
        cellSignalStrengthGsm.getTimingAdvance();
    }

    public static void readCqi(CellSignalStrengthLte cellSignalStrengthLte) {
        cellSignalStrengthLte.getCqi();
    }

    public static void disableSafeBrowsing(WebSettings webSettings) {
        // Applies to every WebView using these settings; needs API 26.
        webSettings.setSafeBrowsingEnabled(false);
    }

    public static void clearChannelDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("");
    }

    public static void setSocketOptionInt(FileDescriptor fd, int level, int key) throws ErrnoException {
        // The option value is always 0x10; callers choose only the level and the option, and a
        // failing call surfaces as ErrnoException.
        Os.setsockoptInt(fd, level, key, 0x10);
    }

    public static void readRsrp(CellSignalStrengthLte cellSignalStrengthLte) {
        cellSignalStrengthLte.getRsrp();
    }

}
