/*
 * Robolectric tests that run InitSDKWorker directly, with no scheduler. runWorker builds
 * WorkerParameters with empty input, a single-thread background executor and progress and
 * foreground updaters that complete at once. It then creates the worker through the default
 * factory and waits for its result. One test runs the worker without manifest metadata; the other
 * first injects Calldorado metadata and a store installer. Both tests then read the outcome back
 * through ClientConfig and SessionConfig.
 */
package com.calldorado.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.calldorado.configs.ClientConfig;
import com.calldorado.configs.SessionConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class InitSDKWorkerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Creates the worker through WorkManager's factory with its parameters and runs it, as
     *  WorkManager (and work-testing's TestListenableWorkerBuilder, not served here) does. */
    private ListenableWorker.Result runWorker() throws Exception {
        Executor background = Executors.newSingleThreadExecutor();
        // Positional arguments: a random id, empty input data, no tags, default runtime extras,
        // run attempt 1, generation 0, then the executors, the factory and the two updaters.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, background, new WorkManagerTaskExecutor(background),
                WorkerFactory.getDefaultWorkerFactory(),
                (context, id, data) -> CallbackToFutureAdapter.getFuture(completer -> completer.set(null)),
                (context, id, info) -> CallbackToFutureAdapter.getFuture(completer -> completer.set(null)));
        ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(app, InitSDKWorker.class.getName(), parameters);
        // The timeout makes a hung worker fail the test after 20 seconds instead of blocking it.
        return worker.startWork().get(20, TimeUnit.SECONDS);
    }

    @Test
    public void withoutCalldoradoMetaDataTheWorkerStillSucceedsAndResumesTheSync() throws Exception {
        assertEquals(ListenableWorker.Result.success(), runWorker());

        ClientConfig client = new ClientConfig(app);
        // Without metadata the account and app ids stay null, and the worker still reports
        // success.
        assertNull(client.accountId);
        assertNull(client.getAppId());
        SessionConfig session = new SessionConfig(app);
        assertTrue(session.resumeSync);
        // A positive initTiming shows that a timing was stored during the run.
        assertTrue(session.initTiming > 0);
    }

    @Test
    public void manifestMetaDataAndInstallerReachTheConfigs() throws Exception {
        Bundle metaData = new Bundle();
        metaData.putString("com.calldorado.AccountId", "a-test-account");
        metaData.putString("com.calldorado.AppId", "a-test-app");
        metaData.putBoolean("com.calldorado.wsf", true);
        // The metadata is set on the shadow package info, so the package manager returns it as if
        // the manifest declared it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        // The installer name is expected to reach the client config as storeId.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");

        assertEquals(ListenableWorker.Result.success(), runWorker());

        ClientConfig client = new ClientConfig(app);
        assertEquals("a-test-account", client.accountId);
        assertEquals("a-test-app", client.getAppId());
        assertEquals("com.android.vending", client.storeId);
        // The boolean wsf flag is read back from SessionConfig, not ClientConfig.
        assertTrue(new SessionConfig(app).wsf);
    }
}
