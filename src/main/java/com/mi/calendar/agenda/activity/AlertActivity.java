/*
 * Lists eight fixed reminder choices plus a custom one. Each row's index in the rows array is the
 * position it returns, and LABELS, which EditEventsActivity also reads, turns a position back into
 * its text. Tapping a fixed row finishes at once with RESULT_OK. The custom row instead opens a
 * dialog built in code, whose OK handler decides what is returned.
 */
package com.mi.calendar.agenda.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.databinding.ActivityAlertBinding;
import com.mi.calendar.agenda.language.LanguageUtils;
import com.mi.calendar.agenda.language.PreferencesUtils;
import com.mi.calendar.agenda.utils.Utils;

/**
 * Reminder picker (request 111 of the add and edit screens). Returns "position" 0 none, 1 at the
 * time of the event, 2 5 min, 3 10 min, 4 15 min, 5 30 min, 6 1 hour, 7 1 day before; or position
 * 50 with "mins" for a custom count entered in the dialog (ActionClickListener kind 0).
 */
public class AlertActivity extends AppCompatActivity {
    /** The label of each returned position 0 to 7. */
    public static final int[] LABELS = {R.string.notification_none, R.string.at_time_of_event, R.string.minutes_5,
            R.string.minutes_10, R.string.minutes_15, R.string.minutes_30, R.string._1_hour, R.string._1_day};

    public ActivityAlertBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageUtils.Companion.changeLanguage(this, PreferencesUtils.getSelectedLanguage(this));
        // Every version except API 26 is locked to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alert);
        Utils.registerHomeWatcher(this);

        binding.llBack.setOnClickListener(v -> onBackPressed());
        binding.icClose.setOnClickListener(v -> onBackPressed());
        // The order here must match LABELS and the documented positions; reordering either changes
        // what callers receive for a tap.
        TextView[] rows = {binding.none, binding.timeOfEvent, binding.be45Min, binding.be410Min,
                binding.be415Min, binding.be430Min, binding.be41Hour, binding.be41Day};
        for (int i = 0; i < rows.length; i++) {
            // A final copy of i for the lambda, so each row returns its own index rather than the
            // loop's last value.
            final int position = i;
            // Row text comes from LABELS, so a row always reads the same as the label a caller
            // shows for its position.
            rows[i].setText(LABELS[i]);
            rows[i].setOnClickListener(v -> returnPosition(position));
        }
        binding.custom.setText(R.string.custom);
        binding.custom.setOnClickListener(v -> showCustomDialog());
    }

    /**
     * Sets the result and finishes; callers read "position" from the returned intent.
     */
    public final void returnPosition(int position) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /** Minutes (0 to 60) before the event; OK is checked by ActionClickListener kind 0. */
    public final void showCustomDialog() {
        Dialog dialog = new Dialog(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 20 dp to pixels, for example 40 px at a density of 2.0.
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(R.string.enter_minutes_before);
        EditText editText = new EditText(this);
        // The number input class without the signed flag gives a keyboard for digits only.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button ok = new Button(this);
        ok.setText(R.string.ok);
        // The listener gets the EditText and the dialog, so it can read the entered count and
        // close the dialog.
        ok.setOnClickListener(new ActionClickListener(this, editText, dialog, 0));
        layout.addView(title);
        layout.addView(editText);
        // Gravity.END puts the OK button at the end edge of the vertical column.
        layout.addView(ok, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.END));
        dialog.setContentView(layout);
        dialog.show();
    }
}
