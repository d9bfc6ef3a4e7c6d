/*
 * Builds notification channels, channel groups and builders with fixed ids, names and importance
 * levels, plus helpers that each change one property of a channel. A caller creates a channel with
 * a factory method, applies the setters it needs, then registers it with
 * NotificationManager.createNotificationChannel, as NotificationTasksBroadcast does with the
 * private channel. The setters only change the local object, so they must run before registration;
 * the system keeps a registered channel's sound, lights and vibration even if later calls change
 * them.
 */
package com.mi.calendar.agenda.alertNotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;

public abstract class NotificationChannels {
    /** Channel of the task notifications (NotificationTasksBroadcast). */
    public static final String PRIVATE_CHANNEL_ID = "private_channel";

    public static NotificationChannel newPrivateChannel() {
        // IMPORTANCE_HIGH lets the notification make a sound and appear as a heads-up banner.
        return new NotificationChannel(PRIVATE_CHANNEL_ID, "notification", NotificationManager.IMPORTANCE_HIGH);
    }

    /** Event reminders show on the lock screen and as a launcher badge. */
    public static void configureChannel(NotificationChannel notificationChannel) {
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationChannel.setShowBadge(true);
    }

    public static NotificationChannel newFcmChannel(String CHANNEL_ID) {
        String CHANNEL_NAME = "FCM";
        return new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setFcmDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Firebase Cloud Messaging");
    }

    public static void enableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(true);
    }

    public static void queryShowBadge(NotificationChannel notificationChannel) {
        notificationChannel.canShowBadge();
    }

    /**
     * Alpha runs from 0 to 1 and is scaled to 0..255, so 0.5 gives 0x80000000, half-transparent
     * black; this float overload needs API 26.
     */
    public static int blackWithAlpha(float alpha) {
        return Color.argb(alpha, 0.0F, 0.0F, 0.0F);
    }

    public static void setRedLight(NotificationChannel notificationChannel) {
        notificationChannel.setLightColor(Color.RED);
    }

    public static void enableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }

    public static void clearSound(NotificationChannel notificationChannel) {
        // A null sound makes the channel silent for every notification posted to it.
        notificationChannel.setSound(null, null);
    }

    public static void disableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(false);
    }

    public static NotificationChannelGroup newChannelGroup(String id, String name) {
        return new NotificationChannelGroup(id, name);
    }

    public static void setYellowLight(NotificationChannel notificationChannel) {
        notificationChannel.setLightColor(Color.YELLOW);
    }

    public static Notification.Builder newNotificationBuilder(Context appContext, String NOTIFICATION_CHANNEL_ID) {
        return new Notification.Builder(appContext, NOTIFICATION_CHANNEL_ID);
    }

    public static NotificationChannel newRestoredChannel() {
        String NOTIFICATION_CHANNEL_ID = "restored_OS_notifications";
        // IMPORTANCE_LOW shows the notification without sound.
        return new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Restored", NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel newDefaultChannel(String NOTIFICATION_CHANNEL_ID, String s) {
        return new NotificationChannel(NOTIFICATION_CHANNEL_ID, s, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel newChannel(String NOTIFICATION_CHANNEL_ID, String name, int importance) {
        return new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
    }

    public static void setPrivateDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("this private channel");
    }

    public static NotificationChannel newFallbackChannel() {
        String NOTIFICATION_CHANNEL_ID = "fcm_fallback_notification_channel";
        String NOTIFICATION_CHANNEL_NAME = "Miscellaneous";
        return new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setSound(NotificationChannel notificationChannel, Uri soundUri) {
        // Passes no AudioAttributes, unlike NotificationTasksBroadcast, which sets notification
        // usage along with the sound.
        notificationChannel.setSound(soundUri, null);
    }
}
