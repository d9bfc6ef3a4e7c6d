package com.mi.calendar.agenda.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mi.calendar.agenda.language.LanguageUtils;
import com.mi.calendar.agenda.language.PreferencesUtils;

/**
 * Base of the onboarding screens: applies the stored language before the screen inflates its
 * layout.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageUtils.Companion.changeLanguage(this, PreferencesUtils.getSelectedLanguage(this));
        super.onCreate(savedInstanceState);
    }
}
