/*
 * Builds a ping-details report from one server-selection run and inserts it into the local
 * database. save gathers base metrics and wraps the app, network and device details, then formats
 * the selection timestamp in UTC. It turns each latency result into a ClosestPingDetails, with a
 * server version parsed from a dotted string, and hands the report to the ping details DAO. The
 * database handle is a shared static on DatabaseClient: when it is null nothing is saved, and any
 * exception while building or inserting drops the whole report.
 */
package com.obrazo.sdk.database.closestpingdetails;

import android.content.Context;
import android.os.Build;

import com.obrazo.sdk.database.DatabaseClient;
import com.obrazo.sdk.networking.beans.request.BaseMetric;
import com.obrazo.sdk.ping.IPTools;
import com.obrazo.sdk.tti.LatencyResult;
import com.obrazo.sdk.tti.ServerSelection;
import com.obrazo.sdk.tti.models.Server;
import com.obrazo.sdk.workers.BaseMetricsWorker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class PingDetailsRepository implements ServerSelection.PingDetailsRepository {

    private final Context mContext;
    private final String mMasurementId;


    @Override
    public void save(Server server, List<LatencyResult> latencyResults, Integer ispId,
                     String externalIp, long selectionTime, long timestampMillis) {

        // Without a database the call returns before building anything, and because save returns
        // void the caller gets no signal either way.
        if (DatabaseClient.appDatabase == null) {
            return;
        }

        try {

            BaseMetric baseReportMetric = new BaseMetric();
            // fillMetric fills the base metric in place. Its SDK version, origin, VPN flag, device
            // ids and root flag feed the app, config and device parts below.
            BaseMetricsWorker.fillMetric(mContext, baseReportMetric);

            PingDetailsReport report = new PingDetailsReport();

            report.measurementId = mMasurementId;
            report.measurementType = "tti";

            App app = new App();
            app.identifier = "cqoe_sdk";
            app.version = baseReportMetric.sdkVersionNumber;
            app.sdkOrigin = baseReportMetric.sdkOrigin;

            report.app = app;

            Config config = new Config();
            config.ispId(ispId);
            config.isVpn(baseReportMetric.isConnectedToVpn);
            config.externalIp(externalIp);

            report.config = config;

            Device device = new Device();
            device.platform("android");
            device.deviceId(baseReportMetric.externalDeviceId);
            device.clientId(baseReportMetric.mobileClientId);
            device.isRooted(baseReportMetric.isRooted);
            device.androidApi(Build.VERSION.SDK_INT);
            device.brand(Build.BRAND);
            device.device(Build.DEVICE);
            device.hardware(Build.HARDWARE);
            device.product(Build.PRODUCT);
            device.manufacturer(Build.MANUFACTURER);
            device.model(Build.MODEL);

            report.device = device;

            ServerSelectionResult serverSelectionResult = new ServerSelectionResult();
            // With a null server, closestServerId stays unset instead of failing.
            if (server != null) {
                serverSelectionResult.closestServerId = server.id;
            }

            // A fresh formatter is made on each call. It uses Locale.US for ASCII digits and the
            // UTC zone so the literal Z suffix matches; for example, timestampMillis 0 formats as
            // 1970-01-01T00:00:00Z.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String formattedTimestamp = sdf.format(new Date(timestampMillis));

            serverSelectionResult.timestamp = formattedTimestamp;
            serverSelectionResult.elapsed = selectionTime;

            // A null or empty list leaves closestPingDetails unset rather than holding an empty
            // list.
            if (latencyResults != null && !latencyResults.isEmpty()) {
                ArrayList<ClosestPingDetails> closestPingDetails = new ArrayList<>();
                for (LatencyResult latencyResult : latencyResults) {
                    ClosestPingDetails currentDetails = new ClosestPingDetails();
                    currentDetails.latency(latencyResult.latency);
                    currentDetails.jitter(latencyResult.jitter);
                    currentDetails.pings(latencyResult.pings);
                    // A result counts as successful only when it carries at least one ping sample.
                    currentDetails.success(latencyResult.pings != null && !latencyResult.pings.isEmpty());
                    // Without a server, the id, remote address, version and force flag keep their
                    // defaults of null or false.
                    if (latencyResult.server != null) {
                        Server currentServer = latencyResult.server;
                        currentDetails.server(currentServer.id);
                        currentDetails.remoteIp(IPTools.getHostAddress(currentServer.getUrl()));

                        ServerVersion serverVersion = new ServerVersion();
                        serverVersion.major = getMajorVersion(currentServer.version);
                        serverVersion.minor = getMinorVersion(currentServer.version);
                        serverVersion.patch = getPatchVersion(currentServer.version);
                        serverVersion.build = currentServer.build;

                        currentDetails.serverVersion(serverVersion);
                        currentDetails.forcePingSelect(currentServer.forcePingSelect);

                    }
                    closestPingDetails.add(currentDetails);
                }
                serverSelectionResult.closestPingDetails = closestPingDetails;
            }

            report.serverSelectionResult = serverSelectionResult;

            DatabaseClient.appDatabase.pingDetailsDAO()
                    .insert(report);

        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Keeps the context used for filling base metrics and the measurement id that every saved
     * report carries.
     */
    public PingDetailsRepository(Context context, String masurementId) {
        mContext = context;
        mMasurementId = masurementId;
    }

    private Integer getMajorVersion(String version) {
        if (version == null) {
            return null;
        }
        // split drops trailing empty strings, so 1.2.3. still yields three parts, but 1..3 yields
        // an empty middle part and parseInt throws. Any throw here aborts save, and the report is
        // not inserted. For 2.5.1 this returns 2; for 2.5 all three version getters return null.
        String[] separated = version.split("\\.");
        if (separated.length != 3) {
            return null;
        } else {
            return Integer.parseInt(separated[0]);
        }
    }

    private Integer getMinorVersion(String version) {
        if (version == null) {
            return null;
        }
        String[] separated = version.split("\\.");
        if (separated.length != 3) {
            return null;
        } else {
            // Same three-part rule as the major version; it returns the middle part, 5 for 2.5.1.
            return Integer.parseInt(separated[1]);
        }
    }

    private Integer getPatchVersion(String version) {
        if (version == null) {
            return null;
        }
        String[] separated = version.split("\\.");
        if (separated.length != 3) {
            return null;
        } else {
            return Integer.parseInt(separated[2]);
        }
    }

}
