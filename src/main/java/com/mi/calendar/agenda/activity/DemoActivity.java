/*
 * Loads an AppLovin MAX interstitial when the screen opens and shows it when the button is pressed
 * if it is ready. Otherwise the button replaces the instance and starts a fresh load. Failed loads
 * are retried after a delay that doubles with each consecutive failure, and a successful load
 * resets the count. Toasts report the load results on screen.
 */
package com.mi.calendar.agenda.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.mi.calendar.agenda.R;

import java.util.concurrent.TimeUnit;

public class DemoActivity extends AppCompatActivity implements MaxAdListener {


    public MaxInterstitialAd interstitialAd;

    /**
     * Consecutive load failures, used to compute the retry delay and reset to zero by onAdLoaded.
     */
    public int failureCount = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_demo);

        interstitialAd = new MaxInterstitialAd(
                getResources().getString(R.string.applovin_Interstitial_id),
                this
        );
        interstitialAd.setListener(this);
        interstitialAd.loadAd();

        AppCompatButton btnload = findViewById(R.id.button);

        btnload.setOnClickListener(v -> {
            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            } else {
                Toast.makeText(DemoActivity.this, "else", Toast.LENGTH_SHORT).show();
                // A new instance replaces the old one; failureCount is left unchanged, so the
                // backoff carries over.
                interstitialAd = new MaxInterstitialAd(

                        getResources().getString(R.string.applovin_Interstitial_id),
                        this
                );
                interstitialAd.setListener(this);
                interstitialAd.loadAd();
            }
        });

    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        Toast.makeText(this, "onAdLoaded", Toast.LENGTH_SHORT).show();
        failureCount = 0;
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        failureCount++;
        int maxFailureCount = 6;
        // Delay is 2^min(6, failures) seconds: 2 s after the first failure, 4 s after the second,
        // and 64 s from the sixth failure on.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(maxFailureCount, failureCount)));
        // The retry reads interstitialAd when it fires, so it loads whichever instance the button
        // last created.
        new Handler().postDelayed(() -> interstitialAd.loadAd(), delayMillis);

        Toast.makeText(this, "onAdLoadFailed" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public final void onAdClicked(MaxAd ad) {

    }

    @Override
    public final void onAdHidden(MaxAd ad) {

    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
