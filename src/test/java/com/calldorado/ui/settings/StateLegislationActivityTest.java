/*
 * Drives the state legislation screen through Robolectric. An intent extra names a state; the
 * activity resolves it to a state value and a title; the toggle and the button then store an
 * opt-out result. The second test checks that a title stored in the client preferences replaces
 * the default, and that an unrecognised state gets an empty title.
 */
package com.calldorado.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.calldorado.Calldorado;
import com.calldorado.CalldoradoApplication;
import com.calldorado.util.LegislationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StateLegislationActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void optingOutForTheChosenStateIsSavedAndLeftAsTheResult() {
        // The extra here is the full state name; the second test passes a shortened, lowercase
        // one.
        Intent intent = new Intent(app, StateLegislationActivity.class).putExtra("selectedState", "Texas");
        StateLegislationActivity activity = Robolectric.buildActivity(StateLegislationActivity.class, intent).setup().get();

        assertEquals(LegislationUtil.UsaStates.TEXAS, activity.stateSelected);
        assertEquals(LegislationUtil.getDefaultTitleText(app, LegislationUtil.UsaStates.TEXAS),
                activity.binding.bodyTitle.getText().toString());
        assertFalse("nothing opted out yet", activity.binding.checkboxToggle.isChecked());

        activity.binding.checkboxToggle.performClick();
        // Ticking the toggle alone already turns the aftercall config's isLegislationPpVisible
        // flag off, before the button is pressed.
        assertFalse(CalldoradoApplication.getInstance(app).configs.getAftercallConfig().isLegislationPpVisible());

        // The button saves the state name and the opt-out choice as the dialog result and finishes
        // the screen.
        activity.binding.button.performClick();
        Calldorado.USALegislationDialogResult result = CalldoradoApplication.getInstance(app).getLegislationDialogConfig();
        assertEquals("Texas", result.getState());
        assertTrue(result.getOptedOut());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aServerTextForTheStateReplacesTheDefaultAndAnUnknownStateFallsBackToNone() {
        // A text stored under the state's full name plus _legislation_title is expected to replace
        // the default title.
        CalldoradoApplication.getInstance(app).configs.getClientConfig().preferences.edit()
                .putString("Oregon_legislation_title", "Oregon notice").commit();
        // The lowercase prefix oreg must still resolve to Oregon and so pick up the stored title.
        Intent oregon = new Intent(app, StateLegislationActivity.class).putExtra("selectedState", "oreg");
        StateLegislationActivity activity = Robolectric.buildActivity(StateLegislationActivity.class, oregon).setup().get();
        assertEquals("Oregon notice", activity.binding.bodyTitle.getText().toString());

        // Ohio is expected to map to NON_LEGISLATION_STATE, which shows an empty title rather than
        // a default.
        Intent none = new Intent(app, StateLegislationActivity.class).putExtra("selectedState", "Ohio");
        activity = Robolectric.buildActivity(StateLegislationActivity.class, none).setup().get();
        assertEquals(LegislationUtil.UsaStates.NON_LEGISLATION_STATE, activity.stateSelected);
        assertEquals("", activity.binding.bodyTitle.getText().toString());
    }
}
