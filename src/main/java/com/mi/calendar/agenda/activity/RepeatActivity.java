/*
 * Screen offering five repeat choices; each row's listener (RepeatActivity$2 to $6) returns a
 * position code from 0 to 4 and closes the screen, while the back row goes through onBackPressed.
 * onCreate applies the saved language, orientation and navigation-bar hiding before inflating the
 * layout and wiring those listeners.
 */
package com.mi.calendar.agenda.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.mi.calendar.agenda.Constant;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.databinding.ActivityRepeatBinding;
import com.mi.calendar.agenda.language.LanguageUtils;
import com.mi.calendar.agenda.language.PreferencesUtils;
import com.mi.calendar.agenda.utils.AppUtils;
import com.mi.calendar.agenda.utils.RefferelUtils;
import com.mi.calendar.agenda.utils.Utils;

import java.time.format.DateTimeFormatter;

public class RepeatActivity extends AppCompatActivity {
    public ActivityRepeatBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /// to set the language based on the language selected by the user
        LanguageUtils.Companion companion = LanguageUtils.Companion;
        // The saved language is applied before setContentView, ahead of any layout inflation.
        companion.changeLanguage(this, PreferencesUtils.getLanguage(this));

        // On API 26 the orientation is left as it is; elsewhere it is locked to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        DateTimeFormatter dateFormatter = Constant.DATE_FORMATTER;
        // The navigation bar is hidden when the ISUSA flag is set or when the navigation
        // preference still has its default "0"; PrivacyPolicyActivty$3 sets it to "1" once ads may
        // be requested.
        if (RefferelUtils.Companion.GetbooleanDataUsa(RepeatActivity.this, "ISUSA") || AppUtils.getPreference(RepeatActivity.this, "navigation", "0").equals("0")) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (getWindow().getDecorView().getWindowInsetsController() != null) {
                        getWindow().getDecorView().getWindowInsetsController().hide(WindowInsets.Type.navigationBars());
                    }
                } else {

                    // Pre-API 30 path: of the current flags only LIGHT_STATUS_BAR is kept, then
                    // HIDE_NAVIGATION and IMMERSIVE_STICKY are added, so a swipe shows the bar
                    // only briefly.
                    getWindow().getDecorView().setSystemUiVisibility((getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            } catch (Exception e) {
                // Any failure while hiding the bar is printed and the screen carries on without
                // hiding it.
                e.printStackTrace();
            }
        }
        Utils.registerHomeWatcher(RepeatActivity.this);

        binding = DataBindingUtil.setContentView(RepeatActivity.this, R.layout.activity_repeat);

        binding.llBack.setOnClickListener(new RepeatActivity$1(this));

        binding.never.setOnClickListener(new RepeatActivity$2(this));

        binding.everyDay.setOnClickListener(new RepeatActivity$3(this));

        binding.everyMonth.setOnClickListener(new RepeatActivity$4(this));

        binding.everyYear.setOnClickListener(new RepeatActivity$5(this));

        binding.everyWeek.setOnClickListener(new RepeatActivity$6(this));
    }

}
