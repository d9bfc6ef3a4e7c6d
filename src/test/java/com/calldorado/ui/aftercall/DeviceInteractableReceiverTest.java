/*
 * Checks under Robolectric that the receiver calls its callback once, when the device is first
 * unlocked, and not again on later unlocks. Broadcasts sent to the application are delivered when
 * the main looper is idled, so each count is read after an idle.
 */
package com.calldorado.ui.aftercall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class DeviceInteractableReceiverTest {

    @Test
    public void theFirstUnlockCallsTheListenerOnceAndLaterOnesNoMore() {
        Application app = RuntimeEnvironment.getApplication();
        AtomicInteger unlocks = new AtomicInteger();
        // The callback is a Kotlin function that must return Unit, so the lambda counts the call
        // and hands back Unit.INSTANCE.
        DeviceInteractableReceiver receiver = new DeviceInteractableReceiver(() -> {
            unlocks.incrementAndGet();
            return kotlin.Unit.INSTANCE;
        });
        receiver.register(app);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, unlocks.get());

        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, unlocks.get());
    }
}
