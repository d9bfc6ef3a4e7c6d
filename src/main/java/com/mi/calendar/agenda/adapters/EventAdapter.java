/*
 * Lists the events of one day, with a date header on the first row only. The owner assigns events
 * and date directly before attaching the adapter. getItemCount tolerates a null list, but
 * onBindViewHolder reads date on every row. Each row shows the event name with an optional repeat
 * suffix, a colour bar, and either an all-day label or a 12-hour start time. A tap on a row goes
 * to the EventListener together with the day and the position.
 */
package com.mi.calendar.agenda.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarAppUtils;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.databinding.ListItemEventViewBinding;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.Utils;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ColorStateList colorStateList;
    public final int color;
    public final Context context;
    /**
     * EEE yields the short weekday name and MMM the short month name, both in the default locale.
     */
    public final DateTimeFormatter dayNameFormatter;
    /**
     * Set by the owner, not the constructor. Every bind reads it, so it must be non-null before
     * the first layout.
     */
    public LocalDate date;
    /**
     * Raw list whose elements are cast to Event both when binding and when handling a click.
     */
    public List events;
    public final DateTimeFormatter monthFormatter;

    public class EventViewHolder extends RecyclerView.ViewHolder {
        public final ListItemEventViewBinding binding;

        public EventViewHolder(ListItemEventViewBinding listItemEventViewBinding) {
            super(listItemEventViewBinding.getRoot());
            this.binding = listItemEventViewBinding;
            // A tap on the row hands its event, this list's date and the row position to the listener.
            listItemEventViewBinding.taskDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION while a row is being removed or laid
                    // out. The size check also covers a list that shrank after this row was bound.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && events != null && position < events.size()) {
                        listener.onEventClick((Event) events.get(position), date, position);
                    }
                }
            });
        }
    }

    public EventAdapter(Context context2, EventListener eventListener) {
        this.context = context2;
        this.listener = eventListener;
        // Both values come from the same CalendarAppUtils.a(context) call. The tint list colours
        // the event text background; the plain int colours the day name text and is the fallback
        // bar colour.
        this.colorStateList = ColorStateList.valueOf(CalendarAppUtils.a(context));
        this.color = CalendarAppUtils.a(context);
        this.dayNameFormatter = DateTimeFormatter.ofPattern("EEE");
        this.monthFormatter = DateTimeFormatter.ofPattern("MMM");
    }

    /**
     * Read by every view holder's click handler.
     */
    public final EventListener listener;

    @Override
    public final int getItemCount() {
        List<?> list = this.events;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder here is an EventViewHolder, since onCreateViewHolder creates no other type.
        EventViewHolder eventViewHolder = (EventViewHolder) viewHolder;
        // Only the first row shows the date header
        if (i == 0) {
            eventViewHolder.binding.loutDate.setVisibility(View.VISIBLE);
        } else {
            eventViewHolder.binding.loutDate.setVisibility(View.GONE);
        }
        eventViewHolder.binding.dayName.setTextColor(this.color);
        ViewCompat.setBackgroundTintList(eventViewHolder.binding.itemEventText, this.colorStateList);
        // The runOnUiThread call below casts the constructor's context to Activity, so this
        // adapter must be built with an Activity context.
        Event event = (Event) this.events.get(i);
        // The bar beside the row takes the event's own colour, or the accent colour when it has none.
        ((Activity) this.context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                eventViewHolder.binding.bgLineColor.setBackgroundColor(event.getColorCode() != 0 ? event.getColorCode() : color);
            }
        });
        String eventname = event.getEventname();
        // The suffix is added only when the repeat text is non-null, non-empty, and not equal
        // (ignoring case) to the localized none string. For example, name Gym with repeat Weekly
        // becomes "Gym (Repeat Weekly)".
        if (event.getRepeateEvent() != null && !event.getRepeateEvent().isEmpty() && !event.getRepeateEvent().equalsIgnoreCase(this.context.getString(R.string.txt_none))) {
            eventname = eventname + " (Repeat " + event.getRepeateEvent() + ")";
        }
        eventViewHolder.binding.itemEventText.setText(eventname);
        // The header text is weekday, comma, day of month, space, then month. With an English
        // default locale, a Tuesday the 5th in March gives "Tue, 5 Mar".
        StringBuilder sb = new StringBuilder();
        DayOfWeek dayOfWeek = this.date.getDayOfWeek();
        DateTimeFormatter dateTimeFormatter = this.dayNameFormatter;
        sb.append(dateTimeFormatter.format(dayOfWeek));
        sb.append(", ");
        sb.append(this.date.getDayOfMonth());
        sb.append(" ");
        eventViewHolder.binding.dayName.setText(sb.toString() + this.monthFormatter.format(this.date.getMonth()));
        // All-day events show the all_day text and make the end time INVISIBLE, so it still takes
        // up space. The early return skips the time formatting below.
        if (event.isAllDay()) {
            eventViewHolder.binding.txtStarTime.setText(this.context.getString(R.string.all_day));
            eventViewHolder.binding.txtStarTime.setVisibility(View.VISIBLE);
            eventViewHolder.binding.txtEndTime.setVisibility(View.INVISIBLE);
            return;
        }
        // Timed events set the end time to GONE, so it takes no space and only the start time
        // shows, even though its text is still filled in below.
        eventViewHolder.binding.txtStarTime.setVisibility(View.VISIBLE);
        eventViewHolder.binding.txtEndTime.setVisibility(View.GONE);
        // Utils.formatTime12h receives the start and end values exactly as stored on the event.
        eventViewHolder.binding.txtStarTime.setText(Utils.formatTime12h(event.getEventStartTime()));
        eventViewHolder.binding.txtEndTime.setText(Utils.formatTime12h(event.getEventEndTime()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new EventViewHolder(ListItemEventViewBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
