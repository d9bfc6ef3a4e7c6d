/*
 * Shows search results as a flat list of events, grouped visually by date. The constructor copies
 * the given events into the adapter's own list. Each row shows the name, an all-day label or a
 * 12-hour start time, and a weekday/month/day header shown only when its date differs from the
 * previous row's. Tapping a row notifies the EventSearchListener, when one is set, and then
 * removes that row.
 */
package com.mi.calendar.agenda.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarAppUtils;
import com.mi.calendar.agenda.Constant;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.Utils;

import java.util.ArrayList;
import java.util.Date;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public EventSearchListener listener;
    /**
     * The adapter's own copy of the results. Elements are cast to Event when bound, and rows are
     * removed from it on tap.
     */
    public final ArrayList events = new ArrayList();

    public class DataViewHolder extends RecyclerView.ViewHolder {
        public final TextView dayOfMonth;
        public final LinearLayout dateLayout;
        public final TextView endTime;
        public final TextView header;
        public final LinearLayout detailsLayout;
        public final TextView month;
        public final TextView startTime;
        public final TextView title;
        public final TextView weekday;

        public DataViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.txtName);
            this.startTime = (TextView) view.findViewById(R.id.txtStarTime);
            this.endTime = (TextView) view.findViewById(R.id.txtEndTime);
            this.detailsLayout = (LinearLayout) view.findViewById(R.id.loutParent);
            this.dateLayout = (LinearLayout) view.findViewById(R.id.loutDate);
            this.header = (TextView) view.findViewById(R.id.headerView);
            this.weekday = (TextView) view.findViewById(R.id.weekDay);
            this.month = (TextView) view.findViewById(R.id.month);
            this.dayOfMonth = (TextView) view.findViewById(R.id.day);
        }
    }

    public SearchAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.events.clear();
        // addAll copies the elements, so later changes to the caller's list do not reach this
        // adapter.
        this.events.addAll(arrayList);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DataViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_event_list, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DataViewHolder dataViewHolder = (DataViewHolder) viewHolder;
        Event event = (Event) this.events.get(i);
        // The header colour comes from CalendarAppUtils.a(context) and is read again on every
        // bind.
        dataViewHolder.header.setBackgroundColor(CalendarAppUtils.a(context));
        dataViewHolder.title.setText(event.getEventname());
        // Same visibility scheme as EventAdapter: INVISIBLE keeps the end-time space for all-day
        // rows, and GONE drops it for timed rows.
        if (event.isAllDay()) {
            dataViewHolder.startTime.setText(this.context.getResources().getString(R.string.all_day));
            dataViewHolder.startTime.setVisibility(View.VISIBLE);
            dataViewHolder.endTime.setVisibility(View.INVISIBLE);
        } else {
            dataViewHolder.startTime.setVisibility(View.VISIBLE);
            dataViewHolder.endTime.setVisibility(View.GONE);
            dataViewHolder.startTime.setText(Utils.formatTime12h(event.getEventStartTime()));
            dataViewHolder.endTime.setText(Utils.formatTime12h(event.getEventEndTime()));
        }
        dataViewHolder.detailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    // With no listener set, a tap does nothing and the row stays.
                    if (SearchAdapter.this.listener != null) {
                        SearchAdapter.this.listener.onEventSelected(dataViewHolder.getBindingAdapterPosition(), event);
                        // Removal and notification both read the absolute position before the
                        // adapter is told of the change, so both point at the tapped row.
                        SearchAdapter.this.events.remove(dataViewHolder.getAbsoluteAdapterPosition());
                        SearchAdapter.this.notifyItemRemoved(dataViewHolder.getAbsoluteAdapterPosition());
                    }
                } catch (Exception e) {
                    // Any exception is printed and the tap is dropped, for example remove(-1) when
                    // the holder has no position.
                    e.printStackTrace();
                }
            }
        });
        // The date header is hidden when the previous event falls on the same date
        if (i == 0) {
            dataViewHolder.dateLayout.setVisibility(View.VISIBLE);
            try {
                // The date string is parsed with Constant.eventDateFormat, then formatted with
                // Constant.headerDateFormat and split on spaces into weekday, month, and day. That
                // format must yield at least three parts, or the index access throws and the
                // exception is caught below.
                Date parse = Constant.eventDateFormat.parse(((Event) this.events.get(i)).getDate());
                if (parse != null) {
                    String[] strArrSplit = Constant.headerDateFormat.format(parse).split(" ");
                    dataViewHolder.weekday.setText(strArrSplit[0]);
                    dataViewHolder.month.setText(strArrSplit[1]);
                    dataViewHolder.dayOfMonth.setText(strArrSplit[2]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ((this.events.get(i - 1) instanceof Event ? ((Event) this.events.get(i - 1)).getDate().equalsIgnoreCase(((Event) this.events.get(i)).getDate()) : false)) {
            // The row above has the same date string, compared ignoring case. INVISIBLE hides the
            // header but keeps its space, so rows stay aligned.
            dataViewHolder.dateLayout.setVisibility(View.INVISIBLE);
        } else {
            // A new date shows the header and refills it, since a recycled holder may still hold
            // another date's text.
            dataViewHolder.dateLayout.setVisibility(View.VISIBLE);
            try {
                Date parse2 = Constant.eventDateFormat.parse(((Event) this.events.get(i)).getDate());
                if (parse2 != null) {
                    String[] strArrSplit2 = Constant.headerDateFormat.format(parse2).split(" ");
                    dataViewHolder.weekday.setText(strArrSplit2[0]);
                    dataViewHolder.month.setText(strArrSplit2[1]);
                    dataViewHolder.dayOfMonth.setText(strArrSplit2[2]);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.events.size();
    }
}
