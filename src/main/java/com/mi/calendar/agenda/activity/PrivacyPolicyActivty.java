/*
 * Privacy policy consent screen. onCreate sets orientation, night mode and the shared ads consent
 * manager, builds the policy sentence with a tappable red link, and applies Calldorado host data
 * and colors. Once consent gathering completes, PrivacyPolicyActivty$3 calls
 * requestCallPermissions, which chains Dexter checks: phone permissions ($4), then calendar ($6),
 * then notifications on API 33 and later ($5), each ending in OverlayPermissionActivity or
 * ActivityLanguage. A permanent denial at the phone or calendar step opens the app settings
 * instead. The public fields are the state those listener classes share with the activity.
 */
package com.mi.calendar.agenda.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.calldorado.Calldorado;
import com.calldorado.configs.in_app.HostAppData;
import com.calldorado.configs.in_app.HostAppDataConfig;
import com.karumi.dexter.Dexter;
import com.mi.calendar.agenda.ApplicationClass;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.ad.AppOpenManager;
import com.mi.calendar.agenda.consento.GMAConstants;
import com.mi.calendar.agenda.consento.GoogleMobileAdsConsentManager;
import com.mi.calendar.agenda.databinding.ActivityPrivacyPolicyActivtyBinding;
import com.mi.calendar.agenda.language.ActivityLanguage;
import com.mi.calendar.agenda.utils.AppUtils;
import com.mi.calendar.agenda.utils.ExitActivity;
import com.mi.calendar.agenda.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class PrivacyPolicyActivty extends AppCompatActivity {

    public static final int NO_REQUEST = 0;

    /**
     * 0 until PrivacyPolicyActivty$3 sets it to 1 when consent gathering completes;
     * PrivacyPolicyActivty$2 reads it.
     */
    public int consentState = 0;
    public boolean contentReady;

    public ActivityPrivacyPolicyActivtyBinding binding;

    /**
     * True during the 2000 ms window after a first back press; a second press inside that window
     * exits the app.
     */
    public boolean exitPending = false;

    @Override
    public final void onBackPressed() {
        // super is never called, so back never just closes this screen. Example: a press at 0 ms
        // sets the flag and shows the toast; a press at 1500 ms finds it set and exits, while a
        // press at 2500 ms comes after PrivacyPolicyActivty$7 cleared it and only warns again.
        if (exitPending) {
            Utils.isAppRunning = false;
            ExitActivity.exitApplication(this);
        } else {
            exitPending = true;
            Toast.makeText(this, "Before go back,Please accept policy for app use", Toast.LENGTH_LONG).show();
            new Handler().postDelayed(new PrivacyPolicyActivty$7(this), 2000);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exactly API 26 gets an unspecified orientation; every other level is locked to portrait,
        // the same exception RepeatActivity makes.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        AppOpenManager appOpenManager;
        // Lazily creates the AppOpenManager singleton under the class lock, so concurrent callers
        // cannot create two instances.
        synchronized (AppOpenManager.class) {
            if (AppOpenManager.instance == null) {
                AppOpenManager.instance = new AppOpenManager();
            }
            appOpenManager = AppOpenManager.instance;
        }
        appOpenManager.appResumeEnabled = false;
        // Replaces the shared consent manager each time this activity is created;
        // PrivacyPolicyActivty$3 reads this static instance to decide whether ads may be
        // requested.
        GMAConstants.consentManager = new GoogleMobileAdsConsentManager(this);

        final ApplicationClass myApplication = ApplicationClass.getInstance();

        /// to check dark mode
        if (myApplication.isDarkMode) {
            // Night mode is chosen from the application's isDarkMode flag before the layout is
            // set, and it applies app-wide, not just to this screen.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        binding = DataBindingUtil.setContentView(PrivacyPolicyActivty.this, R.layout.activity_privacy_policy_activty);

        String policyText = getString(R.string.policy);
        String fullText = getString(R.string.text_tap_by_continue, policyText);
        SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);
        // The policy words must appear in the formatted text; if the resource lacks the
        // placeholder, indexOf returns -1 and setSpan throws. Example: a 14-character policyText
        // found at index 30 gives spans covering 30 to 44, end exclusive.
        int plusIndex = fullText.indexOf(policyText);
        int plusIndexTwo = plusIndex + policyText.length();
        ClickableSpan clickSpan = new PrivacyPolicyActivty$1(this);
        spannable.setSpan(clickSpan, plusIndex, plusIndexTwo, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getColor(R.color.red));
        spannable.setSpan(foregroundColorSpan, plusIndex, plusIndexTwo, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTemp.setText(spannable);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the red text
        // would not react.
        binding.tvTemp.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvTemp.setClickable(true);
        // "Get started" goes on only once the policy box is checked (SwitchCheckedListener keeps
        // this in step), so it starts from the box's state.
        contentReady = binding.chkByClick.isChecked();

        binding.btnGetStarted.setBackgroundResource(R.drawable.ins_vip_bg);
        binding.btnGetStarted.setTextColor(getColor(R.color.selected_text_color));

        binding.chkByClick.setOnCheckedChangeListener(new SwitchCheckedListener(PrivacyPolicyActivty.this, 3));
        // Runs on every creation, whatever the checkbox or consent state.
        checkAcceptedConditions();

        binding.btnGetStarted.setOnClickListener(new AddEventClickListener(PrivacyPolicyActivty.this, 4));
    }

    /**
     * Registers red as Calldorado's navigation and accent colors, then initializes Calldorado
     * through AppUtils, so the colors are in place before initialization.
     */
    public final void applyCustomColors() {
        HashMap<Calldorado.ColorElement, Integer> customColors = new HashMap<>();
        customColors.put(Calldorado.ColorElement.NavigationColor, ContextCompat.getColor(this, R.color.red));
        customColors.put(Calldorado.ColorElement.AccentColor, ContextCompat.getColor(this, R.color.red));

        Calldorado.setCustomColors(this, customColors);

        AppUtils.initCalldorado(PrivacyPolicyActivty.this);
    }

    /**
     * Reads the EULA state accepted in Calldorado; the host app data is applied
     * whether it has been accepted or not.
     */
    public final void checkAcceptedConditions () {
        Map<Calldorado.Condition, Boolean> map = Calldorado.getAcceptedConditions(this);

        if (
                map.get(Calldorado.Condition.EULA) != null && map.get(Calldorado.Condition.EULA)
        ) {
            applyHostAppData();
        } else {
            applyHostAppData();
        }
    }

    /**
     * Request code handled in onRequestPermissionsResult; reaching it re-applies host data and
     * routes on the overlay permission.
     */
    public static final int PERMISSION_REQUEST_OVERLAY = 1024;
    private static final int PERMISSION_REQUEST_SETTINGS_SCREEN = 101;

    public static void openAppSettings(PrivacyPolicyActivty activity) {
        // Create an Intent that opens the app's settings screen
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the settings intent at this app's own details page; the result
        // comes back with code 101.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, PERMISSION_REQUEST_SETTINGS_SCREEN);
    }


    public final void requestCallPermissions() {
        // ANSWER_PHONE_CALLS exists only from API 26, so older devices request just CALL_PHONE and
        // READ_PHONE_STATE.
        String[] arrOfstr = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new String[]{Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE}
                : new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};

        // Starts the chain: PrivacyPolicyActivty$4 gets the result and, when all are granted,
        // posts the calendar check.
        Dexter.withContext(PrivacyPolicyActivty.this)
                .withPermissions(arrOfstr)
                .withListener(new PrivacyPolicyActivty$4(this))
                .check();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case PERMISSION_REQUEST_OVERLAY:

                checkAcceptedConditions();
                // Same routing as PrivacyPolicyActivty$5 and $6; finish() removes this screen so
                // back does not return to it.
                if (!Settings.canDrawOverlays(PrivacyPolicyActivty.this)) {
                    /// show the overlay permission screen first
                    startActivity(new Intent(PrivacyPolicyActivty.this, OverlayPermissionActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(PrivacyPolicyActivty.this, ActivityLanguage.class).putExtra("isSplash", true));
                    finish();
                }
                break;
        }
    }

    /**
     * Applies the custom Calldorado colors when the server sends no host app data
     * or sends a "campaign-name" entry.
     */
    public final void applyHostAppData() {
        HostAppDataConfig all = Calldorado.getHostAppDataFromServer(getApplicationContext());

        if (!all.b.isEmpty()) {
            for (HostAppData obj : all.b) {
                if ("campaign-name".equals(obj.b)) {
                    applyCustomColors();
                }
            }
        } else {
            applyCustomColors();
        }
    }
}
