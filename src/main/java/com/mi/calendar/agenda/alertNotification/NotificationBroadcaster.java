/*
 * Handles an alarm broadcast by rescheduling the next occurrence of a repeating event and posting
 * a high-priority notification for it. onReceive finds the event whose id matches the noty_id
 * extra among Utils.getAllEvents. For everyday, everyweek, everymonth or everyyear repeats it
 * computes the next day, month and year and passes them to NotificationSender.scheduleEventAlarm,
 * then builds the title and date text. It draws today's month abbreviation and day number onto the
 * large icon and posts the notification under the static notificationId, which also goes into the
 * tap intent to EventDetailsActivity.
 */
package com.mi.calendar.agenda.alertNotification;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.app.NotificationCompat;

import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.activity.EventDetailsActivity;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.Utils;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

public class NotificationBroadcaster extends BroadcastReceiver {

    /**
     * Every notification from this receiver uses this one channel, and the builder below must use
     * the same id for the notification to appear on Android 8.0 and later.
     */
    public final String channelId = "channel_id";
    public static LocalDate currentDate;
    public Uri alertSoundUri;
    /**
     * Static, so it lasts across broadcasts in the same process; a broadcast without a usable
     * noty_id reuses the previous id, or -1 at first, for the notification and the tap intent.
     */
    public static int notificationId = -1;

    @Override
    public void onReceive(Context context, Intent intent) {
        String id = intent.getStringExtra("noty_id");
        String title = intent.getStringExtra("event_name");
        String startDate = intent.getStringExtra("event_time");
        String type = intent.getStringExtra("event_type");
        label: if (id != null && !id.trim().isEmpty()) {
            // A non-numeric id makes parseInt throw NumberFormatException out of onReceive.
            notificationId = Integer.parseInt(id);
            List<Event> eventArrayList = Utils.getAllEvents(context);

            Event event = null;
            // The scan keeps the first event whose id matches; if none matches, title and
            // startDate stay as read from the intent extras.
            for (Event event1 : eventArrayList) {
                if (event1.getEventId() == notificationId) {
                    event = event1;
                    break;
                }
            }
            if (event != null) {
                if (context.getString(R.string.everyday).equals(event.getRepeateEvent())) {
                    // maxDay is the length of the current month, used below to decide whether the
                    // next day starts a new month.
                    int maxDay = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);

                    Calendar calendar = Calendar.getInstance();
                    long reminderTime = System.currentTimeMillis();
                    long currentTime = System.currentTimeMillis();
                    while (currentTime>reminderTime){
                        reminderTime+=AlarmManager.INTERVAL_DAY;
                    }
                    calendar.setTimeInMillis(reminderTime);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int month = calendar.get(Calendar.MONTH);
                    int year = calendar.get(Calendar.YEAR);
                    // Moves to the day after the reminder date with rollover: on 30 June (maxDay
                    // 30) day becomes 1 and month 6, and on 31 December day becomes 1, month 0 and
                    // the year goes up by one, since Calendar months run from 0 to 11.
                    if (day != maxDay){
                        day+=1;
                    }
                    else {
                        day = 1;
                        if (month != 11){
                            month+=1;
                        }
                        else {
                            month = 0;
                            year+=1;
                        }
                    }
                    NotificationSender sender = NotificationSender.getInstance(context);
                    sender.scheduleEventAlarm(event,day, month, year);
                } else if (context.getString(R.string.everyweek).equals(event.getRepeateEvent())) {
                    Calendar calendarPrevious = Calendar.getInstance();
                    calendarPrevious.setTimeInMillis(event.getEventStartTime());
                    calendarPrevious.get(Calendar.DAY_OF_MONTH);
                    Calendar calendar = Calendar.getInstance();
                    // Weekly repeats are scheduled seven days from now; Calendar.add carries the
                    // overflow into month and year, so 28 December becomes 4 January of the next
                    // year.
                    calendar.add(Calendar.DAY_OF_MONTH, 7);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int month = calendar.get(Calendar.MONTH);
                    int year = calendar.get(Calendar.YEAR);
                    NotificationSender sender = NotificationSender.getInstance(context);
                    sender.scheduleEventAlarm(event,day, month, year);
                } else if (context.getString(R.string.everymonth).equals(event.getRepeateEvent())) {
                    Calendar calendarPrevious = Calendar.getInstance();
                    // The day is read before the add, so only month and year move forward; adding
                    // one month to December gives month 0 of the next year.
                    int day = calendarPrevious.get(Calendar.DAY_OF_MONTH);
                    calendarPrevious.add(Calendar.MONTH, 1);
                    int month = calendarPrevious.get(Calendar.MONTH);
                    int year = calendarPrevious.get(Calendar.YEAR);
                    NotificationSender sender = NotificationSender.getInstance(context);
                    sender.scheduleEventAlarm(event,day, month, year);
                } else if (context.getString(R.string.everyyear).equals(event.getRepeateEvent())) {
                    Calendar calendarPrevious = Calendar.getInstance();
                    // The next yearly occurrence keeps today's day and month and moves the year
                    // forward by one.
                    int day = calendarPrevious.get(Calendar.DAY_OF_MONTH);
                    int month = calendarPrevious.get(Calendar.MONTH);
                    calendarPrevious.add(Calendar.YEAR, 1);
                    int year = calendarPrevious.get(Calendar.YEAR);
                    NotificationSender sender = NotificationSender.getInstance(context);
                    sender.scheduleEventAlarm(event,day, month, year);
                }
                title = event.getEventname();
                // A zero start date leaves the content text empty.
                if (event.getEventStartDate() != 0) {
                   startDate = DateFormat.format("EEE, dd MMM, yyyy", new Date(event.getEventStartDate())).toString();
                    String todayDate = DateFormat.format("EEE, dd MMM, yyyy", new Date(System.currentTimeMillis())).toString();
                    // Both dates use the same pattern, so equal strings mean the event starts
                    // today, and the date is replaced by a relative label before the time is
                    // appended.
                    if (startDate.equalsIgnoreCase(todayDate)) {
                        startDate = "Today at";
                    }
                    if (event.getEventStartTime() != 0) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(event.getEventStartTime());
                        // The time is appended only when a start time is set, giving for example
                        // "Today at" followed by the formatted start time.
                        startDate = startDate + " " + Utils.formatTime12h(calendar.getTimeInMillis());
                    }
                } else {
                    startDate = "";
                }


            }
        }
        Log.e("Notification", "onReceive called showNotification");
        Intent resultIntent = new Intent(context, EventDetailsActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        currentDate = LocalDate.now();
        resultIntent.putExtra("event_type", 2);
        resultIntent.putExtra("event_time", currentDate);
        resultIntent.putExtra("noty_id", notificationId);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        alertSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Notification channels exist only from Android 8.0 (API 26).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();
                // The channel's display name is hidden in the original helper; the id stands in.
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableVibration(true);
                notificationChannel.enableLights(true);
                notificationChannel.setSound(alertSoundUri, audioAttributes);
                NotificationChannels.configureChannel(notificationChannel);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        // Request code 10 is fixed, so with FLAG_UPDATE_CURRENT every notification shares one
        // PendingIntent whose extras are replaced by those of the latest broadcast; FLAG_IMMUTABLE
        // is required by apps that target Android 12 and later.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context,
                10, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Creating the number bitmap for large icon

        AbstractDateTime now = new DateTime();
        String month = Utils.getMonthAbbreviation(now.getMonthOfYear());
        String date = Integer.toString(now.getDayOfMonth());

        Resources resources = context.getResources();
        // Bitmaps decoded from resources are immutable, so a mutable ARGB_8888 copy is made for
        // the Canvas to draw on.
        Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_default_icon_notification).copy(Bitmap.Config.ARGB_8888, true);


        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setColor(Color.rgb(255, 255, 255));
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, resources.getDisplayMetrics()));
        Rect rect = new Rect();

        paint.getTextBounds(month, 0, month.length(), rect);
        Log.i("TAG", "drawTextToBitmap: " + rect);
        // Centers the month horizontally above the middle: for a 512px-wide bitmap and text 200px
        // wide, x is 256 - 100 = 156, and the baseline is the center minus the text height plus
        // 20px.
        canvas.drawText(month, bitmap.getWidth() / 2 - rect.width() / 2, bitmap.getHeight() / 2 - rect.height() + 20, paint);

        paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, resources.getDisplayMetrics()));
        rect.setEmpty();

        paint.getTextBounds(date, 0, date.length(), rect);

        Log.i("TAG", "drawTextToBitmap: 1 " + rect);
        // The day number is drawn at 180dp below the center, shifted 25px left, with its baseline
        // the text height plus 60px below the middle.
        canvas.drawText(date, bitmap.getWidth() / 2 - rect.width() / 2 - 25, bitmap.getHeight() / 2 + rect.height() + 60, paint);


        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentTitle(title);

        builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        builder.setContentText(startDate);
        builder.setSmallIcon(R.drawable.ic_default_icon_home);
        builder.setLargeIcon(bitmap);

        // The pattern alternates off and on durations in milliseconds, starting with a 100ms wait.
        builder.setVibrate(new long[]{100, 200, 400, 600, 800, 1000});

        builder.setSound(alertSoundUri);
        builder.setOngoing(false);
        builder.setContentIntent(resultPendingIntent);
        builder.setAutoCancel(true);
        if (notificationManager != null) {
            // Posting with an id that is already shown replaces that notification instead of
            // adding another.
            notificationManager.notify(notificationId, builder.build());
        }
    }
}
