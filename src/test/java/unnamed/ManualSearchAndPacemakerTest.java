/*
 * Tests two SDK flows. The first calls SearchResultHandler's failure and success methods directly.
 * Each result must reach the listener and, outside a call, start CallerIdActivity with the
 * manual-search extras. Once the phone state is off-hook, the result still reaches the listener
 * but no activity starts. The second registers another package's receiver for the pacemaker
 * action, caches a package group through C(), builds a PacemakerBroadcaster, and decrypts the sent
 * payload to check that the group arrived intact.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import com.calldorado.CalldoradoApplication;
import com.calldorado.search.manual_search.CDOSearchProcessListener;
import com.calldorado.ui.aftercall.CallerIdActivity;
import com.calldorado.util.crypt.EncryptionPool;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ManualSearchAndPacemakerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void assertCallerIdOpenedFor(String number) {
        // Takes the oldest started intent off the shadow queue, so each check consumes exactly one
        // start; with none started this returns null and the next line throws.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CallerIdActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("manualSearch", false));
        assertEquals(number, started.getStringExtra("searchNumber"));
    }

    @Test
    public void manualSearchResultReachesTheListenerAndOpensTheCallerIdScreen() {
        // Clearing the static instance makes getInstance build a fresh handler, so no fields carry
        // over from another test.
        SearchResultHandler.instance = null;
        SearchResultHandler handler = SearchResultHandler.getInstance(app);
        List<String> heard = new ArrayList<>();
        handler.searchListener = new CDOSearchProcessListener() {
            @Override public void onSearchFailed(String result) { heard.add("failed " + result); }
            @Override public void onSearchSuccess(boolean isSpam) { heard.add("success " + isSpam); }
            @Override public void onSearchCompleted() { heard.add("completed"); }
        };
        handler.searchNumber = "+4512345678";

        handler.onSearchFailed("ERROR_SERVER_NO_RESULT");
        assertCallerIdOpenedFor("+4512345678");
        handler.onSearchSuccess(true);
        assertCallerIdOpenedFor("+4512345678");
        // This exact list also shows that neither call produced onSearchCompleted.
        assertEquals(Arrays.asList("failed ERROR_SERVER_NO_RESULT", "success true"), heard);

        // During a call the result reaches the listener, and no screen opens over the call.
        CalldoradoApplication.getInstance(app).getPhoneStateData().setPhoneState(TelephonyManager.CALL_STATE_OFFHOOK);
        handler.onSearchSuccess(false);
        // Null means no activity was started by the off-hook result.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Index 2 is the third entry, after the two results above.
        assertEquals("success false", heard.get(2));
    }

    @Test
    public void pacemakerSendsThePackageGroupEncryptedToEachListeningApp() throws Exception {
        ComponentName otherApp = new ComponentName("com.other.dialer", "com.other.dialer.PacemakerReceiver");
        // With this receiver and filter, a package manager query for the pacemaker action resolves
        // to the other app.
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(otherApp);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(otherApp,
                new IntentFilter("com.calldorado.android.intent.PACEMAKER"));
        SettingsPackageGroup group = new SettingsPackageGroup();
        group.spid = "7";
        PackageSettings calendar = new PackageSettings();
        calendar.packageName = app.getPackageName();
        group.packages.add(calendar);
        // The broadcast payload comes from this cached group.
        CalldoradoApplication.getInstance(app).C().setCachedPrio(group);

        // Building the object is enough to send the broadcast; nothing else is called.
        new PacemakerBroadcaster(app, "test");

        Intent sent = null;
        // Keeps the last pacemaker intent; if there is none, sent stays null and the next
        // assertion throws.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.calldorado.android.intent.PACEMAKER".equals(intent.getAction())) sent = intent;
        }
        // The intent is addressed explicitly to the resolved receiver.
        assertEquals(otherApp, sent.getComponent());
        // The IV travels in the second extra and the ciphertext in the first.
        byte[] iv = sent.getByteArrayExtra("CALLDORADO_PACKAGES_EXTRA_2");
        byte[] plain = new EncryptionPool().b("PLACEHOLDER_KEY_24_BYTES".getBytes(), iv)
                .decrypt(sent.getByteArrayExtra("CALLDORADO_PACKAGES_EXTRA"));
        // The plain bytes are JSON text holding the group under "jsonSpmItem"; new String uses the
        // platform default charset.
        JSONObject packageGroup = new JSONObject(new String(plain)).getJSONObject("jsonSpmItem");
        assertEquals("7", packageGroup.getString("spid"));
        // The cached package name must come back under the key "package".
        assertEquals(app.getPackageName(), packageGroup.getJSONArray("packages").getJSONObject(0).getString("package"));
    }
}
