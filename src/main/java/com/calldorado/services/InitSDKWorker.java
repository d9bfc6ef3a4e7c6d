/*
 * Runs SDK start-up as a background coroutine worker. It stamps an init time and copies the
 * account id, app id and wsf flag from the app's manifest meta-data into the client and session
 * configs held by the application singleton, along with the installer package name. It then marks
 * a pending sync. When the aftercall config records no handshake, it resets the retry counter,
 * runs the install upgrade path and fires any registered loading callback. Each value is set on
 * the in-memory config field first and then saved.
 */
package com.calldorado.services;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.annotation.NonNull;
import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.calldorado.CalldoradoApplication;
import com.calldorado.CalldoradoEventsManager;
import com.calldorado.configs.Configs;
import com.calldorado.log.CalldoradoLog;
import com.calldorado.receivers.chain.ChainReceiver;
import com.calldorado.util.UpgradeUtil;

import kotlin.coroutines.Continuation;

public class InitSDKWorker extends CoroutineWorker {

    public final Context context;

    public InitSDKWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public final Object doWork(@NonNull Continuation<? super ListenableWorker.Result> continuation) {
        Intent intent = new Intent(getInputData().getString("action"));
        int chainState = ChainReceiver.state;
        // The assignment inside the argument list sets the in-memory initTiming first and passes
        // that same millisecond value to save, so the field and the saved copy always agree.
        CalldoradoApplication.getInstance(context).configs.getSessionConfig().save("initTiming",
                CalldoradoApplication.getInstance(context).configs.getSessionConfig().initTiming = System.currentTimeMillis(), true, false);

        // Logs the milliseconds from the recorded launch to this init; for example a launchTime of
        // 1000 and an initTiming of 1250 logs "init receiver 250".
        CalldoradoLog.debug("timing", "init receiver " + (CalldoradoApplication.getInstance(context).configs.getSessionConfig().initTiming -
                CalldoradoApplication.getInstance(context).configs.getLaunchConfig().launchTime));

        // If the app declares no meta-data at all, metaData is null and the first read throws a
        // NullPointerException. That exception falls to the generic catch below and is only
        // printed.
        try {
            // get meta data from Manifest
            BaseBundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;

            String accountId = metaData.getString("com.calldorado.AccountId");
            String appId = metaData.getString("com.calldorado.AppId");
            boolean wsf = metaData.getBoolean("com.calldorado.wsf");

            // Reads the showTopBar tag; the value is not used
            metaData.getBoolean("showTopBar");

            // if accountId tag is empty or missing --> throw an exception
            if (accountId == null || accountId.isEmpty()) {
                // Throwing here leaves the try block at once, so app id, store id and wsf are not
                // written on this path. The steps after the catch still run.
                throw new IllegalStateException("Missing account id --- Calldorado init failed! " +
                        "Please refer to the integration guide at my.calldorado.com.");
            } else {
                CalldoradoApplication.getInstance(context).configs.getClientConfig().accountId = accountId;
                CalldoradoApplication.getInstance(context).configs.getClientConfig().save("accountID", accountId, true, true);
            }

            // stores the app id if none is set yet
            if (appId != null && CalldoradoApplication.getInstance(context).configs.getClientConfig().getAppId() == null) {
                CalldoradoApplication.getInstance(context).configs.getClientConfig().appId = appId;
                CalldoradoApplication.getInstance(context).configs.getClientConfig().save("apid", appId, true, false);
            }

            // Use PackageManager to get the installer package name
            String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            // Only a non-empty installer name overwrites storeId; when the package manager reports
            // none, any store id saved earlier stays.
            if (installerPackageName != null && !installerPackageName.isEmpty()) {
                CalldoradoApplication.getInstance(context).configs.getClientConfig().storeId = installerPackageName;
                CalldoradoApplication.getInstance(context).configs.getClientConfig().save("storeId", installerPackageName, true, false);
            }

            // stores the wsf value
            CalldoradoApplication.getInstance(context).configs.getSessionConfig().wsf = wsf;
            CalldoradoApplication.getInstance(context).configs.getSessionConfig().save("wsf", wsf, true, false);
            CalldoradoLog.debug("Aar", "wsf=" + wsf);

        } catch (PackageManager.NameNotFoundException e) {
            CalldoradoLog.error("Aar", "Failed to load meta-data, NameNotFound: " + e.getMessage());
            // This exception is thrown from inside a catch, outside the try, so it leaves doWork.
            // The resumeSync flag and the handshake steps below are then never reached.
            throw new IllegalStateException("Missing account id --- Calldorado init failed! " +
                    "Meta data can´t be found in the manifest, please refer to the integration guide " +
                    "at my.calldorado.com.");
        } catch (Exception e) {
            // a missing account id also ends up here and is only printed
            e.printStackTrace();
        }
        // Set on every run that gets past the meta-data step, whether that step succeeded or was
        // only printed.
        CalldoradoApplication.getInstance(context).configs.getSessionConfig().resumeSync = true;
        CalldoradoApplication.getInstance(context).configs.getSessionConfig().save("resumeSync", Boolean.TRUE, true, false);

        Context appContext = context.getApplicationContext();
        Configs config = CalldoradoApplication.getInstance(appContext).configs;

        boolean handshake = (config.getAftercallConfig()).handshake;
        if (!handshake) {
            config.getSessionConfig().setRetryCount(0);

            UpgradeUtil.handleUpgrade(context, "install");

            CalldoradoEventsManager manager = CalldoradoEventsManager.getInstance();
            CalldoradoLog.debug("CalldoradoEventsManager", "Loading started... callback = " + manager.callback);
            if (manager.callback != null) {
                manager.callback.onLoadingStarted();
            }
            CalldoradoLog.debug("UpgradeUtil", "handshake is false");
        } else {
            CalldoradoLog.debug("UpgradeUtil", "handshake is true");
        }
        // Both handshake branches report success; this Java override of the suspend function
        // returns the result directly instead of suspending.
        return ListenableWorker.Result.success();
    }
}
