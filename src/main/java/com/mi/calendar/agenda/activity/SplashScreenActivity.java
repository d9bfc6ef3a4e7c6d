package com.mi.calendar.agenda.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;
import androidx.databinding.DataBindingUtil;

import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.ads.AppOpenAdManager;
import com.mi.calendar.agenda.ads.OpenAdLoadListener;
import com.mi.calendar.agenda.databinding.ActivitySplashBinding;
import com.mi.calendar.agenda.language.LanguageUtils;
import com.mi.calendar.agenda.language.PreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The launcher screen (reached through the activity-alias that Utils.getDateChangeActivity names).
 * It shows today's date and an app-open ad when one loads, then routes by the onboarding flags in
 * "com.mi.calendar.agenda.preferences":
 * no "slider_checked" -> SliderActivity (first run); no "privacy_checked" -> PrivacyPolicyActivty
 * (the consent flow); both -> MonthWiseViewActivity.
 */
public class SplashScreenActivity extends AppCompatActivity {

    public static final String PREFS = "com.mi.calendar.agenda.preferences";
    public static final long SPLASH_DELAY_MS = 1500;
    /** The longest the splash waits for the app-open ad before it goes on without it. */
    public static final long AD_TIMEOUT_MS = 8000;

    /**
     * Launches of the app before this one (0 on the first run). MonthWiseViewActivity asks for
     * location only on the first run.
     */
    public static int launchCount;

    /** Read by MonthChangeCallback: the system splash stays up until the date layout is set. */
    public boolean keepOnScreen = true;

    public ActivitySplashBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable routeRunnable = this::route;
    public boolean routed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        splashScreen.setKeepOnScreenCondition(new MonthChangeCallback(this));
        LanguageUtils.Companion.changeLanguage(this, PreferencesUtils.getSelectedLanguage(this));

        SharedPreferences preferences = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        launchCount = preferences.getInt("launch_count", 0);
        preferences.edit().putInt("launch_count", launchCount + 1).apply();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        Calendar today = Calendar.getInstance();
        Locale locale = Locale.getDefault();
        binding.txtDate.setText(String.valueOf(today.get(Calendar.DAY_OF_MONTH)));
        binding.txtMonthName.setText(new SimpleDateFormat("MMMM", locale).format(today.getTime()));
        binding.weekDayName.setText(new SimpleDateFormat("EEEE", locale).format(today.getTime()));
        keepOnScreen = false;

        handler.postDelayed(routeRunnable, AD_TIMEOUT_MS);
        if (AppOpenAdManager.instance == null) {
            AppOpenAdManager.instance = new AppOpenAdManager();
        }
        AppOpenAdManager.instance.loadAd(this, new OpenAdLoadListener() {
            @Override
            public void onAdLoaded() {
                if (!routed && !isFinishing()) {
                    handler.removeCallbacks(routeRunnable);
                    AppOpenAdManager.instance.showAdIfAvailable(SplashScreenActivity.this, SplashScreenActivity.this::route);
                }
            }

            @Override
            public void onAdFailedToLoad() {
                // No ad: the date stays up for the usual splash time.
                handler.removeCallbacks(routeRunnable);
                handler.postDelayed(routeRunnable, SPLASH_DELAY_MS);
            }
        });
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(routeRunnable);
        super.onDestroy();
    }

    /** Opens the next screen for the onboarding state and closes the splash. */
    public void route() {
        if (routed || isFinishing()) {
            return;
        }
        routed = true;
        handler.removeCallbacks(routeRunnable);
        SharedPreferences preferences = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Class<?> next;
        if (!preferences.getBoolean("slider_checked", false)) {
            next = SliderActivity.class;
        } else if (!preferences.getBoolean("privacy_checked", false)) {
            next = PrivacyPolicyActivty.class;
        } else {
            next = MonthWiseViewActivity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}
