/*
 * Wraps a target object and an integer kind so one Callable type can run any of seven branches,
 * selected by the switch in call(). Kinds 0 and 2 to 5 and the default branch each pass the target
 * to one library call and return its result. Kind 1 holds the main logic. It reads shared state
 * from PreferencesManager, SettingsManager and Storage, fetches Settings over the network when
 * none are cached on one path, and then either triggers the ForegroundObserver, submits two tasks
 * to ThreadPoolProvider, or logs why it skipped.
 */
package androidx.work.impl.utils;

import android.content.Context;
import android.util.Log;

import com.obrazo.sdk.database.ConnectionType;
import com.obrazo.sdk.database.Timestamps;
import com.obrazo.sdk.networking.ApiClient;
import com.obrazo.sdk.networking.ApiService;
import com.obrazo.sdk.networking.UrlProvider;
import com.obrazo.sdk.networking.beans.response.Settings;
import com.obrazo.sdk.utils.ForegroundObserver;
import com.obrazo.sdk.utils.PreferencesManager;
import com.obrazo.sdk.utils.SettingsManager;
import com.obrazo.sdk.utils.Storage;
import com.obrazo.sdk.utils.ThreadPoolProvider;
import com.obrazo.sdk.utils.TrackingHelper;
import com.obrazo.sdk.utils.d;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.vungle.ads.internal.VungleInternal;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.Lazy;

import retrofit2.Response;

/**
 * Runs one of several deferred calls on the target object, chosen by the kind given at construction.
 */
public final class a_2 implements Callable {
    /**
     * Selects the switch branch in call(); any value other than 0 to 5 runs the default branch.
     */
    public final int b;
    /**
     * Each branch casts this target, so a target whose type does not match the kind fails with
     * ClassCastException only when call() runs.
     */
    public final Object c;

    public a_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.b) {
            case 0:
                return IdGenerator.b((IdGenerator) this.c);
            case 1:
                ForegroundObserver foregroundObserver = (ForegroundObserver) this.c;
                foregroundObserver.getClass();
                // Failures in this branch land in the catch below and return null instead of
                // propagating. These include an IOException from the synchronous settings request
                // and a null Integer unboxed from Settings.
                try {
                    boolean isPowerSavingModeEnabled = PreferencesManager.p().s();
                    boolean isSwitchToCellularInProgress = PreferencesManager.p().r();
                    boolean isSwitchedToCellular = PreferencesManager.p().q();
                    Context context = foregroundObserver.b_3;
                    String message;
                    // Path taken only when all three preference flags are false; it uses the
                    // cached Settings and does not fetch them.
                    if (!isPowerSavingModeEnabled && !isSwitchToCellularInProgress && !isSwitchedToCellular) {
                        Settings settings = SettingsManager.b().c();
                        if (settings == null) {
                            return null;
                        }
                        int periodicity = settings.foregroundMeasurementPeriodicity();
                        // Auto-start takes precedence over the periodicity check, so the observer
                        // is triggered with the configured delay even when periodicity is zero or
                        // negative.
                        if (settings.isMeasurementsAutoStartEnabled()) {
                            foregroundObserver.a(settings.measurementsAutoStartDelay());
                            return null;
                        }
                        if (periodicity <= 0) {
                            return null;
                        }
                        Storage storage = Storage.j();
                        if (storage == null) {
                            return null;
                        }
                        boolean isWifi;
                        if (TrackingHelper.f().d(context) == ConnectionType.WIFI) {
                            isWifi = true;
                        } else {
                            isWifi = false;
                        }
                        long currentTimeMillis = System.currentTimeMillis();
                        long lastForegroundSupportedCellularMeasurementAttempt = storage.G();
                        long lastForegroundSupportedWifiMeasurementAttempt = storage.I();
                        // Periodicity is in minutes, and the 60L literal makes the product a long
                        // before it can overflow. Example: periodicity 15 gives 900000 ms, so on
                        // WiFi a last attempt 10 minutes (600000 ms) ago is skipped. WiFi and
                        // cellular timestamps are checked separately, so a recent attempt on one
                        // network does not hold back the other.
                        if (isWifi && currentTimeMillis - lastForegroundSupportedWifiMeasurementAttempt < periodicity * 60L * 1000L) {
                            message = "WiFi measurements skipped";
                        } else if (!isWifi && currentTimeMillis - lastForegroundSupportedCellularMeasurementAttempt < periodicity * 60L * 1000L) {
                            message = "Cellular measurements skipped";
                        } else {
                            // The window for the current network has passed, so counter f is
                            // incremented before the observer is triggered with argument 5.
                            PreferencesManager.p().f++;
                            foregroundObserver.a(5);
                            return null;
                        }
                    } else {
                        // Reached when any of the three flags is set; unlike the other path, it
                        // can fetch Settings itself and applies several time gates in turn.
                        Storage storage = Storage.j();
                        if (storage == null) {
                            return null;
                        }
                        long currentTimeMillis = System.currentTimeMillis();
                        Settings settings = SettingsManager.b().c();
                        // Fetches only when no settings are cached and
                        // PreferencesManager.p().a(context) is non-null. Otherwise a null settings
                        // value falls through to the check below and returns null.
                        if (settings == null && PreferencesManager.p().a(context) != null) {
                            ApiService service = ApiClient.a();
                            String url;
                            try {
                                url = UrlProvider.b(null);
                            } catch (OutOfMemoryError | Exception ignored) {
                                return null;
                            }
                            // execute() blocks the calling thread for the request. On success the
                            // settings are cached and storage.l receives the fetch time, so later
                            // calls take the cached copy.
                            Response<Settings> response = service.d(url).execute();
                            if (!response.isSuccessful() || response.body() == null) {
                                return null;
                            }
                            settings = response.body();
                            SettingsManager.b().a(settings);
                            storage.l(currentTimeMillis);
                        }
                        if (settings == null || !settings.isForegroundListenerEnabled()) {
                            return null;
                        }
                        boolean isWifi;
                        if (TrackingHelper.f().d(context) == ConnectionType.WIFI) {
                            isWifi = true;
                        } else {
                            isWifi = false;
                        }
                        long lastForegroundSupportedCellularMeasurementAttempt = storage.G();
                        long lastForegroundSupportedWifiMeasurementAttempt = storage.I();
                        Timestamps timestamps = storage.m();
                        if (timestamps == null) {
                            timestamps = new Timestamps();
                        }
                        long lastMeasurementTime = timestamps.t;
                        // intValue() unboxes Integer values; a null here throws and ends in the
                        // catch, returning null.
                        long foregroundPeriodicity = settings.foregroundPeriodicity().intValue();
                        long wifiForegroundTimer = settings.wifiForegroundTimer().intValue();
                        // Gates run in order: the per-network timer, then five minutes since
                        // timestamps.t, then one minute since the last attempt on the same
                        // network. Tasks are submitted only when all of them pass.
                        if (isWifi && currentTimeMillis - lastForegroundSupportedWifiMeasurementAttempt < 60000 * wifiForegroundTimer) {
                            // Dividing by 60 and then by 1000 equals integer division by 60000,
                            // truncating to whole minutes. Example: timer 30 and 750000 ms elapsed
                            // give 12 minutes, so the log reports 18 minutes left.
                            long elapsedMinutes = (currentTimeMillis - lastForegroundSupportedWifiMeasurementAttempt) / 60;
                            elapsedMinutes /= 1000;
                            StringBuilder sb = new StringBuilder("WiFi measurements skipped, next measurement in ");
                            sb.append(wifiForegroundTimer - elapsedMinutes);
                            sb.append(" minutes");
                            message = sb.toString();
                        } else if (!isWifi && currentTimeMillis - lastForegroundSupportedCellularMeasurementAttempt < 60000 * foregroundPeriodicity) {
                            long elapsed = currentTimeMillis - lastForegroundSupportedCellularMeasurementAttempt;
                            long elapsedMinutes = elapsed / 60 / 1000;
                            message = "Measurements skipped, next measurement in " + (foregroundPeriodicity - elapsedMinutes) + " minutes";
                        } else if (currentTimeMillis - lastMeasurementTime < 5 * 60 * 1000) {
                            message = "Measurements skipped, next measurement in 5 minutes";
                        } else if (isWifi && currentTimeMillis - lastForegroundSupportedWifiMeasurementAttempt < 1 * 60 * 1000) {
                            message = "WiFi measurements skipped";
                        } else if (isWifi || currentTimeMillis - lastForegroundSupportedCellularMeasurementAttempt >= 1 * 60 * 1000) {
                            ThreadPoolProvider threadPoolProvider = ThreadPoolProvider.c;
                            threadPoolProvider.b(new com.obrazo.sdk.utils.c(foregroundObserver, isWifi, settings));
                            // Both tasks get the same isWifi and settings; this one also gets
                            // storage and the currentTimeMillis read at the start of this path.
                            threadPoolProvider.b(new d(foregroundObserver, isWifi, settings, storage, currentTimeMillis));
                            return null;
                        } else {
                            message = "Cellular measurements skipped";
                        }
                    }
                    // Only skip reasons reach this log, because every path that triggers or
                    // submits work has already returned.
                    Log.d("ObraZoSDK", message);
                    return null;
                } catch (OutOfMemoryError | Exception ignored) {
                    return null;
                }
            case 2:
                return FirebaseInstallations.e((FirebaseInstallations) this.c);
            case 3:
                return ((RemoteConfigComponent) this.c).getDefault();
            case 4:
                return ((ConfigStorageClient) this.c).read();
            case 5:
                return VungleInternal.a((Lazy) this.c);
            default:
                // Runs for kind 6 and for any unlisted kind, including negative values.
                return UnclosedAdDetector.c((UnclosedAdDetector) this.c);
        }
    }
}
