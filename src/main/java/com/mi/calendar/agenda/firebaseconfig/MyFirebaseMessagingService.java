/*
 * Turns an incoming Firebase message that has a notification payload into a system notification
 * that opens the month view activity. It copies the title and body and passes the data field
 * "picture" along as an extra. When that field holds a URL, it downloads the image for a big
 * picture style. On Android 8 and later it creates the channel named after the app before posting,
 * and every post uses notification id 0.
 */
package com.mi.calendar.agenda.firebaseconfig;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.activity.MonthWiseViewActivity;
import com.mi.calendar.agenda.alertNotification.NotificationChannels;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Counter shown as the notification number; it belongs to this service instance and starts
     * again at 0 in a new instance.
     */
    public int notificationCount = 0;

    @Override
    public final void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Map<String, String> data = remoteMessage.getData();

        // Data-only messages have no notification part and produce nothing.
        if (notification != null) {
            Bitmap decodedBitmap;
            String title = notification.getTitle();
            String description = notification.getBody();

            Bundle bundle = new Bundle();
            // This value is null when the message carries no picture.
            bundle.putString("picture", data.get("picture"));

            Intent receiverIntent = new Intent(MyFirebaseMessagingService.this, MonthWiseViewActivity.class);
            receiverIntent.putExtras(bundle);
            // From API 31 a PendingIntent must declare its mutability, so FLAG_MUTABLE is added.
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras with those of the latest message.
            int flag = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
            PendingIntent pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, receiverIntent, flag);
            // The same app-name string names the channel created below.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.app_name));
            builder.setContentTitle(title);
            builder.setContentText(description);
            builder.setAutoCancel(true);
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder.setContentIntent(pendingIntent);

            builder.setContentInfo("Hello");

            Bitmap s = BitmapFactory.decodeResource(getResources(), 2131689472);

            builder.setLargeIcon(s);
            builder.setColor(Color.parseColor("#ADADDA"));
            // The LED is red, on for 1000 ms and off for 300 ms.
            builder.setLights(Color.RED, 1000, 300);
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
            builder.setNumber(++notificationCount);
            // small icon
            builder.setSmallIcon(2131689472);

            try {
                String imageStr = data.get("picture");
                // A null or empty value skips the download, and the notification is posted without
                // a big picture.
                if (imageStr != null && !"".equals(imageStr)) {
                    URL url = new URL(imageStr);

                    // A malformed URL or a failed connection throws an IOException, which is
                    // caught below, so the notification still goes out in its plain style.
                    decodedBitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());

                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();

                    bigPictureStyle.bigPicture(decodedBitmap);
                    bigPictureStyle.setSummaryText(description);

                    builder.setStyle(bigPictureStyle);

                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = NotificationChannels.newDefaultChannel(getString(R.string.app_name), getString(R.string.app_name));
                notificationChannel.enableLights(true);
                NotificationChannels.setRedLight(notificationChannel);
                NotificationChannels.enableVibration(notificationChannel);
                NotificationChannels.enableBadge(notificationChannel);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                long[] pattern = {100, 200, 300, 400, 500};
                // The first value is the delay before vibrating, then times alternate in
                // milliseconds: wait 100, vibrate 200, wait 300, vibrate 400, wait 500.
                notificationChannel.setVibrationPattern(pattern);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // The fixed id 0 means each new message replaces the notification shown for the
            // previous one.
            notificationManager.notify(0, builder.build());
        }
    }

}
