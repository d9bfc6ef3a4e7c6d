/*
 * Lets the user choose up to three countries and never fewer than one. The saved name list in
 * PreferencesUtility drives everything. loadHolidays splits the country map into selectedHolidays,
 * shown in the horizontal top list, and allHolidays, the rest. applySearchFilter then derives
 * filteredHolidays, which the vertical list shows, from allHolidays and the search box. The two
 * listener callbacks move one entry between the lists, save the new name list, recompute the ISUSA
 * flag and refresh both adapters, then mark MonthWiseViewActivity as changed, clear the saved
 * event list and reload country data. onCreate sets up the views and adapters, then posts an
 * ActivityUpdateRunnable.
 */
package com.mi.calendar.agenda.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.calendar.agenda.ApplicationClass;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.ad.NativeLoadUtils;
import com.mi.calendar.agenda.adapters.HolidayListAdapter;
import com.mi.calendar.agenda.adapters.HolidayListSelectAdapter;
import com.mi.calendar.agenda.adapters.HolidayListener;
import com.mi.calendar.agenda.adapters.HolidaySelectListener;
import com.mi.calendar.agenda.databinding.ActivitySelectCountryBinding;
import com.mi.calendar.agenda.language.LanguageUtils;
import com.mi.calendar.agenda.language.PreferencesUtils;
import com.mi.calendar.agenda.model.NationalHoliday;
import com.mi.calendar.agenda.utils.AppUtils;
import com.mi.calendar.agenda.utils.PreferencesUtility;
import com.mi.calendar.agenda.utils.RefferelUtils;
import com.mi.calendar.agenda.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the listener for both adapters: onHolidayClick moves an entry into the selection and
 * onHolidayChecked moves it back out.
 */
public class ChooseCountryActivity extends AppCompatActivity implements HolidayListener, HolidaySelectListener {

    /**
     * Countries not currently selected; filteredHolidays is always rebuilt from this list, never
     * edited directly.
     */
    public final ArrayList<NationalHoliday> allHolidays = new ArrayList<>();
    /**
     * Handed to holidayAdapter in onCreate and cleared and refilled in place by applySearchFilter,
     * so the field stays final and the adapter is notified after each rebuild.
     */
    public final ArrayList<NationalHoliday> filteredHolidays = new ArrayList<>();
    /**
     * Handed to selectedAdapter and kept sorted by name, ignoring case, after each change.
     */
    public final ArrayList<NationalHoliday> selectedHolidays = new ArrayList<>();
    public HolidayListAdapter holidayAdapter;
    public HolidayListSelectAdapter selectedAdapter;
    public ActivitySelectCountryBinding binding;

    @Override
    public final void onHolidayChecked(NationalHoliday holiday) {
        Log.e("ChooseCountryActivity", "onUnCheckHoliday: " + holiday.holidayDate);
        List<String> selectedCountryList = PreferencesUtility.getSelectedCountryList(this);
        // Refuses to drop the last saved country; with a saved list of [India], unchecking India
        // only shows the toast and changes nothing.
        if (selectedCountryList.size() == 1){
            Toast.makeText(this, getString(R.string.at_least_one_country), Toast.LENGTH_SHORT).show();
            return;
        }
        // The preference list stores country names, the same keys loadHolidays uses to look
        // entries up in Utils.getCountryMap.
        selectedCountryList.remove(holiday.name);
        PreferencesUtility.saveCountryList(ChooseCountryActivity.this, selectedCountryList);
        allHolidays.add(holiday);
        selectedHolidays.remove(holiday);
        // ISUSA is recomputed from what remains selected; onCreate reads it to decide whether to
        // hide the navigation bar.
        if (hasUsaHoliday(selectedHolidays)) {
            RefferelUtils.Companion.SavebooleanDataUsa(this, "ISUSA", true);
        }else{
            RefferelUtils.Companion.SavebooleanDataUsa(this, "ISUSA", false);
        }
        // Normally the entry just moves back and the lists are refreshed. If the on-screen
        // selection ends up empty, setupDefaultCountries writes defaults to preferences and
        // loadHolidays rebuilds both lists from them.
        if (selectedHolidays.size() >  0) {
            applySearchFilter();
            if (selectedHolidays.size() != 0) {
                Collections.sort(selectedHolidays, (o1, o2) -> o1.name.compareToIgnoreCase(o2.name));
            }
            if (selectedAdapter != null) {
                selectedAdapter.notifyDataSetChanged();
            }
            if (holidayAdapter != null) {
                holidayAdapter.notifyDataSetChanged();
            }
        }else {
            int count = PreferencesUtility.setupDefaultCountries(ChooseCountryActivity.this);
            loadHolidays();
            String string = String.valueOf(count);
            // The toast reports how many default countries setupDefaultCountries returned, placed
            // between the two string resources.
            Toast.makeText(this, getResources().getString(R.string.you_have_chosen_a_minimum_of) + string + getResources().getString(R.string.holidays_automatically_added_to_the_country_list), Toast.LENGTH_SHORT).show();
        }

        // Tells MonthWiseViewActivity the country set changed, clears the saved event list and
        // reloads the country data (which saves the new list from another thread).
        MonthWiseViewActivity.isCountryChanged = true;
        Log.e("APPP", "get api data : 1");

        PreferencesUtility.saveEventList(this, null);

        Utils.loadCountryData(this, null, true);
    }
    /**
     * True if any entry has country code "US"; false for an empty list. Every country code must be
     * non-null or equals throws.
     */
    public static boolean hasUsaHoliday(ArrayList<NationalHoliday> mainArr) {
        return mainArr.stream()
                .map(obj -> obj.holidayDate)  // The country code, which putNationalHoliday keeps in holidayDate
                .filter(code -> code.equals("US"))  // Check if countryCode is "US"
                .findFirst()
                .isPresent();  // Returns true if found, otherwise false
    }
    @Override
    public final void onHolidayClick(NationalHoliday holiday) {
        List<String> selectedCountryList = PreferencesUtility.getSelectedCountryList(this);
        // Caps the selection at three: with three names already saved, a fourth click only shows
        // the toast.
        if (selectedCountryList.size() >= 3){
            Toast.makeText(this, getString(R.string.maximum_3_countries_can_be_selected), Toast.LENGTH_SHORT).show();
            return;
        }
        selectedCountryList.add(holiday.name);
        PreferencesUtility.saveCountryList(ChooseCountryActivity.this, selectedCountryList);
        // Moves the same object from the unselected list into the selection; remove relies on
        // NationalHoliday equality.
        allHolidays.remove(holiday);
        selectedHolidays.add(holiday);
        if (hasUsaHoliday(selectedHolidays)) {
            RefferelUtils.Companion.SavebooleanDataUsa(this, "ISUSA", true);
        }else{
            RefferelUtils.Companion.SavebooleanDataUsa(this, "ISUSA", false);
        }

        // Re-running the filter with the current search text drops the clicked country from the
        // visible list without clearing the query.
        applySearchFilter();
        if (selectedHolidays.size() != 0) {
            Collections.sort(selectedHolidays, (o1, o2) -> o1.name.compareToIgnoreCase(o2.name));
        }
        if (selectedAdapter != null) {
            selectedAdapter.notifyDataSetChanged();
        }
        if (holidayAdapter != null) {
            holidayAdapter.notifyDataSetChanged();
        }

        // The same invalidation and reload as at the end of onHolidayChecked.
        MonthWiseViewActivity.isCountryChanged = true;
        Log.e("APPP", "get api data : 2");

        PreferencesUtility.saveEventList(this, null);

        Utils.loadCountryData(this, null, true);
    }

    @Override
    public final void onBackPressed() {
        AppUtils.hideKeyboard(ChooseCountryActivity.this, binding.etSearch);
        startActivity(new Intent(ChooseCountryActivity.this, MonthWiseViewActivity.class));
        finish();
        // Passing zero for both animations makes the switch back to MonthWiseViewActivity happen
        // without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language and night mode are applied before setContentView so the inflated layout uses
        // the chosen locale and theme.
        LanguageUtils.Companion.changeLanguage(this, PreferencesUtils.getSelectedLanguage(this));
        // Portrait is forced on every API level except 26 (O), where the orientation is left as
        // declared.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (ApplicationClass.getInstance().isNightMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        Utils.registerHomeWatcher(ChooseCountryActivity.this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_country);
        NativeLoadUtils.getInstance().loadNativeAd(ChooseCountryActivity.this, getString(R.string.admob_native), binding.flAdplaceholder, findViewById(R.id.fb_native_shimmers), getString(R.string.fb_native), binding.rlLoadAds);
        setSupportActionBar(binding.toolbar);

        // The navigation bar is hidden when ISUSA is set or when the "navigation" preference is
        // "0"; an unset preference defaults to "0", so it is hidden unless that value is changed.
        if (RefferelUtils.Companion.GetbooleanDataUsa(this, "ISUSA") || AppUtils.getStringPreference(ChooseCountryActivity.this, "navigation", "0").equals("0")) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Android 11 and above
                    if (getWindow().getDecorView().getWindowInsetsController() != null) {
                        getWindow().getDecorView().getWindowInsetsController().hide(WindowInsets.Type.navigationBars());
                    }
                } else {
                    // Older versions: keep only the light status bar flag and hide the nav bar (sticky immersive)
                    getWindow().getDecorView().setSystemUiVisibility((getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            } catch (Exception e) {
                // Failures while hiding the bar are only printed, so the rest of onCreate still
                // runs.
                e.printStackTrace();
            }
        }

        // The main list is bound to filteredHolidays, not allHolidays, so a search changes only
        // what is shown.
        holidayAdapter = new HolidayListAdapter(this, filteredHolidays);
        holidayAdapter.listener = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(holidayAdapter);
        selectedAdapter = new HolidayListSelectAdapter(this, selectedHolidays);
        selectedAdapter.listener = this;
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.topRecyclerView.setLayoutManager(mLayoutManager);
        binding.topRecyclerView.setAdapter(selectedAdapter);
        binding.llBack.setOnClickListener(new ChooseCountryClickListener(this, 0));
        binding.llBack1.setOnClickListener(new ChooseCountryClickListener(this, 1));
        binding.llClose.setOnClickListener(new ChooseCountryClickListener(this, 2));
        // Focuses the search field, forces the keyboard open and clears the text. Clearing fires
        // the watcher below, which resets the list to every unselected country before the search
        // layout appears.
        binding.llSearch.setOnClickListener(v -> {
            View view = binding.etSearch;
            if (view != null) {
                view.requestFocus();
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            binding.etSearch.setText("");
            binding.searchLayout.setVisibility(View.VISIBLE);
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change re-filters allHolidays and refreshes the main list; the
                // selection is untouched.
                applySearchFilter();
                if (holidayAdapter != null) {
                    holidayAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.etSearch.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter or the Done action only closes the keyboard and consumes the event. Any
                // other action returns false and gets default handling.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    AppUtils.hideKeyboard(ChooseCountryActivity.this, binding.etSearch);
                    return true;
                }
                return false;
            }
        });
        // The progress indicator is shown before the posted runnable, which runs on the UI thread
        // after onCreate returns.
        binding.progress.setVisibility(View.VISIBLE);
        binding.getRoot().post(new ActivityUpdateRunnable(this, 0));
    }

    /**
     * Names saved in preferences but missing from the country map are skipped. Found entries are
     * appended to selectedHolidays and removed from the map, so what remains in the map becomes
     * allHolidays. For example, saved [India, Japan] puts both on top and leaves every other
     * country below.
     */
    public final void loadHolidays() {
        HashMap<String, NationalHoliday> holidayMap = Utils.getCountryMap();
        List<String> selectedCountries = PreferencesUtility.getSelectedCountryList(this);
        if (selectedCountries.size() > 0) {
            for (String name : selectedCountries) {
                NationalHoliday nationalHoliday = holidayMap.get(name);
                Log.i("TAG", "getList: nationalHoliday :- " + nationalHoliday + " name :- " + selectedCountries.size());
                if (nationalHoliday != null) {
                    selectedHolidays.add(nationalHoliday);
                    holidayMap.remove(name);
                }
            }
            // The ISUSA flag is only rewritten when at least one name is saved.
            if (hasUsaHoliday(selectedHolidays)) {
                RefferelUtils.Companion.SavebooleanDataUsa(this, "ISUSA", true);
            }else{
                RefferelUtils.Companion.SavebooleanDataUsa(this, "ISUSA", false);
            }
        }
        if (selectedHolidays.size() > 0) {
            Collections.sort(selectedHolidays, (o1, o2) -> o1.name.compareToIgnoreCase(o2.name));
        }

        // HashMap values come out in no set order, so sorting is left to applySearchFilter.
        allHolidays.clear();
        allHolidays.addAll(holidayMap.values());
        // The filter updates views, so it is sent to the UI thread. It only runs while the search
        // box is empty, leaving an active query's results to the next text change.
        runOnUiThread(() -> {
            if (binding.etSearch.getText() == null || binding.etSearch.getText().toString().isEmpty()) {
                applySearchFilter();
            }
        });
    }

    /**
     * Rebuilds filteredHolidays from allHolidays. It trims and lower-cases the query and keeps
     * names that contain it: "  ind " becomes "ind", which matches India and Indonesia. An empty
     * or blank query keeps everything.
     */
    public final void applySearchFilter() {
        filteredHolidays.clear();
        if (binding.etSearch.getText() != null) {
            String text = binding.etSearch.getText().toString();
            if (!text.trim().isEmpty()) {
                String searchQuery = text.trim().toLowerCase();
                for (NationalHoliday holiday : allHolidays) {
                    if (holiday.name.toLowerCase().contains(searchQuery)) {
                        filteredHolidays.add(holiday);
                    }
                }
            } else {
                filteredHolidays.addAll(allHolidays);
            }
        } else {
            filteredHolidays.addAll(allHolidays);
        }

        if (filteredHolidays.size() > 0) {
            Collections.sort(filteredHolidays, (o1, o2) -> o1.name.compareToIgnoreCase(o2.name));
        }

        // Shows the empty-state text instead of the list when nothing matches. Visibility is only
        // set when it actually differs.
        if (filteredHolidays.size() > 0) {
            if (binding.txtEmptyView.getVisibility() != View.GONE) {
                binding.txtEmptyView.setVisibility(View.GONE);
            }
            if (binding.recyclerView.getVisibility() != View.VISIBLE) {
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.txtEmptyView.getVisibility() != View.VISIBLE) {
                binding.txtEmptyView.setVisibility(View.VISIBLE);
            }
            if (binding.recyclerView.getVisibility() != View.GONE) {
                binding.recyclerView.setVisibility(View.GONE);
            }
        }

        // The top list is hidden whenever nothing is selected and shown again once something is.
        if (selectedHolidays == null || selectedHolidays.size() == 0) {
            binding.topRecyclerView.setVisibility(View.GONE);
        } else {
            if (binding.topRecyclerView.getVisibility() == View.GONE) {
                binding.topRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
