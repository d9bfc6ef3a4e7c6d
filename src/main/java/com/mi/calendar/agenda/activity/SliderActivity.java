/*
 * Slider screen: it inflates the layout, hides the navigation bar under the same rule as
 * RepeatActivity, feeds an image slider with an adapter over a list built here, and starts it
 * cycling. The Next button, handled by SliderActivity$1, moves on to ActivityPermisson.
 */
package com.mi.calendar.agenda.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import androidx.databinding.DataBindingUtil;

import com.mi.calendar.agenda.Constant;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.adapters.SliderAdapterExample;
import com.mi.calendar.agenda.databinding.ActivitySliderBinding;
import com.mi.calendar.agenda.utils.AppUtils;
import com.mi.calendar.agenda.utils.RefferelUtils;
import com.smarteist.autoimageslider.SliderAnimations;

import java.time.format.DateTimeFormatter;

import java.util.ArrayList;

public class SliderActivity extends BaseActivity {
    public ActivitySliderBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(SliderActivity.this, R.layout.activity_slider);


        ArrayList sliderDataArrayList = new ArrayList<>();

        DateTimeFormatter dateFormatter = Constant.DATE_FORMATTER;
        // Hidden when ISUSA is set or the navigation preference is still at its default "0".
        if (RefferelUtils.Companion.GetbooleanDataUsa(SliderActivity.this, "ISUSA")  || AppUtils.getPreference(SliderActivity.this, "navigation", "0").equals("0")) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (getWindow().getDecorView().getWindowInsetsController() != null) {
                        getWindow().getDecorView().getWindowInsetsController().hide(WindowInsets.Type.navigationBars());
                    }
                } else {

                    // Keeps only LIGHT_STATUS_BAR from the current flags and adds the
                    // immersive-sticky hide-navigation flags.
                    getWindow().getDecorView().setSystemUiVisibility((getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        SliderAdapterExample adapter = new SliderAdapterExample(SliderActivity.this, sliderDataArrayList);

        binding.imageSlider.setSliderAdapter(adapter);

        binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        binding.imageSlider.setAutoCycleDirection(0);

        // Pages advance every 3 seconds once startAutoCycle runs, after all the settings above are
        // in place.
        binding.imageSlider.setScrollTimeInSec(3);

        // The offscreen limit is tied to the list size, so as many pages as the list holds stay
        // loaded.
        binding.imageSlider.setOffscreenPageLimit(sliderDataArrayList.size());

        binding.imageSlider.startAutoCycle();

        binding.btnSliderNext.setOnClickListener(new SliderActivity$1(this));

    }

}
