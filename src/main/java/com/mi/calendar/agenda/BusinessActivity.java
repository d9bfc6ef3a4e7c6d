/*
 * Shows a horizontally paged list of years whose month cells open MonthWiseViewActivity when
 * tapped, and keeps the toolbar title on the year the pager is settling on. onCreate applies the
 * saved language, orientation and navigation-bar mode, binds the layout, wires the year list and
 * then jumps to the current year. scrollToCurrentYear guards repeat jumps with scrollPending: a
 * jump sets it, and scrollRunnable, armed a second later by restartDelayedTask, adds a one-shot
 * listener that clears it on the next scroll. Month highlights step a MonthView's animation count
 * through delayHandler and delayedRunnable, which MonthHighlightTask also reads and replaces, so
 * one highlight runs at a time.
 */
package com.mi.calendar.agenda;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarAppUtils;
import com.mi.calendar.agenda.activity.MonthWiseViewActivity;
import com.mi.calendar.agenda.ad.NativeLoadUtils;
import com.mi.calendar.agenda.adapters.MonthClickListener;
import com.mi.calendar.agenda.adapters.YearViewsAdapter;
import com.mi.calendar.agenda.customViews.MonthView;
import com.mi.calendar.agenda.databinding.ActivityMainBinding;
import com.mi.calendar.agenda.language.LanguageUtils;
import com.mi.calendar.agenda.language.PreferencesUtils;
import com.mi.calendar.agenda.utils.AppUtils;
import com.mi.calendar.agenda.utils.RefferelUtils;
import com.mi.calendar.agenda.utils.Utils;

import java.time.LocalDate;

import java.util.Calendar;

import org.joda.time.DateTime;

/**
 * Receives month taps from YearViewsAdapter through MonthClickListener; its fields are public
 * because MonthHighlightTask and MonthHighlightScrollListener read and replace them directly.
 */
public class BusinessActivity extends AppCompatActivity implements MonthClickListener {


    /**
     * Null-checked by posted tasks; the year list inside it is the scrolling view that every
     * method here drives.
     */
    public ActivityMainBinding binding;
    /**
     * Its years list holds Integer years by adapter position; the toolbar title and
     * scrollToCurrentYear both index into it.
     */
    public YearViewsAdapter yearAdapter;
    /**
     * Recreated by every restartDelayedTask call and cleared in onDestroy, so it stays null until
     * the first non-smooth jump.
     */
    public Handler scrollHandler;
    /**
     * Set once in onCreate and nulled in onDestroy; a null value makes restartDelayedTask post
     * nothing.
     */
    public Runnable scrollRunnable;
    public RecyclerView.OnScrollListener scrollListener;
    public RecyclerView.OnScrollListener yearScrollListener;
    /**
     * Holds at most one highlight animation: scrollToMonth and MonthHighlightTask each cancel the
     * delayedRunnable held here before building a new handler.
     */
    public Handler delayHandler;
    public Runnable delayedRunnable;
    public final String TAG = "BusinessActivity";
    /**
     * Checked with AppUtils.isContextValid inside the delayed runnables so callbacks that outlive
     * the activity do nothing.
     */
    public BusinessActivity activityRef;

    public static final int defaultIndex = 0;
    /**
     * True from a year jump until the list scrolls again after the one-second delay; while true,
     * scrollToCurrentYear will not jump again.
     */
    public boolean scrollPending = false;

    @Override
    public void onMonthClick(int yearIndex, int monthPosition) {
        Intent main = new Intent(BusinessActivity.this, MonthWiseViewActivity.class);
        main.putExtra("select_month", monthPosition);
        main.putExtra("select_year", yearIndex);
        main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityForResult(main, 121);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The language is applied before setContentView, so the layout inflated below uses it.
        super.onCreate(savedInstanceState);
        LanguageUtils.Companion.changeLanguage(this, PreferencesUtils.getSelectedLanguage(this));

        activityRef = this;

        // Only API 26 itself gets an unspecified orientation; every other level is locked to
        // portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The navigation bar is hidden when the ISUSA flag is set or the navigation preference is
        // "0"; that preference defaults to "0" when absent, so hiding is the default.
        if (RefferelUtils.Companion.GetbooleanDataUsa(this, "ISUSA") || AppUtils.getStringPreference(this, "navigation", "0").equals("0")) {
            try {
                // API 30 and later hide the bar through the decor view's insets controller,
                // skipped when that controller is null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (getWindow().getDecorView().getWindowInsetsController() != null) {
                        getWindow().getDecorView().getWindowInsetsController().hide(WindowInsets.Type.navigationBars());
                    }
                } else {
                    View decorView = getWindow().getDecorView();
                    // Keeps only the light-status-bar bit of the current flags, dropping the rest,
                    // then adds hide-navigation and immersive-sticky so a swipe shows the bar only
                    // briefly.
                    int uiOptions = decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    uiOptions = uiOptions | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    uiOptions = uiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

                    decorView.setSystemUiVisibility(uiOptions);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Utils.registerHomeWatcher(this);
        Configuration configuration = new Configuration(this.getResources().getConfiguration());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        NativeLoadUtils.getInstance().loadNativeAd(this, getString(R.string.native_more), binding.flAdplaceholder, findViewById(R.id.fl_Shimmer), getString(R.string.backNative), binding.rlLoadAds);


        // Clears the pending scroll flag once the year list is scrolled again.
        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                // The runnable fires a second after being posted, so the activity or binding may
                // be gone by then.
                if (AppUtils.isContextValid(activityRef) && binding != null) {
                    // Being attached after the delay, the listener misses the jump's own scroll
                    // callback, so only a later scroll clears scrollPending; it removes itself
                    // after one call.
                    binding.yearListView.post(() -> binding.yearListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            scrollPending = false;
                            binding.yearListView.removeOnScrollListener(this);
                        }
                    }));
                }

            }
        };

        setSupportActionBar(binding.toolbar);
        // mutate() gives the toolbar its own drawable state so the white filter does not tint
        // other users of the same icon; the navigation icon must be non-null here.
        binding.toolbar.getNavigationIcon().mutate().setColorFilter(getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());


        yearAdapter = new YearViewsAdapter(BusinessActivity.this);
        // Month taps in any year page come back to onMonthClick.
        yearAdapter.monthClickListener = this;

        PagerSnapHelper helper = new PagerSnapHelper();

        helper.attachToRecyclerView(binding.yearListView);
        binding.yearListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.yearListView.setAdapter(yearAdapter);
        // Keeps three year pages bound off-screen so nearby pages need no rebind when swiped back.
        binding.yearListView.setItemViewCacheSize(3);




        binding.yearListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {


                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // dx and dy are passed as fling velocities, so the result is the page the helper
                // would settle on for the current direction, and the title changes before the
                // scroll ends.
                int visiblePosition = helper.findTargetSnapPosition(layoutManager, dx, dy);

                Integer year = (Integer) yearAdapter.years.get(visiblePosition);
                binding.toolbar.setTitle(String.valueOf(year));

            }


        });

        // Non-smooth on creation: jumps straight to this year, sets scrollPending and arms the
        // one-second clearing task.
        scrollToCurrentYear(false);
        LocalDate currentDate = LocalDate.now();

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, currentDate.getYear());
        calendar.set(Calendar.MONTH, currentDate.getMonthValue() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);

        LocalDate nextMonthFirstDate = LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        binding.addEvent.setOnClickListener(new ActionClickListener(BusinessActivity.this, 0));
        binding.addEvent.setRippleColor(CalendarAppUtils.a(BusinessActivity.this));
        ViewCompat.setBackgroundTintList(binding.addEvent, ColorStateList.valueOf(CalendarAppUtils.a(BusinessActivity.this)));


        binding.ivSearch.setOnClickListener(new ActionClickListener(this, 1));


        DateTime dateTime = new DateTime();
        // Shows today's day of month without padding, e.g. 5 rather than 05.
        String date = Integer.toString(dateTime.getDayOfMonth());
        binding.txtTodayDate.setText(date);
        binding.todayDateMain.setOnClickListener(new ActionClickListener(this, 2));
        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.i(TAG, "onDestroy: ");
        if (scrollHandler != null && scrollRunnable != null) {
            scrollHandler.removeCallbacks(scrollRunnable);
        }

        scrollHandler = null;
        scrollRunnable = null;
        if (delayHandler != null && delayedRunnable != null) {
            delayHandler.removeCallbacks(delayedRunnable);
        }

        delayHandler = null;
        delayedRunnable = null;

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back on the year view, month taps are taken again.
        YearViewsAdapter.selectionPending = false;
    }

    public final void restartDelayedTask() {
        // Cancels any pending clearing task on the old handler first, so calls within one second
        // leave only the latest one pending, due 1000 ms after that call.
        if (scrollHandler != null && scrollRunnable != null) {
            scrollHandler.removeCallbacks(scrollRunnable);
        }
        scrollHandler = null;
        // The handler binds to the calling thread's looper, so this must be called on a thread
        // that has one, such as the main thread.
        scrollHandler = new Handler(Looper.myLooper());
        if (scrollRunnable != null) {
            scrollHandler.postDelayed(scrollRunnable, 1000);
        }
    }

    public final void scrollToCurrentYear(boolean smooth) {
        // Nothing to scroll to before onCreate creates the adapter.
        if (yearAdapter == null) return;
        DateTime dateTime = new DateTime();
        int selectedYearPosition = 0;
        // Delay in milliseconds before the smooth path starts its month step.
        int scrollDebugInt = 500;
        int selectedYear = dateTime.getYear();


        Log.e("ClickMonth", " list size: " + yearAdapter.years.size());
        try {
            // indexOf returns -1 when the current year is not in the list; that value skips the
            // jump below.
            selectedYearPosition = yearAdapter.years.indexOf(selectedYear);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // While a jump is pending, a non-smooth call does nothing, and a smooth call only
        // re-highlights the current month at the known position, posted so it runs after pending
        // layout.
        if (scrollPending) {
            if (smooth) {
                int finalSelectedMonth = dateTime.getMonthOfYear();
                int finalSelectedYearPosition = selectedYearPosition;
                if (binding != null) {
                    binding.yearListView.post(() -> scrollToMonth(finalSelectedYearPosition, finalSelectedMonth));
                }

            }
            return;
        }
        if (binding.yearListView.getLayoutManager() != null) {
            // The cast relies on the LinearLayoutManager set in onCreate.
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.yearListView.getLayoutManager();
            int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();

            // No jump when the year is missing or already the first fully visible page.
            if (selectedYearPosition > -1 && selectedYearPosition != firstCompletelyVisibleItemPosition) {

                int firstVisibleItemPosition = ((LinearLayoutManager) binding.yearListView.getLayoutManager()).findFirstVisibleItemPosition();
                // True when the first visible page is more than one before the target: first
                // visible 3, target 6 gives true and a smooth target of 7; first visible 5, target
                // 6 gives false and a target of 6.
                boolean diffToSmallToSmoothTo = (firstVisibleItemPosition < selectedYearPosition - 1);
                if (smooth) {
                    try {
                        int jumpTo = diffToSmallToSmoothTo ? selectedYearPosition + 1 : selectedYearPosition;
                        binding.yearListView.smoothScrollToPosition(jumpTo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Post the month scroll task after a short delay.

                    Handler handler = new Handler(Looper.myLooper());
                    int finalSelectedYearPosition = selectedYearPosition;
                    int finalScrollDebugInt = scrollDebugInt;
                    // After 500 ms the target position, today's date and the earlier first visible
                    // position go to ScrollToMonthTask.
                    handler.postDelayed(new ScrollToMonthTask(this, finalSelectedYearPosition, dateTime, firstVisibleItemPosition), finalScrollDebugInt);
                } else {
                    try {
                        binding.yearListView.scrollToPosition(selectedYearPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The instant jump arms the one-second task that lets a later scroll clear
                    // scrollPending.
                    restartDelayedTask();
                }
                // Both paths mark the jump pending so repeat calls stop until the list is scrolled
                // again.
                scrollPending = true;
            }

        }
    }

    private void scrollToMonth(int finalSelectedYearPosition, int finalSelectedMonth) {
        // Returns null when that page is not laid out, and then nothing is highlighted.
        RecyclerView.ViewHolder viewHolder = binding.yearListView.findViewHolderForAdapterPosition(finalSelectedYearPosition);
        if (viewHolder instanceof YearViewsAdapter.YearViewHolder) {
            MonthView monthview = null;
            // Months run 1 to 12; any other value leaves monthview null.
            switch (finalSelectedMonth) {
                case 1:
                    monthview = ((YearViewsAdapter.YearViewHolder) viewHolder).january;
                    break;

                case 2:
                    monthview = ((YearViewsAdapter.YearViewHolder) viewHolder).february;
                    break;

                case 3:
                    monthview = ((YearViewsAdapter.YearViewHolder) viewHolder).march;
                    break;

                case 4:
                    monthview = ((YearViewsAdapter.YearViewHolder) viewHolder).april;
                    break;

                case 5:
                    monthview = ((YearViewsAdapter.YearViewHolder) viewHolder).may;
                    break;

                case 6:
                    monthview = ((YearViewsAdapter.YearViewHolder) viewHolder).june;
                    break;

                case 7:
                    monthview = ((YearViewsAdapter.YearViewHolder) viewHolder).july;
                    break;

                case 8:
                    monthview = ((YearViewsAdapter.YearViewHolder) viewHolder).august;
                    break;

                case 9:
                    monthview = ((YearViewsAdapter.YearViewHolder) viewHolder).september;
                    break;

                case 10:
                    monthview = ((YearViewsAdapter.YearViewHolder) viewHolder).october;
                    break;

                case 11:
                    monthview = ((YearViewsAdapter.YearViewHolder) viewHolder).november;
                    break;

                case 12:
                    monthview = ((YearViewsAdapter.YearViewHolder) viewHolder).december;
                    break;
            }
            if (monthview != null) {
                // One-slot array so the anonymous runnable can advance the frame count between
                // reposts.
                int count[] = {0};
                // Stops any highlight already running before starting this one; the handler is
                // then always rebuilt.
                if (delayHandler != null && delayedRunnable != null) {
                    delayHandler.removeCallbacks(delayedRunnable);

                }
                delayHandler = null;
                if (AppUtils.isContextValid(activityRef)) {
                    MonthView finalMonthview = monthview;
                    if (delayHandler == null) {
                        delayHandler = new Handler(Looper.myLooper());
                    }
                    // Steps the month highlight animation every 100 ms, then resets it.
                    delayedRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Once the activity is no longer valid a run neither draws nor
                            // reposts, so the animation stops there.
                            if (AppUtils.isContextValid(activityRef)) {
                                finalMonthview.setAnimationCount(count[0]);
                                finalMonthview.invalidate();

                                // Runs with counts 0 to 4 each show a frame and repost after 100
                                // ms; the run with count 5 sets frame 5 and at once -1, ending
                                // after six runs, about 500 ms.
                                if (count[0] < 5) {
                                    delayHandler.postDelayed(this, 100);
                                } else {
                                    finalMonthview.setAnimationCount(-1);
                                    finalMonthview.invalidate();
                                }

                                count[0]++;
                            }
                        }
                    };
                    delayHandler.post(delayedRunnable);
                }
            }
        }


    }
}
