/*
 * Shows a two-page illustrated pager that asks the user to grant the draw-over-other-apps
 * permission, then sends them on to the language picker or the month view. onCreate builds the
 * pager and its indicators and wires the permission button. The button checks the permission,
 * registers an app-ops watcher, and opens the system overlay settings for this package. The same
 * next-screen choice is repeated in the button handler, the watcher callback, onActivityResult and
 * onBackPressed. If the "languageSet" preference is still "no", the user may move on only once
 * Settings.canDrawOverlays is true; otherwise the month view opens at once.
 */
package com.mi.calendar.agenda.activity;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.WindowInsets;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import com.ads.control.admob.AppOpenManager;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mi.calendar.agenda.ApplicationClass;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.adapters.CalldoradoPermissionAdapter;
import com.mi.calendar.agenda.databinding.ActivityOverlayPermissionBinding;
import com.mi.calendar.agenda.language.ActivityLanguage;
import com.mi.calendar.agenda.utils.AppUtils;
import com.mi.calendar.agenda.utils.RefferelUtils;
import com.mi.calendar.agenda.utils.Utils;

public class OverlayPermissionActivity extends AppCompatActivity {

    /**
     * Code passed to startActivityForResult when opening the overlay settings screen.
     * onActivityResult matches it to tell that return apart from other results.
     */
    public final int requestCode = 1025;
    public static final int defaultFlag = 0;
    public ActivityOverlayPermissionBinding binding;
    /**
     * Created in onCreate and cleared in onDestroy. It drives the timed page advance of the pager.
     */
    public Handler handler;
    public int state = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            if (AppUtils.getString(this, "languageSet", "no").equalsIgnoreCase("no")) {
                if (!Settings.canDrawOverlays(this))
                    return;
                // First run: the language screen opens with isSplash=true. CLEAR_TASK with
                // NEW_TASK makes it the root of a fresh task, so back cannot return to this
                // screen.
                startActivity(new Intent(OverlayPermissionActivity.this, ActivityLanguage.class).putExtra("isSplash", true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            } else {
                // Sets the shared Utils.screenFlag to 1 before the month view opens.
                Utils.screenFlag = 1;
                startActivity(new Intent(OverlayPermissionActivity.this, MonthWiseViewActivity.class));
                finish();
            }
        } else {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getApplicationContext().getPackageName()));
                startActivityForResult(intent, this.requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The page-advance runnable re-posts itself; without this it would run on after the
        // screen is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // The parent back handling runs first, then the user is routed onward with the same rules
        // as after the settings screen.
        super.onBackPressed();
        if (AppUtils.getString(this, "languageSet", "no").equalsIgnoreCase("no")) {
            if (!Settings.canDrawOverlays(OverlayPermissionActivity.this))
                return;
            startActivity(new Intent(OverlayPermissionActivity.this, ActivityLanguage.class).putExtra("isSplash", true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        } else {
            Utils.screenFlag = 1;
            startActivity(new Intent(OverlayPermissionActivity.this, MonthWiseViewActivity.class));
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The night mode is chosen from the app-wide dark-mode flag before the layout is inflated.
        if (ApplicationClass.getInstance().isDarkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_overlay_permission);
        // Hides the navigation bar when the ISUSA flag is set or the "navigation" preference is
        // "0", which is also its default when unset.
        if (RefferelUtils.Companion.GetbooleanDataUsa(this, "ISUSA") || AppUtils.getString(this, "navigation", "0").equals("0")) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (getWindow().getDecorView().getWindowInsetsController() != null) {
                        getWindow().getDecorView().getWindowInsetsController().hide(WindowInsets.Type.navigationBars());
                    }
                } else {
                    // Because & binds tighter than |, this keeps only the light-status-bar bit of
                    // the current flags and then adds hide-navigation and immersive-sticky. For
                    // example, current flags of LIGHT_STATUS_BAR|FULLSCREEN become
                    // LIGHT_STATUS_BAR|HIDE_NAVIGATION|IMMERSIVE_STICKY.
                    getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppOpenManager.b().k = false;
        Integer[] arrayInteger = new Integer[2];
        arrayInteger[0] = R.drawable.overlay_permission_illustration_1;
        arrayInteger[1] = R.drawable.overlay_permission_illustration_2;
        // In dark mode both slots are replaced, and the dark drawables go in reverse numeric
        // order: dark_2 shows on page 0 and dark_1 on page 1.
        if (ApplicationClass.getInstance().isDarkMode) {
            arrayInteger = new Integer[2];
            arrayInteger[0] = R.drawable.overlay_permission_illustration_dark_2;
            arrayInteger[1] = R.drawable.overlay_permission_illustration_dark_1;
        }
        binding.viewPager.setAdapter(new CalldoradoPermissionAdapter(this, arrayInteger));
        // The tab configurator is empty, so the tab bar only tracks the pager position and gets no
        // titles or icons.
        new TabLayoutMediator(binding.tabBar, binding.viewPager, (tab, position) -> {
        }).attach();
        Resources resources = getResources();
        binding.indicatorView.setSliderColor(getColor( R.color.select), getColor( R.color.dot_white));
        binding.indicatorView.setSliderWidth(resources.getDimensionPixelSize(R.dimen.dpds));
        binding.indicatorView.setSliderHeight(resources.getDimensionPixelSize(R.dimen.dpd1));
        // Passes 0 for both the slide mode and the indicator style before the indicator is bound
        // to the pager.
        binding.indicatorView.setSlideMode(0);
        binding.indicatorView.setIndicatorStyle(0);
        binding.indicatorView.setupWithViewPager(binding.viewPager);
        handler = new Handler();
        // Starts the page-advance runnable after 1.5 s; it is tied to this handler, which
        // onDestroy clears.
        handler.postDelayed(new ActivityUpdateRunnable( this, 1), 1500);
        binding.permission.setOnClickListener(v -> {
            // canDrawOverlays can report false while the app-op itself already reads MODE_ALLOWED.
            // In that case the user is routed onward at once instead of being sent to settings.
            if (!Settings.canDrawOverlays(this)) {
                AppOpsManager aom = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);

                int mode = aom.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), this.getPackageName());

                if (mode == AppOpsManager.MODE_ALLOWED) {

                    if (AppUtils.getString(this, "languageSet", "no").equalsIgnoreCase("no")) {
                        if (!Settings.canDrawOverlays(this))
                            return;
                        startActivity(new Intent(OverlayPermissionActivity.this, ActivityLanguage.class).putExtra("isSplash", true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        finish();
                    } else {
                        Utils.screenFlag = 1;
                        startActivity(new Intent(OverlayPermissionActivity.this, MonthWiseViewActivity.class));
                        finish();
                    }
                }

                // Wait for the overlay permission to be granted while the settings screen is open
                aom.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, getApplicationContext().getPackageName(), new AppOpsManager.OnOpChangedListener() {
                    @Override
                    public void onOpChanged(String op, String packageName) {
                        int mode = aom.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), getPackageName());
                        if (mode == AppOpsManager.MODE_ALLOWED) {
                            aom.stopWatchingMode(this);

                            if (AppUtils.getString(OverlayPermissionActivity.this, "languageSet", "no").equalsIgnoreCase("no")) {
                                // In the first-run path, canDrawOverlays is checked again; if it
                                // still reports false at this moment, nothing happens here.
                                if (!Settings.canDrawOverlays(OverlayPermissionActivity.this))
                                    return;
                                startActivity(new Intent(OverlayPermissionActivity.this, ActivityLanguage.class).putExtra("isSplash", true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                finish();
                            } else {
                                Utils.screenFlag = 1;
                                startActivity(new Intent(OverlayPermissionActivity.this, MonthWiseViewActivity.class));
                                finish();
                            }
                        }
                    }
                });

                try {
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",  Uri.parse("package:" + getApplicationContext().getPackageName()));
                    // SINGLE_TOP is set so the settings screen is not stacked again if it is
                    // already on top. The request code ties its return to onActivityResult.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(intent, requestCode);
                } catch(Exception e) {
                    e.printStackTrace();
                }
            } else {

                // The permission is already granted, so the user is routed straight on without
                // opening settings.
                if (AppUtils.getString(this, "languageSet", "no").equalsIgnoreCase("no")) {
                    if (!Settings.canDrawOverlays(this))
                        return;
                    startActivity(new Intent(OverlayPermissionActivity.this, ActivityLanguage.class).putExtra("isSplash", true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                } else {
                    Utils.screenFlag = 1;
                    startActivity(new Intent(OverlayPermissionActivity.this, MonthWiseViewActivity.class));
                    finish();
                }
            }
        });
    }

}
