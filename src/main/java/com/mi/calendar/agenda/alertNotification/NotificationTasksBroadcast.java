/*
 * Handles the alarm broadcast NotificationSender sets for type 11 events and posts a "Task"
 * notification for it. The id extra picks the stored event whose current name becomes the text,
 * falling back to the name extra, and the private channel is registered before posting. The large
 * icon is a copy of the calendar icon with today's month abbreviation and day number drawn on it,
 * and tapping the notification opens AllTaskActivity with the event id.
 */
package com.mi.calendar.agenda.alertNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.activity.AllTaskActivity;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.Utils;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class NotificationTasksBroadcast extends BroadcastReceiver {
    public Uri soundUri;

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.e("NotificationBroadcaster", "onReceive: NotificationTasksBroadcast ");
        intent.getAction();
        String todo = intent.getStringExtra("noty_id");
        String eventName = intent.getStringExtra("event_name");
        ArrayList<Event> eventArrayList = new ArrayList<>(Utils.getAllEvents(context));

        // noty_id is sent as a numeric string; a missing or non-numeric value makes parseInt
        // throw, and no notification is posted.
        int session_todo = Integer.parseInt(todo);
        // Storage wins over the name extra, so an event renamed after scheduling shows its current
        // name; if no stored id matches, the extra stays.
        for (Event event : eventArrayList) {
            if (event.getEventId() == session_todo) {
                eventName = event.getEventname();
                break;
            }
        }
        Intent openIntent;
        openIntent = new Intent(context, AllTaskActivity.class);
        // SINGLE_TOP delivers the intent to an AllTaskActivity already on top instead of starting
        // another copy.
        openIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        openIntent.putExtra("noty_id", session_todo);
        // The id must match the channel registered below, or Android 8 and later will not show the
        // notification.
        NotificationCompat.Builder notificationCompatBuilder = new NotificationCompat.Builder(context, NotificationChannels.PRIVATE_CHANNEL_ID);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Registering an existing channel id again keeps its sound and lights and only updates
        // name and description, so the settings below take effect only on first creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            NotificationChannel notificationChannel = NotificationChannels.newPrivateChannel();
            NotificationChannels.setPrivateDescription(notificationChannel);
            notificationChannel.enableLights(true);
            notificationChannel.setSound(soundUri, attributes);
            NotificationChannels.setYellowLight(notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The icon shows the day the alarm fires, not the event's date.
        DateTime today = new DateTime();
        String mMonthTxt = Utils.getMonthAbbreviation(today.getMonthOfYear());
        String mDayText = Integer.toString(today.getDayOfMonth());

        // decodeResource gives an immutable bitmap; Canvas needs the mutable ARGB_8888 copy to
        // draw on.
        Bitmap bmInput = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_calendar_icon).copy(Bitmap.Config.ARGB_8888, true); // Your input bitmap image.
        Canvas canvas = new Canvas(bmInput);
        Paint tPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tPaint.setAntiAlias(true);
        tPaint.setColor(Color.rgb(255, 255, 255));
        Typeface myTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        tPaint.setTypeface(myTypeface);
        // 100 dp in pixels, e.g. 300 px at density 3; the 20, 25 and 60 drawing offsets are raw
        // pixels and do not scale.
        int incomeTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, context.getResources().getDisplayMetrics());
        tPaint.setTextSize(incomeTextSize);
        Rect bounds = new Rect();
        tPaint.getTextBounds(mMonthTxt, 0, mMonthTxt.length(), bounds);
        Log.i("TAG", "drawTextToBitmap: " + bounds);
        // x centres the text by subtracting half its width from half the bitmap width; y is the
        // baseline, set above the middle for the month.
        canvas.drawText(mMonthTxt, bmInput.getWidth() / 2 - bounds.width() / 2, bmInput.getHeight() / 2 - bounds.height() + 20, tPaint);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, context.getResources().getDisplayMetrics());
        tPaint.setTextSize(height);
        bounds.setEmpty();
        tPaint.getTextBounds(mDayText, 0, mDayText.length(), bounds);
        canvas.drawText(mDayText, (bmInput.getWidth() / 2 - bounds.width() / 2) - 25, bmInput.getHeight() / 2 + bounds.height() + 60, tPaint);
        PendingIntent pendingIntent;
        // Every task notification uses request code 10, so they share one PendingIntent and
        // FLAG_UPDATE_CURRENT gives it the extras of the latest one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            pendingIntent = PendingIntent.getActivity(context, 10, openIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        else
            pendingIntent = PendingIntent.getActivity(context, 10, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // On Android 8 and later the channel's importance, sound and vibration apply; the
        // priority, defaults, vibrate and sound set here take effect on earlier versions.
        NotificationCompat.Builder soundAlarm = notificationCompatBuilder
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle("Task")
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentText(eventName)
                .setSmallIcon(R.drawable.ic_calendar_small_icon)
                .setLargeIcon(bmInput)
                .setColor(ContextCompat.getColor(context, R.color.notification_text_color))
                .setVibrate(new long[]{100, 200, 400,
                        600, 800, 1000})
                .setSound(soundUri)
                .setOngoing(false)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        // Using the event id as the notification id makes a later alert for the same event replace
        // the one shown.
        if (notificationManager != null)
            notificationManager.notify(session_todo, soundAlarm.build());
    }
}
