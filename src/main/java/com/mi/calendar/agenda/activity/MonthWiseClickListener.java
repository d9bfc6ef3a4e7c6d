/*
 * One click handler serves the month view's buttons, dialogs and drawer rows. The action number
 * fixed at construction picks a switch branch in onClick, and every branch works on the same
 * MonthWiseViewActivity. Branches open a bottom date-picker dialog, launch other screens, handle
 * the rate-us dialog, reset ad consent, share the app or change the week's start day. Several
 * branches read or replace state kept on the activity, such as drawerAdsDialog, rateUsDialog,
 * selectedDay and the static selectedDate. Any action above 15 or below 0 falls to the default
 * branch, which opens the Calldorado settings screen.
 */
package com.mi.calendar.agenda.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;

import com.ads.control.admob.AppOpenManager;
import com.calldorado.Calldorado;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.mi.calendar.agenda.BusinessActivity;
import com.mi.calendar.agenda.Constant;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.ad.AdsPreLoad;
import com.mi.calendar.agenda.consento.GMAConstants;
import com.mi.calendar.agenda.consento.GoogleMobileAdsConsentManager;
import com.mi.calendar.agenda.language.ActivityLanguage;
import com.mi.calendar.agenda.utils.AppUtils;
import com.mi.calendar.agenda.utils.ExitActivity;
import com.mi.calendar.agenda.utils.PreferencesUtility;
import com.mi.calendar.agenda.utils.Utils;
import com.ycuwq.datepicker.date.DatePicker;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Objects;

import java.util.Calendar;

public final class MonthWiseClickListener implements View.OnClickListener {
    /**
     * Fixed for the listener's lifetime, so each view gets its own instance; the picker's cancel
     * button, for example, gets 7.
     */
    public final int action;

    public final MonthWiseViewActivity activity;

    public MonthWiseClickListener(MonthWiseViewActivity monthWiseViewActivity, int i) {
        this.action = i;
        this.activity = monthWiseViewActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MonthWiseViewActivity activity = this.activity;
        switch (i) {
            case 0:
                boolean active = MonthWiseViewActivity.isActive;
                activity.getClass();
                try {
                    // Runs before the new dialog is stored in drawerAdsDialog below, so the
                    // earlier dialog is handled before its reference is overwritten.
                    activity.dismissDrawerAdsDialog();
                    Dialog dialog = new Dialog(activity);
                    // Feature 1 is Window.FEATURE_NO_TITLE, and ColorDrawable(0) is fully
                    // transparent, so only the layout's own background shows. Gravity 80 is
                    // Gravity.BOTTOM.
                    dialog.requestWindowFeature(1);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setContentView(R.layout.dialog_date_picker);
                    dialog.getWindow().setGravity(80);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        // The current attributes are copied so that only the width changes; -1 is
                        // MATCH_PARENT, which stretches the bottom sheet across the screen.
                        layoutParams.copyFrom(window.getAttributes());
                        layoutParams.width = -1;
                        window.setAttributes(layoutParams);
                    }
                    DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.picker);
                    // A view missing from the layout throws here, and the outer catch prints it,
                    // so no dialog is shown or stored.
                    Objects.requireNonNull(datePicker);
                    TextView textView = (TextView) dialog.findViewById(R.id.tv_date_header);
                    Objects.requireNonNull(textView);
                    View cancelButton = dialog.findViewById(R.id.btn_cancel);
                    Objects.requireNonNull(cancelButton);
                    View confirmButton = dialog.findViewById(R.id.btn_confirm);
                    Objects.requireNonNull(confirmButton);
                    Calendar instance = Calendar.getInstance();
                    // Calendar months count from 0, so 0 and 11 are January and December. The
                    // picker is bounded from 1 January of Constant.startYear to 31 December of
                    // Constant.endYear.
                    instance.set(Constant.startYear, 0, 1, 0, 0);
                    datePicker.setMinDate(instance.getTimeInMillis());
                    instance.set(Constant.endYear, 11, 31, 0, 0);
                    datePicker.setMaxDate(instance.getTimeInMillis());
                    // Cancel reuses this class with action 7, which calls dismissDrawerAdsDialog.
                    // Confirm passes the picker itself to ActionClickListener with action 3.
                    cancelButton.setOnClickListener(new MonthWiseClickListener(activity, 7));
                    confirmButton.setOnClickListener(new ActionClickListener(activity, activity, datePicker, 3));
                    // "EEEE d" gives the full weekday name and day number, such as "Monday 5". The
                    // month name comes from Utils.getFullMonthName and the year is appended as a
                    // plain number.
                    DateTimeFormatter dayFormatter = DateTimeFormatter.ofPattern("EEEE d");
                    // The header follows the picked date, in the same form as below.
                    datePicker.setOnDateSelectedListener(new DatePicker.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(int pickedYear, int pickedMonth, int pickedDay) {
                            try {
                                // The picker's month goes to both LocalDate.of and
                                // getFullMonthName, so it is taken as 1 to 12. An impossible date
                                // is printed and leaves the header unchanged.
                                LocalDate picked = LocalDate.of(pickedYear, pickedMonth, pickedDay);
                                textView.setText(picked.format(dayFormatter) + " " + Utils.getFullMonthName(pickedMonth, activity) + " " + pickedYear);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    LocalDate today = LocalDate.now();
                    textView.setText(today.format(dayFormatter) + " " + Utils.getFullMonthName(today.getMonthValue(), activity) + " " + today.getYear());
                    // Year and month come from the activity's current selection, but the day
                    // number comes from today, while the header above starts at today's full date.
                    int year = activity.selectedYear;
                    int month = activity.selectedMonth;
                    int dayOfMonth = today.getDayOfMonth();
                    datePicker.b.e(year, true);
                    datePicker.c.e(month, true);
                    datePicker.d.f(dayOfMonth, true);
                    // The reference is kept on the activity even when the activity is finishing
                    // and the dialog is not shown.
                    activity.drawerAdsDialog = dialog;
                    // A dialog is not shown over a finishing activity, whose window may already be
                    // gone.
                    if (!activity.isFinishing()) {
                        // 4098 is SYSTEM_UI_FLAG_IMMERSIVE_STICKY (4096) plus
                        // SYSTEM_UI_FLAG_HIDE_NAVIGATION (2), which hides the navigation bar
                        // behind the dialog. Clearing 8, FLAG_NOT_FOCUSABLE, lets the dialog take
                        // input.
                        dialog.getWindow().getDecorView().setSystemUiVisibility(4098);
                        dialog.getWindow().clearFlags(8);
                        dialog.show();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                boolean active2 = MonthWiseViewActivity.isActive;
                activity.getClass();
                activity.startActivity(new Intent(activity, FinderActivity.class));
                activity.overridePendingTransition(0, 0);
                return;
            case 2:
                boolean active3 = MonthWiseViewActivity.isActive;
                activity.getClass();
                StringBuilder sb = new StringBuilder("onCreate PreferencesUtility: ");
                sb.append(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_purchased", false));
                Log.e("MonthWiseViewActivity", sb.toString());
                // With a day selected, it is copied to the static selectedDate and sent in
                // LocalDate.toString form under "selectDate". Without one, the task screen opens
                // with no date. Both paths use request code 10, so the activity's result handler
                // can pick out this return.
                LocalDate localDate = activity.selectedDay;
                if (localDate != null) {
                    MonthWiseViewActivity.selectedDate = localDate;
                    StringBuilder eventLog = new StringBuilder("onCreate selecteDateEvent: ");
                    eventLog.append(MonthWiseViewActivity.selectedDate);
                    Log.e("MonthWiseViewActivity", eventLog.toString());
                    StringBuilder dateLog = new StringBuilder("onCreate selecteDate: ");
                    dateLog.append(activity.selectedDay);
                    Log.e("MonthWiseViewActivity", dateLog.toString());
                    activity.startActivityForResult(new Intent(activity, AddNewTaskActivity.class).putExtra("selectDate", activity.selectedDay.toString()), 10);
                    return;
                }
                activity.startActivityForResult(new Intent(activity, AddNewTaskActivity.class), 10);
                return;
            case 3:
                boolean active4 = MonthWiseViewActivity.isActive;
                activity.getClass();
                activity.startActivity(new Intent(activity.getApplicationContext(), BusinessActivity.class));
                return;
            case 4:
                boolean active5 = MonthWiseViewActivity.isActive;
                // Closes the rate-us dialog, sets Utils.isAppRunning to false and leaves through
                // ExitActivity.
                activity.dismissRateUsDialog();
                Utils.isAppRunning = false;
                ExitActivity.exitApplication(activity);
                return;
            case 5:
                boolean active6 = MonthWiseViewActivity.isActive;
                activity.dismissRateUsDialog();
                return;
            case 6:
                float f = activity.ratingValue;
                // A rating of 4 or more opens the store. A rating above 3 but below 4, or no
                // rating at all (0 or less), only shows a toast. A rating from above 0 up to 3
                // sends feedback with the whole-number rating. Both rated paths mark the app rated.
                if (f >= 4.0f) {
                    AppUtils.openPlayStore(activity);
                    PreferencesUtility.markRated(activity);
                    activity.dismissRateUsDialog();
                    return;
                } else if (f > 3.0f || f <= 0.0f) {
                    // Duration 0 is Toast.LENGTH_SHORT. The rate-us dialog stays open, so the user
                    // can change the rating.
                    Toast.makeText(activity, activity.getResources().getString(2131886819), 0).show();
                    return;
                } else {
                    // The cast truncates, so a rating of 2.5 sends 2. Here the dialog is dismissed
                    // only when rateUsDialog is not null.
                    AppUtils.sendFeedback((int) f, activity);
                    PreferencesUtility.markRated(activity);
                    if (activity.rateUsDialog != null) {
                        activity.dismissRateUsDialog();
                        return;
                    }
                    return;
                }
            case 7:
                boolean active7 = MonthWiseViewActivity.isActive;
                activity.dismissDrawerAdsDialog();
                return;
            case 8:
                // The drawer closes without animation. The language screen gets isFirstTime true
                // and ancr 1, and this activity finishes, so going back does not return to this
                // instance.
                activity.binding.drawerLayout.closeDrawer(GravityCompat.START, false);
                activity.startActivity(new Intent(activity, ActivityLanguage.class).putExtra("isFirstTime", true).putExtra("ancr", 1));
                activity.finish();
                activity.overridePendingTransition(0, 0);
                return;
            case 9:
                activity.binding.drawerLayout.closeDrawer(GravityCompat.START, false);
                activity.startActivity(new Intent(activity, ChooseCountryActivity.class));
                activity.overridePendingTransition(0, 0);
                return;
            case 10:
                boolean active8 = MonthWiseViewActivity.isActive;
                activity.getClass();
                AppOpenManager.b().k = true;
                activity.binding.drawerLayout.closeDrawer(GravityCompat.START, true);
                AppUtils.openPlayStore(activity);
                return;
            case 11:
                activity.binding.drawerLayout.closeDrawer(GravityCompat.START, true);
                // A plain-text share message is built from fixed text, a string resource and a
                // store link made from this app's package name. A chooser then lets the user pick
                // the target app.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "Let me recommend you this application. Click to blue link and download \n\n" + activity.getString(2131886553) + "\n" + ("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                activity.startActivity(Intent.createChooser(intent, "Share app using"));
                return;
            case 12:
                activity.binding.drawerLayout.closeDrawer(GravityCompat.START, true);
                // Sends -1 in place of a rating. The rate-us branch never sends this, since its
                // truncated values run from 0 to 3.
                AppUtils.sendFeedback(-1, activity);
                return;
            case 13:
                activity.binding.drawerLayout.closeDrawer(GravityCompat.START, true);
                // A new consent manager replaces the shared one in GMAConstants on every tap. With
                // no network, nothing more happens after the drawer closes.
                GMAConstants.consentManager = new GoogleMobileAdsConsentManager(activity);
                if (AdsPreLoad.isNetworkAvailable(activity)) {
                    activity.loadingDialog.show();
                    try {
                        // Clearing the stored consent first makes gatherConsent ask the user again
                        // instead of reusing the earlier answer. ConsentDismissListener receives
                        // the outcome.
                        GMAConstants.consentManager.getConsentInformation().reset();
                        GMAConstants.consentManager.gatherConsent(activity, new ConsentDismissListener(activity));
                        // The drawer's privacy-options row follows the new consent state.
                        MonthWiseViewActivity.setAdsPlaceholderVisible(true);
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                return;
            case 14:
                boolean active9 = MonthWiseViewActivity.isActive;
                activity.getClass();
                AppUtils.openExternalPage(activity);
                return;
            case 15:
                activity.binding.drawerLayout.closeDrawer(GravityCompat.START, false);
                // There are three choices, indexed 0 to 2, and startDayOfWeek is used as the index
                // of the preselected one. A tap on a choice goes to WeekOfDayDialogListener with
                // action 1, and the positive button goes to the same class with action 0.
                String[] dayNames = {activity.getString(2131886825), activity.getString(2131886680), activity.getString(2131886810)};
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(activity, (int) R.style.ThemeOverlay_App_MaterialAlertDialog);
                String string = activity.getString(2131886666);
                materialAlertDialogBuilder.setTitle(string);
                materialAlertDialogBuilder.setPositiveButton(activity.getString(2131886753), new WeekOfDayDialogListener(activity, 0));
                materialAlertDialogBuilder.setSingleChoiceItems(dayNames, activity.startDayOfWeek, new WeekOfDayDialogListener(activity, 1));
                materialAlertDialogBuilder.create().show();
                return;
            default:
                activity.binding.drawerLayout.closeDrawer(GravityCompat.START, false);
                Calldorado.createSettingsActivity(activity);
                return;
        }
    }
}
