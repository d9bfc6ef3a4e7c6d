package com.pelmelix.m2sdk.utils

import android.content.Context
import android.os.Bundle
import com.pelmelix.m2sdk.configuration.ConfigurationSingleton
import com.pelmelix.m2sdk.external.SDKState
import com.pelmelix.m2sdk.permissions.PermissionChecker

/**
 * Pushes analytics events through SDKState, gated by the sdkAnalyticEvent configuration flag.
 */
internal open class FirebaseAnalyticsEvents {

    internal fun logConfiguration() {
        // Creates and stores the configuration singleton when none exists yet, so the reads below
        // always have an instance.
        val configurationSingleton = ConfigurationSingleton.instance ?: ConfigurationSingleton().let {
            ConfigurationSingleton.instance = it
            ConfigurationSingleton.instance!!
        }

        // The total event is pushed first so each enabled or disabled event can be compared
        // against the number of configuration logs.
        pushEvent("tag_transmit", CONFIGURATION_TOTAL)

        configurationSingleton.let {
            // Exactly one sharing event and one transmission event follow each total event.
            if (configurationSingleton.isCrowdSourceSharingOn) {
                pushEvent("tag_transmit", CONFIGURATION_SHARING_ENABLED)
            } else {
                pushEvent("tag_transmit", CONFIGURATION_SHARING_DISABLED)
            }
            if (configurationSingleton.isTransmitting) {
                pushEvent("tag_transmit", CONFIGURATION_TRANSMISSION_ENABLED)
            } else {
                pushEvent("tag_transmit", CONFIGURATION_TRANSMISSION_DISABLED)
            }
        }
    }

    /**
     * Pushes one total event and exactly one of four outcome events covering the location and
     * read-phone-state combinations.
     */
    internal fun logPermissions(context: Context) {
        val grantedLocation = PermissionChecker.isLocationPermissionGranted(context)
        val grantedReadPhoneState = PermissionChecker.isReadPhoneStatePermissionGranted(context)
        pushEvent("tag_transmit", PERMISSIONS_TOTAL)
        // Both permissions are checked before either single one, so the branches never overlap.
        if (grantedLocation && grantedReadPhoneState) {
            pushEvent("tag_transmit", PERMISSIONS_LOCATION_READ_PHONE_ACCEPTED)
        } else if (grantedLocation) {
            pushEvent("tag_transmit", PERMISSIONS_LOCATION_ONLY_ACCEPTED)
        } else if (grantedReadPhoneState) {
            pushEvent("tag_transmit", PERMISSIONS_READ_PHONE_ONLY_ACCEPTED)
        } else {
            pushEvent("tag_transmit", PERMISSIONS_LOCATION_READ_PHONE_DENIED)
        }
    }

    fun pushError(t: Throwable) {
        // A null flag counts as off, same as false.
        if (sdkAnalyticEvent == true) SDKState.instance.pushError(t)
    }

    /**
     * The tag travels in the bundle under FIREBASE_TAG_KEY, while the event string is the name
     * that is pushed.
     */
    fun pushEvent(tag: String, event: String) {
        val bundle = Bundle().apply {
            putString(FIREBASE_TAG_KEY, tag)
        }
        // When analytics is off, the bundle is still built but nothing is sent.
        if (sdkAnalyticEvent == true) SDKState.instance.pushLogEvent(event to bundle)
    }

    /**
     * Pushes the same event four times, prefixed per collection type; for example, "x" becomes
     * "ndt_x", "mnsi_x", "no_signal_x" and "wifi_x". The location prefix is not included.
     */
    fun pushEventForAll(tag: String, event: String){
        pushEvent(tag, FIREBASE_TAG_NDT + event)
        pushEvent(tag, FIREBASE_TAG_MNSI + event)
        pushEvent(tag, FIREBASE_TAG_NO_SIGNAL + event)
        pushEvent(tag, FIREBASE_TAG_WIFI + event)
    }

    companion object {

        /**
         * Holds the shared instance; tests or callers in the module may replace it directly.
         */
        internal var _instance: FirebaseAnalyticsEvents? = null
        /**
         * Created lazily on first access and never null, so the safe-call at call sites never
         * skips an event.
         */
        internal val instance: FirebaseAnalyticsEvents
            get() {
                return _instance ?: FirebaseAnalyticsEvents().let {
                    _instance = it
                    _instance!!
                }
            }

        /**
         * Evaluated once when the companion object is first used. Later configuration changes are
         * not seen, and a missing m2Configuration leaves the flag null, which disables every push.
         */
        private val sdkAnalyticEvent: Boolean? = (ConfigurationSingleton.instance ?: ConfigurationSingleton().let {
            ConfigurationSingleton.instance = it
            ConfigurationSingleton.instance!!
        }).m2Configuration?.sdkAnalyticEvent

        /**
         * Per-collection prefixes, joined to an event name by pushEventForAll.
         */
        const val FIREBASE_TAG_NDT = "ndt_"

        const val FIREBASE_TAG_MNSI = "mnsi_"

        const val FIREBASE_TAG_NO_SIGNAL = "no_signal_"

        const val FIREBASE_TAG_WIFI = "wifi_"

        const val FIREBASE_TAG_LOCATION = "location_"

        /** Permission scenarios, overall, permission collected. */
        const val PERMISSIONS_TOTAL = "permissions_total"

        /** Permission scenarios, result: Location and read phone state accepted. */
        const val PERMISSIONS_LOCATION_READ_PHONE_ACCEPTED = "permissions_location_read_phone_accepted"

        /** Permission scenarios, only read phone state permission accepted. */
        const val PERMISSIONS_READ_PHONE_ONLY_ACCEPTED = "permissions_read_phone_only_accepted"

        /** Permission scenarios, only location state permission accepted. */
        const val PERMISSIONS_LOCATION_ONLY_ACCEPTED = "permissions_location_only_accepted"

        /** Permission scenarios, no permissions accepted. */
        const val PERMISSIONS_LOCATION_READ_PHONE_DENIED = "permissions_location_read_phone_denied"

        /**
         * Location collection is running call.
         */
        const val LOCATION_COLLECTION_RUNNING = "location_collection_running"

        // Wi-Fi collection is running call
        const val WIFI_COLLECTION_RUNNING = "wifi_collection_running"

        // Mobile collection is running call
        const val NETWORK_COLLECTION_RUNNING = "network_collection_running"

        /**
         * NDT test results, split by trigger (user, automatic full, automatic latency) and by
         * whether the result was saved.
         */
        const val NDT_TEST_TOTAL_FAILED = "ndt_test_total_failed"
        const val NDT_TEST_TOTAL_SAVED = "ndt_test_total_saved"
        const val NDT_TEST_TOTAL_NOT_SAVED = "ndt_test_total_not_saved"
        const val NDT_TEST_FAILED_USER = "ndt_test_failed_user"
        const val NDT_TEST_USER_SAVED = "ndt_test_user_saved"
        const val NDT_TEST_USER_NOT_SAVED = "ndt_test_user_not_saved"
        const val NDT_TEST_FAILED_AUTO_FULL = "ndt_test_failed_auto_full"
        const val NDT_TEST_AUTO_FULL_SAVED = "ndt_test_auto_full_saved"
        const val NDT_TEST_AUTO_FULL_NOT_SAVED = "ndt_test_auto_full_not_saved"
        const val NDT_TEST_FAILED_AUTO_LATENCY = "ndt_test_failed_auto_latency"
        const val NDT_TEST_AUTO_LATENCY_SAVED = "ndt_test_auto_latency_saved"
        const val NDT_TEST_AUTO_LATENCY_NOT_SAVED = "ndt_test_auto_latency_not_saved"

        /** Triggered before flushing. */
        const val TRANSMIT_BUILD = "transmit_build"

        /** Triggered when the transmission is done building files, having files to transmit. */
        const val TRANSMIT_BUILD_PACKETS_BUILT = "transmit_build_packets_built"

        /** Triggered when the future is marked as completing successfully. */
        const val TRANSMIT_BUILD_MARKED = "transmit_build_marked"

        /** Triggered when future transmission finishes with error. */
        const val TRANSMIT_BUILD_ERROR = "transmit_build_error"

        /** Triggered before flushing, when there are files to flush. */
        const val TRANSMIT_BUILD_HAS_RECORDS = "transmit_build_has_records"

        /** Triggered before sending files thru HTTP. */
        const val TRANSMIT_SUBMIT = "transmit_submit"

        /** HTTP call triggers an exception. */
        const val TRANSMIT_SUBMIT_ERROR = "transmit_submit_error"

        /**
         * Specific causes of the submit error: a timeout or an unresolved host.
         */
        const val TRANSMIT_SUBMIT_ERROR_TIMEOUT = "transmit_submit_error_timeout"
        const val TRANSMIT_SUBMIT_ERROR_NO_HOST = "transmit_submit_error_no_host"

        /** HTTP call receives a non 200 or 400 (duplicate) answer. */
        const val TRANSMIT_SUBMIT_NOT_SUCCESS = "transmit_submit_not_success"

        /** HTTP call receives a 200 OK response. */
        const val TRANSMIT_SUBMIT_SUCCESS = "transmit_submit_success"

        /** HTTP call receives a 400 response. Most likely, duplicate files. */
        const val TRANSMIT_SUBMIT_DUPLICATE = "transmit_submit_duplicate"

        /** File delete loop started. */
        const val TRANSMIT_SUBMIT_TRY_DELETE_FILES = "transmit_submit_try_delete_files"

        /** File folder not empty after delete. */
        const val TRANSMIT_FILES_NOT_EMPTY = "transmit_files_not_empty"

        /** File folder was actually able to be completely deleted. */
        const val TRANSMIT_SUBMIT_FILES_DELETED = "transmit_submit_files_deleted"

        /** Files were not deleted. */
        const val TRANSMIT_FILES_NOT_DELETED = "transmit_files_not_deleted"

        /** File expired. */
        const val TRANSMIT_TOO_OLD = "transmit_files_too_old"

        /** Actual HTTP file submit called. */
        const val TRANSMIT_SUBMIT_FILE = "transmit_submit_file"

        /** Files have over 100 entries. */
        const val TRANSMIT_ENTRY_OVER_100 ="transmit_entry_over_100"
        /** Files have over 200 entries. */
        const val TRANSMIT_ENTRY_OVER_200 ="transmit_entry_over_200"
        /** Files have over 300 entries */
        const val TRANSMIT_ENTRY_OVER_300 ="transmit_entry_over_300"
        /** Files have over 400 entries. */
        const val TRANSMIT_ENTRY_OVER_400 ="transmit_entry_over_400"
        /** Files have over 500 entries. */
        const val TRANSMIT_ENTRY_OVER_500 ="transmit_entry_over_500"
        /** Files have over 600 entries */
        const val TRANSMIT_ENTRY_OVER_600 ="transmit_entry_over_600"
        /** Files have under 100 entries. */
        const val TRANSMIT_ENTRY_UNDER_100 ="transmit_entry_under_100"

        /** SDK de facto executed in the filesystem. */
        const val RTBF_EXECUTED = "rtbf_executed"

        /** Local wipe only, no server wipe. */
        const val RTBF_LOCAL_WIPE = "rtbf_local_wipe"

        /** Server wipe request is about to be made. */
        const val RTBF_SERVER_REQUEST = "rtbf_server_request"

        /** Server request is not made. */
        const val RTBF_SERVER_REQUEST_NO_NEED = "rtbf_server_request_no_need"

        /** Server request returns a 400 HTTP Status. */
        const val RTBF_SERVER_400 = "rtbf_server_400"

        /** Server request returns a 500 HTTP Status. */
        const val RTBF_SERVER_500 = "rtbf_server_500"

        /** Server request returns a 202 HTTP Status. */
        const val RTBF_SERVER_202 = "rtbf_server_202"

        /** Server request returns a 202 HTTP Status, but the target device or company does not match. */
        const val RTBF_SERVER_202_NO_MATCH = "rtbf_server_202_no_match"

        /** On any error on wipe by file. */
        const val RTBF_LOCAL_WIPE_ERROR = "rtbf_local_wipe_error"

        /** NDT config not updated after 30 seconds. */
        const val NDT_TEST_CONFIG_UPDATE_FAILED_30 = "ndt_test_config_update_failed_30"

        /** NDT impossible to run due to connection type invalid. */
        const val NDT_TEST_CONNECTION_TYPE_ERROR = "ndt_test_connection_type_error"

        /** NDT test impossible to run due to server NULL. */
        const val NDT_TEST_SERVER_NULL = "ndt_test_server_null"

        /** Events that are related to configurations happening. */
        const val CONFIGURATION_TOTAL = "configuration_total"

        /** Enabled sharing from configuration. */
        const val CONFIGURATION_SHARING_ENABLED = "configuration_sharing_enabled"

        /** Disabled sharing from configuration. */
        const val CONFIGURATION_SHARING_DISABLED = "configuration_sharing_disabled"

        /** Enabled transmitting from configuration. */
        const val CONFIGURATION_TRANSMISSION_ENABLED = "configuration_transmission_enabled"

        /** Disabled transmission from configuration. */
        const val CONFIGURATION_TRANSMISSION_DISABLED = "configuration_transmission_disabled"


        /** Tag Key */
        private const val FIREBASE_TAG_KEY = "firebase_tag_key"
    }
}
