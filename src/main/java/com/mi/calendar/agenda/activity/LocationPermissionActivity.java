package com.mi.calendar.agenda.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.language.ActivityLanguage;
import com.mi.calendar.agenda.utils.AppUtils;

/**
 * Asks for location (AddEventClickListener type 2: fine and coarse through Dexter). Opened by
 * ActivityLanguage during onboarding and by MonthWiseViewActivity on the first launch. When the
 * answer is in (LocationPermissionListener), it goes back to the language choice if no language
 * was chosen yet ("languageSet" still "no"), otherwise to the month view.
 */
public class LocationPermissionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup root = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_location_permission, null);
        setContentView(root);
        PermissionPrompt.addTo(root, R.string.location_permission_title, R.string.location_permission_message)
                .setOnClickListener(new AddEventClickListener(this, 2));
    }

    public Activity getActivity() {
        return this;
    }

    public void proceed() {
        if (isFinishing()) {
            return;
        }
        if (AppUtils.getString(this, "languageSet", "no").equalsIgnoreCase("no")) {
            // "flango" tells ActivityLanguage that location was already asked for.
            startActivity(new Intent(this, ActivityLanguage.class).putExtra("isSplash", true).putExtra("flango", "0"));
        } else {
            startActivity(new Intent(this, MonthWiseViewActivity.class));
        }
        finish();
    }
}
