package com.mi.calendar.agenda.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.databinding.ActivityAfterCallFeatureBinding;
import com.mi.calendar.agenda.utils.PermissionHandler;

/**
 * The after-call card setting: one switch, stored under pref_after_call_feature_enable. Turning it
 * on needs the runtime permissions and overlay access; while one is missing, the permission panel
 * (included allow_permission_view) shows a row for each missing one.
 */
public class AfterCallFeatureActivity extends AppCompatActivity {

    public static final String PREF_AFTER_CALL_FEATURE_ENABLE = "pref_after_call_feature_enable";
    /** Same request code as OverlayPermissionClickListener uses for the runtime permissions. */
    public static final int REQUEST_PERMISSIONS = 1024;
    public static final int REQUEST_OVERLAY = 1025;

    // Ids of the included permission panel, as AfterCallClickListener looks them up.
    private static final int PERMISSION_PANEL = R.id.allowPermissionView;
    private static final int RUNTIME_PERMISSION_ROW = 2131363095;
    private static final int OVERLAY_PERMISSION_ROW = 2131363072;
    private static final int ALLOW_BUTTON = 2131362105;

    public ActivityAfterCallFeatureBinding binding;

    public static boolean isFeatureEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_AFTER_CALL_FEATURE_ENABLE, false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_after_call_feature);
        binding.switchAfterCall.setChecked(isFeatureEnabled(this));
        // Taps on the switch go to its card, whose listener decides the new state.
        binding.switchAfterCall.setClickable(false);
        binding.afterCallSwitchLay.setOnClickListener(new AfterCallClickListener(this, 1));
        binding.llBack.setOnClickListener(new AfterCallClickListener(this, 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the overlay or app settings with the panel still open: retry.
        View panel = findViewById(PERMISSION_PANEL);
        if (panel != null && panel.getVisibility() == View.VISIBLE) {
            checkAndEnableFeature();
        }
    }

    /**
     * Turns the feature on when every permission is held and hides the panel; otherwise shows the
     * rows of the permissions still missing.
     */
    public void checkAndEnableFeature() {
        boolean granted = PermissionHandler.getInstance().hasPermissions(this);
        boolean canDrawOverlays = Settings.canDrawOverlays(this);
        View panel = findViewById(PERMISSION_PANEL);
        if (granted && canDrawOverlays) {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(PREF_AFTER_CALL_FEATURE_ENABLE, true).apply();
            binding.switchAfterCall.setChecked(true);
            if (panel != null) {
                panel.setVisibility(View.GONE);
            }
            return;
        }
        View row = findViewById(RUNTIME_PERMISSION_ROW);
        if (row != null) {
            row.setVisibility(granted ? View.GONE : View.VISIBLE);
        }
        row = findViewById(OVERLAY_PERMISSION_ROW);
        if (row != null) {
            row.setVisibility(canDrawOverlays ? View.GONE : View.VISIBLE);
        }
        View allow = findViewById(ALLOW_BUTTON);
        if (allow != null) {
            allow.setOnClickListener(new OverlayPermissionClickListener(this, granted));
        }
    }

    /** Opens the system screen for drawing over other apps. */
    public void requestOverlayPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQUEST_OVERLAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OVERLAY) {
            checkAndEnableFeature();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            checkAndEnableFeature();
        }
    }
}
