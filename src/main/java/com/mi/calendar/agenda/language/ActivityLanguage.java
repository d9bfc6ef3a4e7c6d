/*
 * Language picker screen that shows five languages with flags, preselects the stored one, and on
 * Done saves the choice and moves on to MonthWiseViewActivity. onCreate applies night mode and the
 * stored locale before inflating the layout, and on a splash launch it may divert to
 * LocationPermissionActivity. It can also hide the navigation bar, then builds the Language list
 * and hands it to a LanguageSelectionAdapter that edits the selected flags in place. saveLanguage
 * reads those flags back from the same list. The back key, the Done button and the splash path all
 * leave through openMonthWiseView, which forwards languageFlag as the "flango" extra.
 */
package com.mi.calendar.agenda.language;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ads.control.ads.AperoAdCallback;
import com.ads.control.ads.wrapper.ApAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mi.calendar.agenda.ApplicationClass;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.activity.LocationPermissionActivity;
import com.mi.calendar.agenda.activity.MonthWiseViewActivity;
import com.mi.calendar.agenda.ad.AdsPreLoad;
import com.mi.calendar.agenda.ads.AperoAd;
import com.mi.calendar.agenda.consento.GMAConstants;
import com.mi.calendar.agenda.consento.GoogleMobileAdsConsentManager;
import com.mi.calendar.agenda.databinding.ActivityLanguagesBinding;
import com.mi.calendar.agenda.utils.AppUtils;
import com.mi.calendar.agenda.utils.RefferelUtils;
import com.mi.calendar.agenda.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class ActivityLanguage extends AppCompatActivity {

    public ActivityLanguagesBinding binding;
    /**
     * Set to 1 only when the launch intent has "fromSpl" equal to 1. openMonthWiseView then shows
     * a loading dialog and waits 3200 ms before moving on.
     */
    public int fromSplash = ZERO_VALUE;
    /**
     * Forwarded as the "flango" extra to MonthWiseViewActivity. It stays "0" unless a splash
     * launch arrives without a "flango" extra, which sets it to "1".
     */
    public String languageFlag = "0";
    public static final int ZERO_VALUE = 0;

    @Override
    public final void onBackPressed() {
        Log.e("ActLang","call MonthWiseViewActivity : 8 ");
        // super.onBackPressed() is not called, so back never just closes this screen; it takes the
        // same exit as Done, but without saving a language.
        openMonthWiseView();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Night mode and the stored language are set before setContentView so the inflated layout
        // picks up the right theme and strings.
        if(ApplicationClass.getInstance().nightMode){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        FirebaseAnalytics.getInstance(this);
        LanguageUtils.Companion.changeLanguage(this, PreferencesUtils.getSelectedLanguage(this));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_languages);
        getIntent().getBooleanExtra("IsMenu", false);
        if (getIntent().getBooleanExtra("isSplash", false)) {
            if (getIntent().getStringExtra("flango") != null) {
                languageFlag = "0";
            } else {
                languageFlag = "1";
                // A result of 0 is PackageManager.PERMISSION_GRANTED.
                boolean hasLocationPermission = checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0;
                // Without coarse location, and with "denied_permenant" still 0, the permission
                // screen replaces this one; the return skips all remaining setup.
                if (!hasLocationPermission && AppUtils.getIntPreference(ActivityLanguage.this, "denied_permenant") == 0) {
                    startActivity(new Intent(ActivityLanguage.this, LocationPermissionActivity.class));
                    finish();
                    return;
                }
            }
        }
        if (getIntent().getIntExtra("fromSpl", 0) == 1) {
            this.fromSplash = 1;
        }

        String sharedLanguageCode = PreferencesUtils.getSelectedLanguage(this);
        String deviceLanguageCode = Locale.getDefault().getLanguage();
        // The "ancr" extra set to 1 makes this screen register the home watcher.
        if (getIntent().getIntExtra("ancr", 0) == 1) {
            Utils.registerHomeWatcher(this);
        }
        // The bar is hidden when the "ISUSA" flag is set or the "navigation" preference is "0",
        // which is also its value when unset.
        if (RefferelUtils.Companion.GetbooleanDataUsa(this, "ISUSA") || AppUtils.getStringPreference(this, "navigation", "0").equals("0")) {
            try {
                // API 30 and later use the WindowInsetsController, while older releases use the
                // system UI flags. Any exception is only logged, so the rest of onCreate still
                // runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (getWindow().getDecorView().getWindowInsetsController() != null) {
                        getWindow().getDecorView().getWindowInsetsController().hide(WindowInsets.Type.navigationBars());
                    }
                } else {
                    // Hide the navigation bar in sticky immersive mode, keeping only the light status bar flag
                    int flags = getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    getWindow().getDecorView().setSystemUiVisibility(flags);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        getWindow().setNavigationBarColor(getResources().getColor(R.color.BackgroundColor_Black));
        boolean selected = false;
        // getSelectedLanguage already returns "en" when nothing is stored, so this fallback to the
        // configuration locale applies when the stored value is blank.
        if (sharedLanguageCode == null || sharedLanguageCode.trim().isEmpty()) {
            try {
                sharedLanguageCode = getResources().getConfiguration().locale.getLanguage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (getIntent() != null) {
            // The back button appears only for a first-time launch. Unlike openMonthWiseView, it
            // starts MonthWiseViewActivity without finishing this screen or showing the delay
            // dialog.
            if (getIntent().getBooleanExtra("isFirstTime", false)) {
                binding.mybackbtn.setVisibility(View.VISIBLE);
                binding.mybackbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("ActLang","call MonthWiseViewActivity : 6 ");
                        Intent v = new Intent(ActivityLanguage.this, MonthWiseViewActivity.class);
                        v.putExtra("from_lug", true);
                        v.putExtra("flango", languageFlag);
                        startActivity(v);
                    }
                });
            } else {
                binding.mybackbtn.setVisibility(View.GONE);
            }
        }
        // The list order is the display order, and each code is the value saved to and matched
        // against the language preference.
        ArrayList<Language> languages = new ArrayList<>();
        languages.add(new Language(getResources().getString(R.string.english), "en", R.drawable.flag_en));
        languages.add(new Language(getResources().getString(R.string.hindi), "hi", R.drawable.flag_in));
        languages.add(new Language(getResources().getString(R.string.spanish), "es", R.drawable.flag_esp));
        languages.add(new Language(getResources().getString(R.string.portuguese), "pt", R.drawable.flag_por));
        languages.add(new Language(getResources().getString(R.string.uzbek), "uz",  R.drawable.flag_uzb));

// Safe lookup when restoring selected language
        if (sharedLanguageCode != null && !sharedLanguageCode.trim().isEmpty()) {
            // Exactly the entry whose code equals the stored code is checked, and all others are
            // cleared; for a stored "pt", only Portuguese ends up selected.
            selected = false;
            for (Language language : languages) {
                if (sharedLanguageCode.equals(language.code)) {
                    language.selected = true;
                    selected = true;
                } else {
                    language.selected = false;
                }

                // The device language match is currently unused
                if (deviceLanguageCode != null && !deviceLanguageCode.trim().isEmpty()) {
                    if (deviceLanguageCode.equals(language.code)) {
                    }
                }
            }
        }

        // When nothing matched, for example with a stored "fr" or a configuration locale "de",
        // English is checked, so the list starts with one selected row.
        if (!selected) {
            for (Language language : languages) {
                if (language.code.equals("en")) {
                    language.selected = true;
                    break;
                }
            }
        }


        binding.languageRecyclerView.setHasFixedSize(true);
        binding.languageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps a reference to this same list, so row taps update the selected flags
        // that saveLanguage later reads.
        LanguageSelectionAdapter adapterC = new LanguageSelectionAdapter(languages);
        binding.languageRecyclerView.setAdapter(adapterC);
        binding.doneImageView.setOnClickListener(v -> saveLanguage(adapterC));

        AdsPreLoad.getInstance();
        // Without a network the native ad container is hidden at once. Otherwise a consent manager
        // is stored in the static GMAConstants.consentManager, and the ad loads only after the
        // consent check succeeds.
        if (AdsPreLoad.isNetworkAvailable(ActivityLanguage.this)) {
            GMAConstants.consentManager = new GoogleMobileAdsConsentManager(ActivityLanguage.this);
            GMAConstants.consentManager.CheckRequestConsentInfoUpdate(ActivityLanguage.this, new GoogleMobileAdsConsentManager.ConcentMangaerRequestAd() {
                @Override
                public void onFailure() {
                    // A failed consent check hides the ad container.
                    findViewById(R.id.layoutNativeAdLang1).setVisibility(View.GONE);
                }

                @Override
                public void onSuccess() {
                    // Loads the native ad into layoutNativeAdLang1, with native_banner_ad as its
                    // layout and shimmerFrameLayoutLang1 as the placeholder; both overridden
                    // callbacks hide the container and log the error.
                    AperoAd.getInstance().loadNativeAd(
                            ActivityLanguage.this,
                            getString(R.string.native_language_screen),
                            R.layout.native_banner_ad,
                            findViewById(R.id.layoutNativeAdLang1), findViewById(R.id.shimmerFrameLayoutLang1),
                            new AperoAdCallback() {
                                @Override
                                public void a(ApAdError error) {
                                    findViewById(R.id.layoutNativeAdLang1).setVisibility(View.GONE);
                                    Log.e("AA", "onAdFailedToLoad: " + error.a());
                                }

                                @Override
                                public void b(ApAdError error) {
                                    findViewById(R.id.layoutNativeAdLang1).setVisibility(View.GONE);
                                    Log.e("AA", "onAdFailedToLoad: " + error.a());
                                }
                            });
                }
            });
        } else {
            findViewById(R.id.layoutNativeAdLang1).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }


    /**
     * Done: stores and applies the checked language, marks the language as chosen ("languageSet",
     * read by OverlayPermissionActivity), then goes on as the back key does.
     */
    public final void saveLanguage(LanguageSelectionAdapter adapter) {
        // Only the first checked entry is stored and applied. If none is checked nothing is
        // stored, yet "languageSet" is still written.
        for (Language language : adapter.languages) {
            if (language.selected) {
                PreferencesUtils.setSelectedLanguage(this, language.code);
                LanguageUtils.Companion.changeLanguage(this, language.code);
                break;
            }
        }
        AppUtils.putPreference(this, "languageSet", "yes");
        openMonthWiseView();
    }

    public final void openMonthWiseView() {
        // From a splash launch, a non-cancelable loading dialog is shown and the switch runs 3200
        // ms later through a Handler on the calling thread's looper.
        if (this.fromSplash == 1) {
            Log.e("ActLang","call MonthWiseViewActivity : 7 ");
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage(getString(R.string.loading));
            dialog.setCancelable(false);
            dialog.show();

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // The dialog is dismissed only if it is still showing and the activity is not
                    // finishing; the new screen starts regardless.
                    if (dialog != null && dialog.isShowing() && !isFinishing()) {
                        dialog.dismiss();
                    }

                        // from_lug is always true here and flango carries languageFlag. finish
                        // with overridePendingTransition(0, 0) removes this screen without a
                        // transition animation.
                        Intent v = new Intent(ActivityLanguage.this, MonthWiseViewActivity.class);
                        v.putExtra("from_lug", true);
                        v.putExtra("flango", languageFlag);
                        startActivity(v);
                        finish();
                        overridePendingTransition(0, 0);



                }
            }, 3200);
        } else {
                // Without the splash flag the same intent is sent at once, with no dialog.
                Intent v = new Intent(ActivityLanguage.this, MonthWiseViewActivity.class);
                v.putExtra("from_lug", true);
                v.putExtra("flango", languageFlag);
                startActivity(v);
                finish();
                overridePendingTransition(0, 0);


        }

    }

}
