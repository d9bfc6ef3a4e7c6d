package com.mi.calendar.agenda.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.calendar.agenda.R;

/**
 * First-run calendar permission screen, opened after the slider. Its Allow button
 * (AddEventClickListener type 0) asks for the calendar permissions with request code 1024; once
 * answered, checkEulaAndProceed moves on to the policy and consent screen, or to the month view
 * if the policy was accepted already.
 */
public class ActivityPermisson extends AppCompatActivity {
    public static final int REQUEST_CALENDAR = 1024;

    public ViewDataBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permisson);
        PermissionPrompt.addTo((ViewGroup) binding.getRoot(), R.string.calendar_permission_title, R.string.calendar_permission_message)
                .setOnClickListener(new AddEventClickListener(this, 0));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CALENDAR) {
            checkEulaAndProceed();
        }
    }

    /** Goes on to the policy screen until "privacy_checked" is stored, then to the month view. */
    public void checkEulaAndProceed() {
        boolean accepted = getSharedPreferences(SplashScreenActivity.PREFS, Context.MODE_PRIVATE)
                .getBoolean("privacy_checked", false);
        startActivity(new Intent(this, accepted ? MonthWiseViewActivity.class : PrivacyPolicyActivty.class));
        finish();
    }
}
