/*
 * Shows the privacy policy in a WebView inside the app. The saved language is applied before the
 * layout is inflated. A back icon just finishes the screen. Every link tapped in the page loads in
 * the same WebView.
 */
package com.mi.calendar.agenda.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.language.LanguageUtils;
import com.mi.calendar.agenda.language.PreferencesUtils;
import com.mi.calendar.agenda.utils.AppUtils;
import com.mi.calendar.agenda.utils.RefferelUtils;

public class PrivacyPolicyActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored language is applied before setContentView, so the layout is inflated after
        // the locale change.
        LanguageUtils.Companion.changeLanguage(PrivacyPolicyActivity.this, PreferencesUtils.getLanguage(PrivacyPolicyActivity.this));

        setContentView(R.layout.activity_privacy_policy);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.statusBarColor, getTheme()));
        }
        // Resets all system UI flags to visible. The navigation-bar block below may then hide the
        // navigation bar again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        webView = findViewById(R.id.webView);
        AppCompatImageView imgBackPrivacy = findViewById(R.id.imgBackPrivacy);

        imgBackPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl("https://www.privacypolicycenter.com/view.php?v=YOUR_POLICY_ID&n=Calendar");

        webView.requestFocus();

        // Uses the same rule as the overlay screen: the navigation bar is hidden when ISUSA is set
        // or the "navigation" preference is "0" or unset.
        if (RefferelUtils.Companion.GetbooleanDataUsa(this, "ISUSA") || AppUtils.getString(this, "navigation", "0").equals("0")) {

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (getWindow().getDecorView().getWindowInsetsController() != null) {
                        getWindow().getDecorView().getWindowInsetsController().hide(WindowInsets.Type.navigationBars());
                    }
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads each requested URL into the same view and returns true, so tapped links stay inside
     * this WebView and are not handed to another app.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}
