/*
 * Lets the user pick how an event shows its time and hands the pick back to the calling screen as
 * an activity result. Leaving with back sets no result, so the caller gets RESULT_CANCELED with no
 * data.
 */
package com.mi.calendar.agenda.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.language.LanguageUtils;
import com.mi.calendar.agenda.language.PreferencesUtils;
import com.mi.calendar.agenda.utils.Utils;

/**
 * Show-as picker of the add screen. Returns "position" 0 busy, 1 free, an index into
 * Constant.SHOW_AS_OPTIONS.
 */
public class ShowAsActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageUtils.Companion.changeLanguage(this, PreferencesUtils.getSelectedLanguage(this));
        // Portrait is locked on every release except API 26 (Android 8.0), where the requested
        // orientation is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_show_as);
        Utils.registerHomeWatcher(this);
        findViewById(R.id.show_as_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.show_as_busy).setOnClickListener(v -> returnPosition(0));
        findViewById(R.id.show_as_free).setOnClickListener(v -> returnPosition(1));
    }

    public final void returnPosition(int position) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        // RESULT_OK and the extra must be set before finish() so that the caller's result handler
        // receives them.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
