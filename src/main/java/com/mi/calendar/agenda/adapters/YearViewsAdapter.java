/*
 * Supplies a RecyclerView with one row per year, each row holding twelve MonthView widgets for
 * that year. The constructor fills the year list with 121 years centered on the current year. It
 * also reads the theme color and the week start preference, and clears the shared selectionPending
 * flag. onBindViewHolder draws each month, marks the current month, and attaches a
 * YearMonthClickListener whose code maps back to that month. That listener calls selectMonth,
 * which forwards only the first tap to monthClickListener.
 */
package com.mi.calendar.agenda.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarAppUtils;
import com.mi.calendar.agenda.customViews.MonthView;
import com.mi.calendar.agenda.utils.PreferencesUtility;

import java.util.ArrayList;
import java.util.Calendar;

import org.joda.time.DateTime;


public class YearViewsAdapter extends RecyclerView.Adapter<YearViewsAdapter.YearViewHolder> {
    /**
     * This flag is static, so every instance shares it. Once a month click is forwarded, later
     * clicks are ignored until BusinessActivity resumes, a month view reloads, or a new adapter is
     * constructed; each of these clears it.
     */
    public static boolean selectionPending = false;
    /**
     * Holds Integer years in ascending order, and the row index maps straight to a year. Row 60 is
     * the year current when the list was built.
     */
    public final ArrayList years;
    /**
     * currentYear and currentMonth are fixed at construction. currentMonth comes 1-based from
     * Joda-Time, which is why binding compares it against 1 to 12.
     */
    public int currentYear;
    /**
     * The constructor replaces this with year + 60 unless building the list throws first.
     */
    public int lastIndex = 2057 - 12;
    public int currentMonth;
    public int themeColor;
    public MonthClickListener monthClickListener;
    public Context context;
    public int weekStartDay;

    public YearViewsAdapter(@NonNull Context context) {
        this.years = new ArrayList();
        // Any exception during setup is caught and printed, so the adapter is still created,
        // possibly with a short list or the default week start.
        try {
            this.context = context;
            this.years.clear();
            selectionPending = false;
            // The years are built in a local list and then copied in. If the loop throws,
            // this.years still gets whatever was added before the failure.
            ArrayList years = new ArrayList();
            try {
                int year = new DateTime().getYear();
                int firstIndex = year - 60;
                this.lastIndex = year + 60;
                // Example: with current year Y, the loop adds Y-60 through Y+60, which is 121
                // entries.
                for (int i = firstIndex; i <= lastIndex; i++) {
                    years.add(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.years.clear();
            this.years.addAll(years);
            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
            int height = Resources.getSystem().getDisplayMetrics().heightPixels;

            Log.e("YearViewAdapter", "width: "+width+" height: "+height);

            this.currentYear = new DateTime().getYear();
            this.currentMonth = new DateTime().getMonthOfYear();
            this.themeColor = CalendarAppUtils.a(context);
            this.weekStartDay = 0;
            int weekStartDay = PreferencesUtility.getWeekStartDay(this.context);
            // Preference 0 becomes 7, 1 stays 1, 2 becomes 6, and any other value leaves the 0 set
            // just above. The result is passed unchanged to every MonthView.
            if (weekStartDay == 0) {
                this.weekStartDay = 7;
            } else if (weekStartDay == 1) {
                this.weekStartDay = 1;
            } else if (weekStartDay == 2) {
                this.weekStartDay = 6;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards only the first month click until the year view resumes. The flag is set before the
     * listener runs, so a second tap during navigation does nothing. With no listener set, nothing
     * is forwarded and the flag stays false.
     */
    public void selectMonth(int year, int month, int position) {
        if (!selectionPending) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);

            if (calendar.getTimeInMillis() != -1) {
                MonthClickListener monthClickListener = this.monthClickListener;
                if (monthClickListener != null) {
                    selectionPending = true;
                    monthClickListener.onMonthClick(year, month);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.years.size();
    }

    @Override
    public void onBindViewHolder(@NonNull YearViewsAdapter.YearViewHolder yearViewHolder, int i) {
        // The cast relies on years holding only Integer values, as the constructor adds them.
        int year = (Integer) this.years.get(i);
        // Each MonthView gets a 0-based month index to draw, while the highlight test compares the
        // 1-based currentMonth. For example, in the current year's row with currentMonth 3, only
        // march gets true.
        yearViewHolder.january.setMonth(year, 0, this.weekStartDay, this.themeColor, this.currentYear == year && this.currentMonth == 1);
        yearViewHolder.february.setMonth(year, 1, this.weekStartDay, this.themeColor, this.currentYear == year && this.currentMonth == 2);
        yearViewHolder.march.setMonth(year, 2, this.weekStartDay, this.themeColor, this.currentYear == year && this.currentMonth == 3);
        yearViewHolder.april.setMonth(year, 3, this.weekStartDay, this.themeColor, this.currentYear == year && this.currentMonth == 4);
        yearViewHolder.may.setMonth(year, 4, this.weekStartDay, this.themeColor, this.currentYear == year && this.currentMonth == 5);
        yearViewHolder.june.setMonth(year, 5, this.weekStartDay, this.themeColor, this.currentYear == year && this.currentMonth == 6);
        yearViewHolder.july.setMonth(year, 6, this.weekStartDay, this.themeColor, this.currentYear == year && this.currentMonth == 7);
        yearViewHolder.august.setMonth(year, 7, this.weekStartDay, this.themeColor, this.currentYear == year && this.currentMonth == 8);
        yearViewHolder.september.setMonth(year, 8, this.weekStartDay, this.themeColor, this.currentYear == year && this.currentMonth == 9);
        yearViewHolder.october.setMonth(year, 9, this.weekStartDay, this.themeColor, this.currentYear == year && this.currentMonth == 10);
        yearViewHolder.november.setMonth(year, 10, this.weekStartDay, this.themeColor, this.currentYear == year && this.currentMonth == 11);
        yearViewHolder.december.setMonth(year, 11, this.weekStartDay, this.themeColor, this.currentYear == year && this.currentMonth == 12);

        // New listeners are created on every bind and replace those from the holder's previous
        // year, so a recycled row never reports its old year.
        yearViewHolder.january.setOnClickListener(new YearMonthClickListener(this,year,i,0));
        // These codes must agree with the switch in YearMonthClickListener; february's 3 maps to 2
        // there.
        yearViewHolder.february.setOnClickListener(new YearMonthClickListener(this,year,i,3));
        yearViewHolder.march.setOnClickListener(new YearMonthClickListener(this,year,i,4));
        yearViewHolder.april.setOnClickListener(new YearMonthClickListener(this,year,i,5));
        yearViewHolder.may.setOnClickListener(new YearMonthClickListener(this,year,i,6));
        yearViewHolder.june.setOnClickListener(new YearMonthClickListener(this,year,i,7));
        yearViewHolder.july.setOnClickListener(new YearMonthClickListener(this,year,i,8));
        yearViewHolder.august.setOnClickListener(new YearMonthClickListener(this,year,i,9));
        yearViewHolder.september.setOnClickListener(new YearMonthClickListener(this,year,i,10));
        yearViewHolder.october.setOnClickListener(new YearMonthClickListener(this,year,i,11));
        yearViewHolder.november.setOnClickListener(new YearMonthClickListener(this,year,i,1));
        yearViewHolder.december.setOnClickListener(new YearMonthClickListener(this,year,i,2));

    }

    @NonNull
    @Override
    public YearViewsAdapter.YearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new YearViewsAdapter.YearViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558870, viewGroup, false));
    }

    /**
     * Looks up the twelve MonthView children once per inflated row. Each field must match the
     * month index that onBindViewHolder passes to it and the code it attaches.
     */
    public class YearViewHolder extends RecyclerView.ViewHolder {
        public final MonthView april;
        public final MonthView august;
        public final MonthView december;
        public final MonthView february;
        public final MonthView january;
        public final MonthView july;
        public final MonthView june;
        public final MonthView march;
        public final MonthView may;
        public final MonthView november;
        public final MonthView october;
        public final MonthView september;

        public YearViewHolder(View view) {
            super(view);
            this.january = view.findViewById(2131362754);
            this.february = view.findViewById(2131362758);
            this.march = view.findViewById(2131362759);
            this.april = view.findViewById(2131362760);
            this.may = view.findViewById(2131362761);
            this.june = view.findViewById(2131362762);
            this.july = view.findViewById(2131362763);
            this.august = view.findViewById(2131362764);
            this.september = view.findViewById(2131362765);
            this.october = view.findViewById(2131362755);
            this.november = view.findViewById(2131362756);
            this.december = view.findViewById(2131362757);
        }
    }
}
