package com.mi.calendar.agenda.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.adapters.EventSearchListener;
import com.mi.calendar.agenda.adapters.SearchAdapter;
import com.mi.calendar.agenda.databinding.ActivitySearchBinding;
import com.mi.calendar.agenda.language.LanguageUtils;
import com.mi.calendar.agenda.language.PreferencesUtils;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.PreferencesUtility;
import com.mi.calendar.agenda.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Search: lists the stored events whose name contains the typed text (FinderRunnable kind 0 on a
 * worker thread), scrolls to today's first event, and shows the no-data view when nothing matches.
 * Tapping a result opens it: a task in EditTasksActivity, any other event in EventDetailsActivity.
 */
public class FinderActivity extends AppCompatActivity implements EventSearchListener {
    public ActivitySearchBinding binding;
    /** The text typed so far; null or blank lists every event. */
    public String searchQuery = "";
    /** All stored events, in date order. */
    public ArrayList<Event> events = new ArrayList<>();
    /** The current result list, read on the UI thread. */
    public ArrayList items = new ArrayList();
    public SearchAdapter adapter;
    /** Position of today's first event in items, -1 until found for the current result list. */
    public int todayIndex = -1;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageUtils.Companion.changeLanguage(this, PreferencesUtils.getSelectedLanguage(this));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);

        adapter = new SearchAdapter(this, new ArrayList());
        adapter.listener = this;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        binding.llBack.setOnClickListener(new FinderClickListener(this, 0));
        binding.ivCross.setOnClickListener(new FinderClickListener(this, 1));
        binding.searchLay.setOnClickListener(new FinderClickListener(this, 2));
        binding.searchableText.setOnEditorActionListener(new ActivityEditorActionListener(this, 1));
        binding.searchableText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchQuery = s.toString();
                search();
            }
        });

        // Loads the events off the UI thread, then lists them all (empty query).
        executor.execute(() -> {
            List<Event> stored = PreferencesUtility.getEventList(this);
            if (stored == null || stored.isEmpty()) {
                stored = Utils.getAllEvents(this);
            }
            ArrayList<Event> sorted = new ArrayList<>(stored);
            Collections.sort(sorted, Comparator.comparing(new SelectorFunction(2)));
            runOnUiThread(() -> {
                events = sorted;
                search();
            });
        });
    }

    /** Runs the filter for the current query on the worker thread. */
    public void search() {
        FinderRunnable filter = new FinderRunnable(this, 0);
        executor.execute(filter);
    }

    /** Called from the worker thread with the matches; hands them to the UI thread. */
    public void showSearchResults(List list) {
        ArrayList results = new ArrayList(list);
        runOnUiThread(() -> {
            items.clear();
            items.addAll(results);
            todayIndex = -1;
            new FinderRunnable(this, results.isEmpty() ? 2 : 3).run();
        });
    }

    @Override
    public void onEventSelected(int position, Event event) {
        if (event.getType() == 11) {
            startActivity(new Intent(this, EditTasksActivity.class).putExtra("event_details", event));
        } else {
            startActivity(new Intent(this, EventDetailsActivity.class)
                    .putExtra("event_type", 1)
                    .putExtra("event_details", event)
                    .putExtra("event_time", Utils.parseEventDate(event.getDate())));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        executor.shutdownNow();
    }
}
