/*
 * Exercises the app's ad, consent and messaging paths under Robolectric. A native ad slot that
 * gets no fill from either unit must collapse with its shimmer stopped. The privacy screen's Get
 * Started flow must record consent and log its completion exactly once. A notification-type push
 * message must be posted with its own channel, and remote-config defaults must set the ad variant.
 * The demo screen must replace an interstitial that is not ready. Each test builds its own
 * activity or service and reads the outcome from views, shared preferences, the notification
 * shadow, toasts or captured log output, idling the main looper where callbacks are posted.
 */
package com.mi.calendar.agenda.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.activity.ChooseCountryActivity;
import com.mi.calendar.agenda.activity.DemoActivity;
import com.mi.calendar.agenda.activity.PrivacyPolicyActivty;
import com.mi.calendar.agenda.firebaseconfig.FirebaseRemoteConfigUtils;
import com.mi.calendar.agenda.firebaseconfig.MyFirebaseMessagingService;
import com.mi.calendar.agenda.firebaseconfig.RemoteConfigLoadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AdsAndConsentTest {

    @Test
    public void nativeAdSlotIsHiddenWithShimmerStoppedWhenBothUnitsHaveNoFill() {
        ChooseCountryActivity activity = Robolectric.buildActivity(ChooseCountryActivity.class).setup().get();
        ShimmerFrameLayout shimmer = activity.findViewById(R.id.fb_native_shimmers);
        // Runs the queued load callbacks so that both failures have happened before the slot is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();

        // No fill for the screen's unit, then for its fallback unit.
        assertEquals(2, ShadowLog.getLogsForTag("NativeLoadUtils").stream()
                .filter(log -> log.msg.startsWith("native ad failed")).count());

        // The shimmer must be stopped and not merely hidden, and the placeholder and loading
        // layout must collapse with it.
        assertFalse(shimmer.isShimmerStarted());
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(View.GONE, activity.binding.flAdplaceholder.getVisibility());
        assertEquals(View.GONE, activity.binding.rlLoadAds.getVisibility());
    }

    @Test
    public void getStartedRunsTheConsentCompletionOnce() {
        // A device has an ANDROID_ID (gatherConsent hashes it); Robolectric's starts without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d3e41");
        PrivacyPolicyActivty activity = Robolectric.buildActivity(PrivacyPolicyActivty.class).setup().get();
        activity.binding.chkByClick.performClick();
        activity.binding.btnGetStarted.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // consentState 1 together with consentPolicy in the mypref file counts as consent granted;
        // a single bravovia_consent_true analytics log shows the completion ran only once.
        assertEquals(1, activity.consentState);
        assertTrue(activity.getSharedPreferences("mypref", Context.MODE_PRIVATE).getBoolean("consentPolicy", false));
        long completions = ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .filter(log -> log.msg.startsWith("logEvent bravovia_consent_true")).count();
        assertEquals(1, completions);
    }

    @Test
    public void notificationMessageIsPostedAsANotification() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle message = new Bundle();
        // These are the RemoteMessage data keys for a notification message: gcm.n.e set to 1 marks
        // it as one, gcm.n.title and gcm.n.body carry its title and text, and from names the
        // sender.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Holiday tomorrow");
        message.putString("gcm.n.body", "Plan your day");
        message.putString("from", "sender");

        service.onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotification(0) looks up the notification posted with id 0, so the service is
        // expected to use that id.
        Notification posted = shadowOf(manager).getNotification(0);
        assertNotNull(posted);
        assertEquals("Holiday tomorrow", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Plan your day", posted.extras.getString(Notification.EXTRA_TEXT));
        // The channel is named after app_name; from API 26 a notification needs a channel to be
        // shown.
        assertNotNull(manager.getNotificationChannel(service.getString(R.string.app_name)));
    }

    @Test
    public void adVariantComesFromTheRemoteConfigDefaults() {
        FirebaseRemoteConfigUtils utils = new FirebaseRemoteConfigUtils();
        // Counters on both callbacks catch a listener that is never called as well as one that is
        // called twice or through the wrong path.
        AtomicInteger loaded = new AtomicInteger();
        AtomicInteger failed = new AtomicInteger();
        utils.fetchRemoteConfig(new RemoteConfigLoadListener() {
            @Override
            public void onConfigLoaded() {
                loaded.incrementAndGet();
            }

            @Override
            public void onConfigFailed() {
                failed.incrementAndGet();
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, loaded.get());
        assertEquals(0, failed.get());
        // With no fetched values, the defaults decide, and they must give adVariant 1.
        assertEquals(1, utils.adVariant);
    }

    @Test
    public void demoScreenReloadsTheInterstitialThatIsNotReady() {
        // The manifest holds no AppLovin SDK key and none is made up for the app: the test puts one
        // where the SDK reads it, so that MAX accepts the load it asks for.
        Context app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("applovin.sdk.key", "test-key-of-this-test");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        // Offline, so no ad request leaves the test (the SDK is never initialised either).
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        TextView button = demo.findViewById(R.id.button);
        assertEquals("Show ad", button.getText().toString());
        // The first interstitial is kept so that identity can show that the click built a new
        // object.
        Object first = demo.interstitialAd;

        button.performClick();
        // Offline, the interstitial is not ready; the click must show the toast else and replace
        // demo.interstitialAd.
        assertEquals("else", ShadowToast.getTextOfLatestToast());
        assertTrue(first != demo.interstitialAd);
    }
}
