/*
 * Checks the interstitial waterfall when no network fills. Two zones are registered in the
 * process-wide SDK instance: one with two profiles and one with a single profile. The singleton
 * controller requests both zones. Idling the main looper lets the queued loads and their callbacks
 * finish. Each profile must record its network's no-fill failure, and each zone's listener must
 * hear exactly one failure and no success.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.ad.data_models.AdZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialControllerTest {

    /** Counts what the serial loader tells the host. */
    static class Status implements InterstitialStatusListener {
        int successes;
        int failures;

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdShown() {
        }

        @Override
        public void onSuccess() {
            successes++;
        }

        @Override
        public void onFailure() {
            failures++;
        }
    }

    @Test
    public void waterfallWithNoFillEndsInOneFailurePerZone() {
        Context context = RuntimeEnvironment.getApplication();
        AdZone aftercall = new AdZone("aftercall");
        AdProfileModel dfp = new AdProfileModel("dfp", "/6499/example/interstitial", "aftercall");
        AdProfileModel facebook = new AdProfileModel("facebook", "1234_5678", "aftercall");
        // The profiles are added dfp first, then facebook, and the assertions below expect each of
        // them to have been tried.
        aftercall.c.add(dfp);
        aftercall.c.add(facebook);
        AdZone exit = new AdZone("exit");
        exit.c.add(new AdProfileModel("facebook", "1234_9999", "exit"));
        CalldoradoApplication.r(context).v().a().add(aftercall);
        CalldoradoApplication.r(context).v().a().add(exit);

        Status aftercallStatus = new Status();
        Status exitStatus = new Status();
        InterstitialController controller = InterstitialController.getInstance(context);
        controller.requestInterstitial("aftercall", aftercallStatus);
        controller.requestInterstitial("exit", exitStatus);
        // Runs every callback posted to the main looper, so the whole waterfall ends before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        // Each profile of the zone was requested in turn and failed with its network's no fill.
        assertEquals("Failed=No fill.", dfp.s);
        assertEquals("Failed=No fill", facebook.s);
        // One failure for the zone, not one per profile: the two profile failures of this zone add
        // up to a single report.
        assertEquals(1, aftercallStatus.failures);
        assertEquals(1, exitStatus.failures);
        assertEquals(0, aftercallStatus.successes + exitStatus.successes);
        // Two entries, matching the two zones requested.
        assertEquals(2, controller.getInterstitials().size());
    }
}
