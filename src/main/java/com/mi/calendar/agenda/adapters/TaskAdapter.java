/*
 * Shows a mixed list in a RecyclerView, where String items become section headers and Event items
 * become task cards. getItemViewType returns 1 for headers and 2 for events. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it. Checkbox and card taps go to the
 * taskListener field, which the caller sets after construction. The list passed to the constructor
 * is kept as is, not copied, so the caller must notify the adapter after changing it.
 */
package com.mi.calendar.agenda.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarAppUtils;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Holds String headers and Event tasks in display order. Any non-Event item is treated as a
     * header and cast to String at bind time.
     */
    public List items = new ArrayList<>();
    /**
     * The card tap skips the call when this is null, but the checkbox tap calls it directly, so it
     * has to be set before rows can be tapped.
     */
    public TaskListener taskListener;

    public TaskAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        if (this.items.get(i) instanceof Event) {
            return 2;
        }
        return 1;
    }

    /**
     * Caches the task card's child views once per inflated card, so binding does not search the
     * view tree again.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final ImageView checkBox;
        public final TextView dateView;
        public final ImageView pinIcon;
        public final LinearLayout statusLayout;
        public final TextView titleView;
        public final ImageView typeIcon;

        public DataViewHolder(View view) {
            super(view);
            this.checkBox = view.findViewById(2131362747);
            this.titleView = view.findViewById(2131363488);
            this.typeIcon = view.findViewById(2131362744);
            this.dateView = view.findViewById(2131363489);
            this.cardView = view.findViewById(2131362849);
            this.pinIcon = view.findViewById(2131362745);
            this.statusLayout = view.findViewById(2131362857);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public HeaderViewHolder(View view) {
            super(view);
            this.title = view.findViewById(2131363492);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        ImageView imageView;
        // Type 1 is handled in the else branch at the end. getItemViewType produces no type other
        // than 1 and 2.
        if (getItemViewType(i) != 1) {
            if (getItemViewType(i) == 2) {
                DataViewHolder dataViewHolder = (DataViewHolder) viewHolder;
                Calendar instance = Calendar.getInstance();
                Event event = (Event) this.items.get(i);
                instance.setTimeInMillis(event.getEventStartTime());
                dataViewHolder.titleView.setText(event.getEventname());
                // The pin shows only on pinned tasks that are not yet complete, tinted with the
                // theme color. Every other case hides it, which matters because a recycled holder
                // keeps the state of its last item.
                if (event.getPin() && !event.getComplete()) {
                    dataViewHolder.pinIcon.setVisibility(View.VISIBLE);
                    dataViewHolder.pinIcon.setColorFilter(CalendarAppUtils.a(this.context), PorterDuff.Mode.SRC_IN);
                }else {
                    dataViewHolder.pinIcon.setVisibility(View.GONE);
                }
                // A completed task hides the status row and shows the checked drawable in the
                // theme color. An open task shows the status row and the unchecked drawable tinted
                // with a fixed color resource.
                if (event.getComplete()) {
                    dataViewHolder.statusLayout.setVisibility(View.GONE);
                    dataViewHolder.checkBox.setColorFilter(CalendarAppUtils.a(this.context), PorterDuff.Mode.SRC_IN);
                    imageView = dataViewHolder.checkBox;
                    imageView.setImageDrawable(this.context.getResources().getDrawable(2131231470));
                } else {
                    dataViewHolder.statusLayout.setVisibility(View.VISIBLE);
                    dataViewHolder.checkBox.setImageDrawable(this.context.getResources().getDrawable(2131231456));
                    dataViewHolder.checkBox.setColorFilter(this.context.getResources().getColor(2131100911), PorterDuff.Mode.SRC_IN);

                }

                // The date line joins day, short month name and four-digit year with the 12-hour
                // time from Utils, both taken from the event start time.
                String formatTime12h = Utils.formatTime12h(instance.getTimeInMillis());
                String charSequence = DateFormat.format("dd MMM yyyy", new Date(instance.getTimeInMillis())).toString();
                dataViewHolder.dateView.setText(charSequence + " " + formatTime12h);


                // Task type 2 tints the date text and the type icon with its own color resource.
                // Every other type uses the same color as an open checkbox.
                if (event.getTaskType() == 2) {
                    dataViewHolder.dateView.setTextColor(this.context.getResources().getColor(2131100112));
                    dataViewHolder.typeIcon.setColorFilter(this.context.getResources().getColor(2131100112), PorterDuff.Mode.SRC_IN);
                } else {
                    dataViewHolder.dateView.setTextColor(this.context.getResources().getColor(2131100911));
                    dataViewHolder.typeIcon.setColorFilter(this.context.getResources().getColor(2131100911), PorterDuff.Mode.SRC_IN);
                }
                final Event finalEvent = event;
                // The listener receives the inverted completion state. The adapter itself never
                // changes the event, so the caller must update it and rebind the row.
                dataViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean isChecked = !finalEvent.getComplete();
                        // i is the position at bind time. If items move without this row being
                        // rebound, the reported position refers to the old layout.
                        taskListener.onCompleteChanged(i, finalEvent, isChecked);
                    }
                });
                final Event finalEvent3 = event;
                dataViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Event finalEvent4 = finalEvent3;
                        TaskListener taskListener2 = taskListener;
                        if (taskListener2 != null) {
                            taskListener2.onTaskClicked(i, finalEvent4);
                        }
                    }
                });
            }
        } else {
            // The header color is read from the theme on every bind, so a theme change appears
            // once the list is rebound.
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            String str2 = (String) this.items.get(i);
            headerViewHolder.title.setText(str2);
            headerViewHolder.title.setTextColor(CalendarAppUtils.a(this.context));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater.from(viewGroup.getContext());
        // An unknown view type yields null. getItemViewType only returns 1 or 2, so that branch is
        // not reached.
        if (i != 1) {
            if (i != 2) {
                viewHolder = null;
            } else {
                viewHolder = new DataViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558704, viewGroup, false));
            }
        } else {
            viewHolder = new HeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558698, viewGroup, false));
        }
        return viewHolder;
    }

}
