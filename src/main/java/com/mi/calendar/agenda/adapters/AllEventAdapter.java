/*
 * Shows one row per AllEvent, and each row holds a nested list of that group's events drawn by its
 * own EventAdapter. setEvents replaces the whole backing list and redraws every row.
 * onBindViewHolder then gives each group's event list and date to a new child adapter. The
 * EventListener passed in here goes to every child, so taps on any nested row come back to one
 * place.
 */
package com.mi.calendar.agenda.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.calendar.agenda.databinding.ItemAllEventBinding;
import com.mi.calendar.agenda.model.AllEvent;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class AllEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final EventListener listener;
    /**
     * Holds AllEvent groups only, because onBindViewHolder casts every element to AllEvent.
     */
    public final ArrayList events = new ArrayList();

    public AllEventAdapter(Context context, EventListener eventListener) {
        this.context = context;
        this.listener = eventListener;
    }

    public class EventHolder extends RecyclerView.ViewHolder {
        public final ItemAllEventBinding binding;

        public EventHolder(ItemAllEventBinding itemAllEventBinding) {
            super(itemAllEventBinding.getRoot());
            this.binding = itemAllEventBinding;
        }
    }

    public final void setEvents(ArrayList arrayList) {
        Log.e("TAG35", "setEventsList: " + arrayList);
        // The list is cleared first, so null or empty input leaves the adapter empty instead of
        // keeping the old groups.
        this.events.clear();
        if (arrayList != null && arrayList.size() > 0) {
            this.events.addAll(arrayList);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.events.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof EventHolder) {
            EventHolder eventHolder = (EventHolder) viewHolder;
            AllEvent allEvent = (AllEvent) this.events.get(i);
            Log.e("TAG56", "onBindViewHolder: " + allEvent.events.size());
            List list = allEvent.events;
            if (list != null && list.size() > 0) {
                // A new LinearLayoutManager and EventAdapter are built on every bind, so a
                // recycled row never keeps the child list of the group it showed before.
                eventHolder.binding.rvEvent.setLayoutManager(new LinearLayoutManager(this.context));
                Log.e("TAG56", "onBindViewHolder: " + allEvent.events);
                LocalDate date = allEvent.date;
                EventAdapter eventAdapter = new EventAdapter(this.context, this.listener);
                // The child adapter reads events and date directly from its fields. Date must be
                // set before it binds, since EventAdapter builds its header text from it.
                eventAdapter.events = allEvent.events;
                eventAdapter.date = date;
                eventHolder.binding.rvEvent.setAdapter(eventAdapter);
            } else {
                // A group with no events hides its inner list entirely.
                eventHolder.binding.rvEvent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new EventHolder(ItemAllEventBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
