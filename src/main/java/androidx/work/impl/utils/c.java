/*
 * Groups one-line static calls into JobScheduler, CallScreeningService, MediaCodec, Service and
 * CellIdentityGsm. Callers pass in the platform object, and each method makes one call on it or
 * constructs one platform object. The call-screening helpers work as a set: m creates a response
 * builder, B, D and u set its flags, and v sends the built response for a call.
 */
package androidx.work.impl.utils;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.media.MediaCodec;
import android.telecom.Call;
import android.telecom.CallScreeningService;
import android.telephony.CellIdentityGsm;

/**
 * Static wrappers around platform API calls.
 */
public abstract class c {
    /**
     * Looks up a pending job by the fixed id 666; getPendingJob returns null when no job with that
     * id is scheduled.
     */
    public static JobInfo A(JobScheduler scheduler) {
        return scheduler.getPendingJob(666);
    }

    public static void B(CallScreeningService.CallResponse.Builder builder) {
        builder.setDisallowCall(true);
    }

    public static void D(CallScreeningService.CallResponse.Builder builder) {
        builder.setSkipCallLog(true);
    }

    /**
     * Same lookup as A, with the fixed id 11195028 and the same null result when that job is
     * absent.
     */
    public static JobInfo i(JobScheduler scheduler) {
        return scheduler.getPendingJob(11195028);
    }

    /**
     * Both block counts are zero, which matches l(0, 0).
     */
    public static MediaCodec.CryptoInfo.Pattern k() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static MediaCodec.CryptoInfo.Pattern l(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

    public static CallScreeningService.CallResponse.Builder m() {
        return new CallScreeningService.CallResponse.Builder();
    }

    public static void p() {
    }

    public static void q(Service service) {
        // 2 is the value of Service.STOP_FOREGROUND_DETACH, so the notification stays shown after
        // the service leaves the foreground.
        service.stopForeground(2);
    }

    public static void u(CallScreeningService.CallResponse.Builder builder) {
        builder.setRejectCall(true);
    }

    public static void v(CallScreeningService service, Call.Details details, CallScreeningService.CallResponse response) {
        service.respondToCall(details, response);
    }

    public static void w(CellIdentityGsm identity) {
        identity.getBsic();
    }
}
