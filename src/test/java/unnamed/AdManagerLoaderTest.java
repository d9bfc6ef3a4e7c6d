/*
 * Checks that AdManagerLoader, built from a profile with network dfp, a banner ad unit and the
 * aftercall zone, reports a failed load as ERROR_CODE_NO_FILL to its listener. It must also log an
 * ad_failed stat under the StatsReceiver tag that carries the same network, unit and zone. The
 * listener collects failure texts so that the test can require exactly one failure.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.calldorado.ad.h78;
import com.calldorado.ad.data_models.AdProfileModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerLoaderTest {

    @Test
    public void noFillReachesTheWaterfallAndSendsTheFailedStat() {
        Context context = RuntimeEnvironment.getApplication();
        AdProfileModel profile = new AdProfileModel("dfp", "/6499/example/banner", "aftercall");
        // adSize is set on the profile before the loader is constructed from it.
        profile.adSize = "BANNER";
        AdManagerLoader loader = new AdManagerLoader(context, profile);
        List<String> failures = new ArrayList<>();
        // onAdLoaded is left empty because a success would leave failures empty and fail the first
        // assertion.
        loader.listener = new h78.Listener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed(String error) {
                failures.add(error);
            }
        };

        // As the SDK's waterfall runs a loader: set it up, then request its ad.
        loader.b();
        loader.h78(context);
        // Idling runs the posted load result so that the listener and the stat log have fired
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("ERROR_CODE_NO_FILL"), failures);
        // The stat line must match exactly, with the network, ad unit and zone taken from the
        // profile.
        assertTrue(ShadowLog.getLogsForTag("StatsReceiver").stream().anyMatch(log ->
                log.msg.equals("ad_failed network=dfp adUnit=/6499/example/banner zone=aftercall")));
    }
}
