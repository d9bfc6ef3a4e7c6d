package com.mi.calendar.agenda.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.calendar.agenda.R;

/**
 * Calendar permission screen (the activity_permission version). Its Allow button
 * (AddEventClickListener type 1) asks through PermissionHandler; AskPermissionListener then calls
 * proceed, which opens the policy screen until it is accepted, then the month view.
 */
public class AskPermissionActivity extends AppCompatActivity {
    public ViewDataBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permission);
        PermissionPrompt.addTo((ViewGroup) binding.getRoot(), R.string.calendar_permission_title, R.string.calendar_permission_message)
                .setOnClickListener(new AddEventClickListener(this, 1));
    }

    public void proceed() {
        if (isFinishing()) {
            return;
        }
        boolean accepted = getSharedPreferences(SplashScreenActivity.PREFS, Context.MODE_PRIVATE)
                .getBoolean("privacy_checked", false);
        startActivity(new Intent(this, accepted ? MonthWiseViewActivity.class : PrivacyPolicyActivty.class));
        finish();
    }
}
