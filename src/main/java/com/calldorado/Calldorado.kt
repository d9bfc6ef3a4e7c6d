/*
 * Gives a host app one static entry point for starting the SDK, recording consent, managing
 * blocked and whitelisted numbers, customizing colors, icons and views, and pushing settings and
 * stats. Most methods fetch the application singleton with getInstance(context) and then do one of
 * two things: set a field on one of its config objects and persist it with save, or forward to a
 * helper, the permission handler or a database handler. Block and whitelist methods build a
 * BlockObject or BlockWhitelistEntry from their arguments and pass it to the matching database
 * handler singleton. Many methods catch RuntimeException or Exception and only log or print it, so
 * those failures never reach the caller. @JvmStatic on most members lets Java call them as static
 * methods.
 */
package com.calldorado

import android.app.Activity
import android.app.role.RoleManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.appvestor.adssdk.ads.model.logs.adshown.AdRevenuePaidLog
import com.calldorado.blocking.BlockDbHandler
import com.calldorado.blocking.data_models.BlockObject
import com.calldorado.configs.in_app.HostAppDataConfig
import com.calldorado.permissions.CalldoradoPermissionHandler
import com.calldorado.permissions.PermissionHelper
import com.calldorado.search.manual_search.CDOPhoneNumber
import com.calldorado.search.manual_search.CDOSearchProcessListener
import com.calldorado.stats.StatsReceiver
import com.calldorado.ui.data_models.ColorCustomization
import com.calldorado.ui.settings.SettingsActivity
import com.calldorado.ui.settings.data_models.Setting
import com.calldorado.ui.settings.data_models.SettingFlag
import com.calldorado.ui.shared_wic_aftercall.viewpager.CalldoradoFeatureView
import com.calldorado.ui.views.custom.CalldoradoCustomView
import com.calldorado.util.CampaignUtil
import com.calldorado.util.CustomizationUtil
import com.calldorado.util.IntentUtil
import com.calldorado.util.PermissionsUtil
import com.calldorado.util.TelephonyUtil
import com.calldorado.util.UpgradeUtil
import com.calldorado.util.third_party.CalldoradoThirdPartyAsync
import com.calldorado.util.third_party.CalldoradoThirdPartyCleaner
import com.calldorado.util.third_party.ThirdPartyListener
import unnamed.AdRevenueLogger
import unnamed.BlockWhitelistDbHandler
import unnamed.BlockWhitelistEntry
import unnamed.CallerIdActivityManager
import unnamed.ConfigStore
import unnamed.Logger2
import unnamed.SettingsHandler
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

object Calldorado {
    @JvmField
    val logTag: String = Calldorado::class.java.simpleName
    /**
     * Holds the fully qualified name of this object as a compile-time constant string.
     */
    const val import_ = "com.calldorado.Calldorado"
    const val deprecatedStartMessage =
        "This is the legacy function, please use start instead"
    /**
     * Message for the deprecated settings-screen opener, pointing to createSettingsActivity.
     */
    const val deprecatedSettingsMessage =
        "This is the legacy function, please use createSettingsActivity instead"
    const val messageDeprecatedReenagagement =
        "Use a customview instead on the Aftercall by setting setAftercallCustomView"

    /**
     * Stores which conditions the user accepted. The conditions count as accepted
     * only when both EULA and privacy policy are accepted.
     * @param context
     * @param conditionsMap - accepted state per condition
     */
    @JvmStatic
    fun acceptConditions(context: Context, conditionsMap: Map<Condition, Boolean>?) {
        // Built up as a comma-terminated list. For example {EULA=true, PRIVACY_POLICY=true} yields
        // "eula,privacy," (the order follows the map's iteration), while {EULA=true,
        // PRIVACY_POLICY=false} yields "eula," and leaves the combined flag false.
        var acceptedConditions = ""
        var isEulaAccepted = false
        var isPrivacyAccepted = false
        // A null or empty map leaves both flags false and the string empty, and both are still
        // saved below, so passing nothing overwrites earlier acceptance.
        if (conditionsMap != null && conditionsMap.isNotEmpty()) {
            for ((condition, accepted) in conditionsMap) {
                if (condition == Condition.EULA) {
                    // A Map holds each key once, so each flag ends up with the single value given
                    // for its condition, or false if that condition is absent.
                    isEulaAccepted = accepted
                    if (isEulaAccepted) {
                        acceptedConditions += "eula,"
                    }
                }
                if (condition == Condition.PRIVACY_POLICY) {
                    isPrivacyAccepted = accepted
                    if (isPrivacyAccepted) {
                        acceptedConditions += "privacy,"
                    }
                }
            }
        }
        // The combined flag needs both conditions; a map that names only one of them never counts
        // as accepted.
        PermissionsUtil.setConditionsAccepted(context, isEulaAccepted && isPrivacyAccepted)
        PermissionsUtil.setAcceptedConditions(context, acceptedConditions)
        CalldoradoApplication.getInstance(context).eventLogger().logEvent("On conditions accepted")
    }

    @JvmStatic
    fun activateCallBlocking(
        context: Context,
        isBlockingActivated: Boolean,
        localActivityToHandleBlocking: String?
    ) {
        val application = CalldoradoApplication.getInstance(context)
        // Below Android 10 (API 29) the choice is stored in the feature config directly. On 10 and
        // later, blocking goes through the call screening role, and localActivityToHandleBlocking
        // is not read at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val featureConfig = application.configs.featureConfig()
            featureConfig.blockingActivated = isBlockingActivated
            // save takes the key, the value and two flags; (true, false) is the pattern most
            // feature toggles in this object use.
            featureConfig.save("isBlockingActivated", isBlockingActivated, true, false)
            // Only the exact text "whiteblacklist" selects the white/blacklist flag. Any other
            // value, including null, is stored as the host activity name. The plain
            // blockingActivated flag above is written in both cases.
            if (localActivityToHandleBlocking != null &&
                localActivityToHandleBlocking == "whiteblacklist"
            ) {
                val whiteBlacklistConfig = application.configs.featureConfig()
                whiteBlacklistConfig.whiteBlacklistBlockingActivated = isBlockingActivated
                whiteBlacklistConfig.save("whiteBlacklistBlockingActivated", isBlockingActivated, true, false)
            } else {
                val hostAppConfig = application.configs.featureConfig()
                hostAppConfig.hostAppBlockActivity = localActivityToHandleBlocking
                hostAppConfig.save("hostAppBlockActivity", localActivityToHandleBlocking, true, false)
            }
        } else {
            // RoleManager exists from API 29, which this branch guarantees.
            val roleManager = context.getSystemService(
                RoleManager::class.java
            )
            // If the device has no such role, nothing is saved and nothing is logged. If the role
            // exists but is not held, only a debug line is written. In neither case does the
            // caller learn that the request was dropped.
            if (RoleHelper.isCallScreeningRoleAvailable(roleManager)) {
                if (RoleHelper.isCallScreeningRoleHeld(roleManager)) {
                    val featureConfig = application.configs.featureConfig()
                    featureConfig.callScreeningBlockingActivated = isBlockingActivated
                    featureConfig.save("isCallScreeningBlockingActivated", isBlockingActivated, true, false)
                } else {
                    Logger2.debug(
                        "h78",
                        "activateCallBlocking: you need to accept Call Screen Role to enable call blocking on this device"
                    )
                }
            }
        }
    }

    /**
     * Add a number to the blacklist, stored with prefix "100".
     * @param context
     * @param baseNumber
     * @param name - name to be saved in the list. Will appear on the aftercall or other front-end components.
     * @param profile
     * @param itemId
     */
    @JvmStatic
    fun addBlaclistEntryStartingWith(
        context: Context,
        baseNumber: String?,
        name: String?,
        profile: Int,
        itemId: Int
    ) {
        val dbHandler = BlockWhitelistDbHandler.getInstance(context)
        // The prefix is fixed to "100", with type code 3 and isWhitelist false.
        // deleteBlacklistEntryStartingWith builds the same values, so the two methods address the
        // same entry for a given baseNumber, profile and itemId.
        val entry = BlockWhitelistEntry("100", baseNumber, 3, name, false, profile, itemId)
        try {
            // saveWhitelistEntry is called without a lookup first, so any duplicate handling is
            // left to the handler; exceptions are printed and swallowed.
            dbHandler.saveWhitelistEntry(entry)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Add a number to blocked numbers. The number will only be added if it is not already in blocked numbers.
     * @param context
     * @param numberPrefix - prefix of the number to be saved (including the dialling code, eg +1)
     * @param baseNumber - base number to be saved (excluding the dialling code)
     * @param name - name to be saved in the db. Will appear on the aftercall or other front-end components.
     */
    @JvmStatic
    fun addBlockEntryIfNotPresent(context: Context, numberPrefix: String?, baseNumber: String?,
                                  name: String?) {
        val dbHandler = BlockDbHandler.getInstance(context)
        // Type code 4 is the same one used by deleteBlockEntryIfPresent and isNumberBlocked when
        // they build their lookup objects.
        val blockObject = BlockObject(4,
                numberPrefix,
                baseNumber,
                name)
        try {
            // An entry already present is skipped silently, and a database error is only printed,
            // so the caller cannot tell an insert from a skip or a failure.
            if (!dbHandler.contains(blockObject)) {
                dbHandler.insert(blockObject)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Add a number prefix to blocked numbers, unless it is already there.
     * @param context
     * @param numberPrefix - prefix to block
     * @param baseNumber
     */
    @JvmStatic
    fun addBlockNumberStartingWith(context: Context, numberPrefix: String?,
                                   baseNumber: String?) {
        val dbHandler = BlockDbHandler.getInstance(context)
        // Uses type code 3 and no name, unlike the code 4 used by addBlockEntryIfNotPresent; the
        // same contains-then-insert pattern keeps duplicates out.
        val blockObject = BlockObject(3,
                numberPrefix,
                baseNumber,
                null)
        try {
            if (!dbHandler.contains(blockObject)) {
                dbHandler.insert(blockObject)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Add a number prefix to the whitelist.
     * @param context
     * @param numberPrefix - prefix to white list
     * @param baseNumber
     * @param name - name to be saved in the whitelist. Will appear on the aftercall or other front-end components.
     */
    @JvmStatic
    fun addWhitelistEntryIfNotPresent(context: Context, numberPrefix: String?,
                                      baseNumber: String?,
                                      name: String?, isWhitelist: Boolean, profile: Int,
                                      itemId: Int) {
        val dbHandler = BlockWhitelistDbHandler.getInstance(context)
        // Type code 4 with the caller's isWhitelist flag. Whitelist and blacklist rows both go
        // through this handler, are told apart by that flag and are grouped by profile, as
        // getBlockWhitelistEntries shows when it reads them back.
        val entry = BlockWhitelistEntry(numberPrefix,
                baseNumber,
                4,
                name,
                isWhitelist,
                profile,
                itemId)
        try {
            // No lookup comes before the save here, unlike in deleteWhitelistEntryIfPresent;
            // whether a repeated entry is stored twice depends on saveWhitelistEntry.
            dbHandler.saveWhitelistEntry(entry)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Block the currently on-going call.
     * @param context
     */
    @JvmStatic
    fun blockCurrentCall(context: Context) {
        // Only raises a flag in the call config; this method neither ends nor mutes the call
        // itself, unlike muteOrHangupCall.
        CalldoradoApplication.getInstance(context).configs.callConfig().setBlockCurrentCall(true)
    }

    /**
     * Starts cleaning third-party data.
     * @param context
     * @param thirdPartyListener - informed when cleaning has finished
     */
    @JvmStatic
    fun cleanThirdParties(context: Context, thirdPartyListener: ThirdPartyListener) {
        // The listener is handed to the task, and execute starts it; this method returns nothing
        // of its own.
        CalldoradoThirdPartyAsync(context, true, thirdPartyListener).execute()
    }

    @Deprecated(deprecatedSettingsMessage)
    @JvmStatic
    fun createCalldoradoSettingsActivity(mContext: Activity) {
        // Forwards unchanged; removing it would break callers that still use the old name.
        createSettingsActivity(mContext)
    }

    @JvmStatic
    fun createSettingsActivity(mContext: Activity) {
        try {
            // A RuntimeException while opening the screen is logged under logTag and swallowed, so
            // the caller gets no sign of a failed open.
            CalldoradoHelper.openSettingsActivity(mContext)
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
        }
    }

    /**
     * Deletes all data belonging to the HostApp and closes the app.
     *
     * Needs an Activity because CustomizationUtil is used to ask the user.
     * @param context
     */
    @JvmStatic
    fun deleteApplicationDataAndCloseApp(context: Activity) {
        try {
            // The dialog texts come from the config store, and only the cancel label is
            // upper-cased, using the device's default locale. No data is deleted in this method
            // itself; the dialog and the callback built from the same activity take over from
            // here.
            CustomizationUtil.showDeleteDataDialog(
                context,
                ConfigStore.getInstance(context).deleteDataTitle,
                ConfigStore.getInstance(context).deleteDataMessage,
                ConfigStore.getInstance(context).deleteDataConfirm,
                ConfigStore.getInstance(context).deleteDataCancel.uppercase(Locale.getDefault()),
                CalldoradoHelper.DeleteDataCallback(context))
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
        }
    }

    @JvmStatic
    fun deleteBlacklistEntryStartingWith(context: Context, baseNumber: String?,
                                         name: String?, profile: Int,
                                         itemId: Int) {
        val dbHandler = BlockWhitelistDbHandler.getInstance(context)
        // Built from the same fixed "100" prefix, type code 3 and isWhitelist false as
        // addBlaclistEntryStartingWith, so it targets the entry that method saves for the same
        // baseNumber, profile and itemId.
        val entry = BlockWhitelistEntry("100",
                baseNumber,
                3,
                name,
                false,
                profile,
                itemId)
        try {
            dbHandler.deleteWhitelistEntry(entry)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun deleteBlockEntryIfPresent(context: Context, numberPrefix: String?,
                                  baseNumber: String?) {
        val dbHandler = BlockDbHandler.getInstance(context)
        // Same type code 4 as addBlockEntryIfNotPresent, but with a null name, since the caller
        // supplies only the number parts.
        val blockObject = BlockObject(4,
                numberPrefix,
                baseNumber,
                null)
        try {
            // The delete runs only after contains confirms the entry; an absent number is a silent
            // no-op apart from nothing being logged.
            if (dbHandler.contains(blockObject)) {
                Logger2.debug("h78", "Removing blocked number fro CDO")
                dbHandler.delete(blockObject)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun deleteWhitelistEntryIfPresent(context: Context, numberPrefix: String?,
                                      baseNumber: String?, isWhitelist: Boolean,
                                      profile: Int, itemId: Int) {
        val dbHandler = BlockWhitelistDbHandler.getInstance(context)
        // isDataAlreadyInDb is given prefix, number, isWhitelist, profile and itemId as the caller
        // passes them, with type code 4 and a null name; the entry is deleted only if that lookup
        // finds it.
        val entry = BlockWhitelistEntry(numberPrefix,
                baseNumber,
                4,
                null,
                isWhitelist,
                profile,
                itemId)
        try {
            if (dbHandler.isDataAlreadyInDb(entry)) {
                Logger2.debug("h78", "Removing blocked number fro CDO")
                dbHandler.deleteWhitelistEntry(entry)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun deleteWhitelistProfile(context: Context, profile: Int) {
        val dbHandler = BlockWhitelistDbHandler.getInstance(context)
        try {
            // Only the profile number is passed; which rows are removed is decided by the handler.
            // Errors are printed and swallowed.
            dbHandler.deleteWhitelistProfile(profile)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun editWhitelistEntry(context: Context, numberPrefix: String?, baseNumber: String?,
                           name: String?, isExactNumber: Boolean, profile: Int,
                           itemId: Int) {
        val dbHandler = BlockWhitelistDbHandler.getInstance(context)
        try {
            // The arguments are reordered for the handler: profile moves to the front and itemId
            // stays last, so keep this mapping in step with the handler's signature.
            dbHandler.editWhitelistEntry2(profile, numberPrefix, baseNumber, name, isExactNumber,
                    itemId)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun enableCallerId(context: Context, enabled: Boolean) {
        try {
            // The in-memory field is set first and then persisted under "callerIdEnabled"; any
            // exception is both logged and printed, and the call returns normally.
            val settingsConfig = CalldoradoApplication.getInstance(context).configs.settingsConfig()
            settingsConfig.callerIdEnabled = enabled
            settingsConfig.save("callerIdEnabled", enabled, true, false)
        } catch (e: Exception) {
            Logger2.error(logTag, e.message)
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun enableSettingsSupport(context: Context?, enabled: Boolean, address: String) {
        // Support is turned on only when enabled is true and the address is non-empty and matches
        // the platform's email pattern; an address with no domain part fails the pattern.
        if (enabled && !TextUtils.isEmpty(address) && Patterns.EMAIL_ADDRESS.matcher(
                address
            ).matches()
        ) {
            CalldoradoHelper.setSettingsSupport(context, address, enabled)
        } else {
            // Every other case, including a plain enabled=false, clears the stored address,
            // disables support and logs the invalid-address error.
            CalldoradoHelper.setSettingsSupport(context, "", false)
            Logger2.error(logTag, "Not a valid Email address.")
        }
    }

    @JvmStatic
    fun getAcceptedConditions(context: Context): Map<Condition, Boolean> {
        // The result is a new map built on each call, so changing it does not touch the stored
        // conditions.
        val map: MutableMap<Condition, Boolean> = HashMap()
        val configs = CalldoradoApplication.getInstance(context).configs
        // Substring checks look for the "eula" and "privacy" tokens, the same text
        // acceptConditions appends. When nothing is stored, the map comes back empty rather than
        // holding false values, so callers must treat a missing key as not accepted.
        if (configs.consentConfig().acceptedConditions() != null) {
            map[Condition.EULA] = configs.consentConfig().acceptedConditions()
                .contains("eula")
            map[Condition.PRIVACY_POLICY] =
                    configs.consentConfig().acceptedConditions()
                        .contains("privacy")
        }
        return map
    }

    @JvmStatic
    fun getBlockEntries(context: Context): ArrayList<String> {
        // The handler returns every block entry; no filtering by type happens here.
        val arrayList = BlockDbHandler.getInstance(context).getAllEntries()
        val arrayList2 = ArrayList<String>()
        for (i in arrayList.indices) {
            // Each entry becomes "prefix;number;name", and a null name is written as the text
            // "null". For example, prefix "+1", number "555" and no name give "+1;555;null", so
            // callers split on ";" to read the fields back.
            var phoneNumberAndPrefix = "${arrayList[i].prefix};${arrayList[i].number};"
            phoneNumberAndPrefix += if (arrayList[i].name == null) "null" else arrayList[i].name
            arrayList2.add(phoneNumberAndPrefix)
        }
        return arrayList2
    }

    @JvmStatic
    fun getBlockWhitelistEntries(context: Context, profile: Int): ArrayList<String> {
        val dbHandler = BlockWhitelistDbHandler.getInstance(context)
        val list = dbHandler.getAllNumbersForProfile(profile)
        val arrayList = ArrayList<String>()
        for (i in list.indices) {
            var phoneNumberAndPrefix = "${list[i].prefix};${list[i].number};"
            phoneNumberAndPrefix += if (list[i].name == null) "null" else list[i].name
            // Extends the same three fields with isWhitelist, profile and itemId, six
            // ";"-separated fields in all, for example "+44;123;Home;true;2;7" for a whitelisted
            // entry of profile 2 with item id 7.
            arrayList.add("$phoneNumberAndPrefix;${list[i].isWhitelist};${list[i].profile};${list[i].itemId}")
        }
        return arrayList
    }

    /**
     * Gets the current config values for the keys of [bundle]. The value types in
     * [bundle] decide which types are read.
     * @param context
     * @param bundle a Bundle of keys with default values from where the config will get its object datatypes.
     * @return an empty Bundle if bundle is null or empty
     */
    @JvmStatic
    fun getConfig(context: Context, bundle: Bundle?): Bundle {
        val config = CalldoradoApplication.getInstance(context).configs.clientConfig()
        return config.getConfigFromSharedPrefsBundle(bundle)
    }

    @JvmStatic
    fun getHostAppDataFromServer(context: Context): HostAppDataConfig {
        val config = CalldoradoApplication.getInstance(context).configs
            .settingsConfig()
        // sendNewHostAppDataToServer writes tempHostAppDataConfig instead, so data sent there is
        // not returned here unless something else copies it into this field.
        return config.hostAppDataConfig
    }

    @JvmStatic
    fun getIsForceTestAd(context: Context): Boolean {
        val config = CalldoradoApplication.getInstance(context).configs
            .clientConfig()
        return config.forceTestAd
    }

    /**
     * Returns the phone number split in two parts. Two empty strings are returned
     * if the number is empty or cannot be split.
     * @param context Application context
     * @param number full phone number to be processed
     */
    @JvmStatic
    fun getSplitNumber(context: Context, number: String): Array<String> {
        if (number.isNotEmpty()) {
            // A null result from the splitter is treated like an empty input, and both give two
            // empty strings, so callers can index [0] and [1] without null checks.
            val stringArray = TelephonyUtil.splitPhoneNumber(context, number)
            return stringArray ?: arrayOf("", "")
        }
        return arrayOf("", "")
    }

    @JvmStatic
    fun getUserSettings(mContext: Context): Setting? {
        // Stays null if reading the current setting throws, so callers must handle a null result.
        var setting: Setting? = null
        try {
            setting = CalldoradoApplication.getInstance(mContext).configs.settingsConfig()
                .currentSetting()
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
        }
        return setting
    }

    @JvmStatic
    fun getVersion(context: Context): String {
        return CalldoradoApplication.getInstance(context).getVersionWithBuildNumber()
    }

    @JvmStatic
    fun getWhitelistActiveProfile(context: Context): Int {
        // Returns the field that setWhitelistActiveProfile assigns and saves.
        return CalldoradoApplication.getInstance(context).configs.featureConfig()
            .whitelistActiveProfile
    }

    @JvmStatic
    fun hasPermission(mContext: Context, permission: String?): Boolean {
        return try {
            // Checks against the application context rather than the given one; a RuntimeException
            // is logged and reported as no permission.
            PermissionHelper.hasPermission(mContext.applicationContext, permission)
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
            false
        }
    }

    /**
     * Gets whether ad personalization is on. Returns true if it cannot be read.
     * @param context Application Context
     */
    @JvmStatic
    fun isAdPersonalizationEnabled(context: Context): Boolean {
        try {
            // A stored value is returned as it is, and a missing "advertisingON" key reads as
            // false; only when reading throws does the method fall through to return true.
            return CalldoradoApplication.getInstance(context).configs.adsConfig()
                .sharedPreferences.getBoolean("advertisingON", false)
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
        }
        return true
    }

    @JvmStatic
    fun isCcpaAccepted(context: Context): Boolean {
        return CalldoradoApplication.getInstance(context).configs.consentConfig().ccpaAccepted
    }

    /**
     * Whether EEA mode configuration is used.
     * @param context
     */
    @JvmStatic
    fun isEEAMode(context: Context): Boolean {
        return CalldoradoApplication.getInstance(context).isEEAMode()
    }

    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        return CalldoradoPermissionHandler.isMainProcess(context)
    }

    @JvmStatic
    fun isNumberBlocked(context: Context, number: String?): Boolean {
        val dbHandler = BlockDbHandler.getInstance(context)
        // The number is split the way getSplitNumber does, with a null result replaced by two
        // empty strings.
        var stringArray = TelephonyUtil.splitPhoneNumber(context, number)
        if (stringArray == null) {
            stringArray = arrayOf("", "")
        }
        // A shorter or partly null array counts as not blocked. Otherwise element 1 goes in as the
        // prefix and element 0 as the base number, with type code 4 and no name. Unlike the add
        // and delete methods, a database error here is not caught and reaches the caller.
        return if (stringArray.size > 1 && stringArray[0] != null && stringArray[1] != null) {
            dbHandler.contains(
                    BlockObject(4,
                            stringArray[1],
                            stringArray[0],
                            null))
        } else false
    }

    @JvmStatic
    fun isOrganicUser(context: Context, organicListener: OrganicListener) {
        // The answer comes back through organicListener rather than as a return value.
        CampaignUtil.isOrganicUser(context, organicListener)
    }

    @JvmStatic
    fun muteOrHangupCall(context: Context) {
        // showCallback holds blockingActivated and pushCallbackPopUp holds
        // callScreeningBlockingActivated. The call is handled when either is set; if neither is
        // set, the method does nothing.
        val showCallback = CalldoradoApplication.getInstance(context).configs.featureConfig().blockingActivated
        val pushCallbackPopUp = CalldoradoApplication.getInstance(context).configs.featureConfig()
            .callScreeningBlockingActivated
        if (showCallback || pushCallbackPopUp) {
            // onCallBlocked runs before the hang-up or mute is requested.
            CalldoradoApplication.getInstance(context).onCallBlocked()
            val callerIdActivityManager = CallerIdActivityManager.getInstance(context)
            val callType = CalldoradoApplication.getInstance(context).configs.featureConfig()
                .howToBlock
            Logger2.debug("h78", "blockMethod = $callType")
            // Only the exact text "HangUp" ends the call; "Mute", null or any other stored value
            // mutes it instead. setBlockType writes these values.
            if ("HangUp" == callType) {
                callerIdActivityManager.hangUp()
            } else {
                callerIdActivityManager.mute(true)
            }
        }
    }

    @JvmStatic
    fun onInAppRevenuePaid(context: Context, adRevenuePaidLog: AdRevenuePaidLog) {
        AdRevenueLogger.logPaidAdRevenue(context, adRevenuePaidLog)
    }

    @JvmStatic
    fun removeAftercallCardIcons(context: Context) {
        try {
            CalldoradoHelper.removeAftercallCardIcons(context)
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
        }
    }

    @JvmStatic
    fun requestOverlayPermission(context: Context, overlayCallback: OverlayCallback?) {
        try {
            // overlayCallback is nullable, so the permission request can run without any result
            // being reported back.
            CalldoradoPermissionHandler.requestOverlayPermission(context, overlayCallback)
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
        }
    }

    @Deprecated("")
    @JvmStatic
    fun requestPermissions(mContext: Context, devPermissions: ArrayList<String>?,
                           willIncludeCdoPermissions: Boolean, initCallback: FullCallback?) {
        try {
            // The caller's permissions are passed along with the flag saying whether the SDK's own
            // permissions join them; initCallback is nullable.
            CalldoradoPermissionHandler.requestPermissions(mContext,
                    devPermissions,
                    willIncludeCdoPermissions,
                    initCallback)
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
        }
    }

    @JvmStatic
    fun resetAftercallCardIcons(context: Context) {
        try {
            CalldoradoHelper.resetAftercallCardIcons(context)
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
        }
    }

    @Deprecated("")
    @JvmStatic
    fun resetCalldoradoColors(context: Context) {
        // Forwards to resetColors, which hands null to the color helper.
        resetColors(context)
    }

    @Deprecated("")
    @JvmStatic
    fun resetCalldoradoIcons(context: Context) {
        resetIcons(context)
    }

    @JvmStatic
    fun resetColors(context: Context) {
        try {
            // Passing null to the helper is how colors are reset; setCustomColors calls the same
            // helper with a map.
            CalldoradoHelper.setCustomColors(context, null)
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
        }
    }

    @JvmStatic
    fun resetIcons(context: Context) {
        try {
            // Passing null to the icon helper resets icons; setCustomIcons uses the same helper
            // with a map.
            CalldoradoHelper.setCustomIcons(context, null)
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
        }
    }

    @JvmStatic
    fun search(context: Context, cdoPhoneNumber: CDOPhoneNumber, cdoSearchProcessListener: CDOSearchProcessListener?) {
        try {
            // Both search overloads pass false as the last argument; the short overload differs
            // only by passing null for the listener.
            CalldoradoHelper.search(context, cdoPhoneNumber, cdoSearchProcessListener, false)
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
        }
    }

    @JvmStatic
    fun search(context: Context, cdoPhoneNumber: CDOPhoneNumber) {
        try {
            CalldoradoHelper.search(context, cdoPhoneNumber, null, false)
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
        }
    }

    /**
     * When new host app data is available, tell it to CDO SDK with this method.
     * Nothing happens if the data is null or equal to the current data.
     *
     * @param context
     * @param newHostAppDataConfig new data config to be sent
     */
    @JvmStatic
    fun sendNewHostAppDataToServer(
        context: Context,
        newHostAppDataConfig: HostAppDataConfig?
    ) {
        val config = CalldoradoApplication.getInstance(context).configs
        // The check uses != and therefore equals, so data equal to the current config is skipped.
        // New data goes into the temp field and is saved as JSON under "TempHostAppDataList",
        // while the config that getHostAppDataFromServer returns is left unchanged here.
        if (newHostAppDataConfig != null && newHostAppDataConfig != config.settingsConfig()
                .hostAppDataConfig
        ) {
            val oldConfig = config.settingsConfig()
            oldConfig.tempHostAppDataConfig = newHostAppDataConfig
            oldConfig.save(
                    "TempHostAppDataList",
                    HostAppDataConfig.toJson(newHostAppDataConfig).toString(),
                    true,
                    true
            )
            // The update is requested only after the temp data is stored.
            UpgradeUtil.requestUpdate(context, "h78")
        }
    }

    @JvmStatic
    fun sendStat(context: Context, key: String) {
        // Every stat sent through this method carries the source "inapp".
        StatsReceiver.sendStat(context, key, "inapp")
    }

    @JvmStatic
    fun sendStatWithBundle(context: Context, name: String, bundle: Bundle) {
        if (bundle == null) {
            Logger2.error("h78", "sendStatWithBundle: bundle is null !!!")
        } else {
            // All values are checked before anything is sent, so one bad value throws
            // IllegalArgumentException and nothing is sent. String, Boolean, Long, Double and Int
            // pass. Float, Short, arrays and null values all throw, as do strings containing ";".
            for (key in bundle.keySet()) {
                val value = bundle[key]
                if (value !is String && value !is Boolean && value !is Long && value !is Double && value !is Int) {
                    throw IllegalArgumentException("Unsupported value type in stat bundle")
                } else if (value is String && value.contains(";")) {
                    throw IllegalArgumentException("Stat bundle must not have strings containing \";\" characters")
                }
            }
            StatsReceiver.p(context, name, bundle)
        }
    }

    @JvmStatic
    fun setAdsDoNotSellMyData(context: Context, isDoNotSell: Boolean) {
        val application = CalldoradoApplication.getInstance(context)
        // The value is kept on the application object even when no ad manager exists yet. An
        // existing manager is told at once; a manager created later is not updated by this method.
        application.doNotSellMyData = isDoNotSell
        if (application.adManager != null) {
            application.adManager.setDoNotSellMyData(application.doNotSellMyData)
        }
    }

    @JvmStatic
    fun setAdsUserConsented(context: Context, isConsentGiven: Boolean) {
        val application = CalldoradoApplication.getInstance(context)
        // Same pattern as setAdsDoNotSellMyData: the value is stored on the application and
        // forwarded only to an ad manager that already exists.
        application.userConsented = isConsentGiven
        if (application.adManager != null) {
            application.adManager.setUserConsented(application.userConsented)
        }
    }

    @JvmStatic
    fun setAftercallBrand(context: Context, resourceName: String?) {
        try {
            // The resource is passed by name; a lookup failure that throws a RuntimeException is
            // logged and swallowed.
            CalldoradoHelper.setAftercallBrand(context, resourceName)
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
        }
    }

    /**
     * Add your ad template in the after call
     *
     * @param context
     * @param view
     */
    @JvmStatic
    fun setAftercallCustomView(context: Context, view: CalldoradoCustomView) {
        val application = CalldoradoApplication.getInstance(context)
        val configs = application.configs
        // The flag is read under the configs lock from the "cdo_config_stats" preferences file in
        // private mode (0), and a missing "nativeActionString" key counts as enabled.
        val nativeActionEnabled = synchronized(configs.lock) {
            configs.context.getSharedPreferences("cdo_config_stats", 0)
                .getBoolean("nativeActionString", true)
        }
        // When the flag is off, any view set earlier is cleared too, so the aftercall ends up with
        // no custom view.
        if (nativeActionEnabled) {
            application.aftercallCustomView = view
        } else {
            application.aftercallCustomView = null
        }
    }

    @JvmStatic
    fun setBlockInternationalNumbers(context: Context, willBlockInternationalNumbers: Boolean) {
        // Each blocking toggle sets the in-memory feature config field first and then saves it
        // under a key named after that field.
        val configRepo = CalldoradoApplication.getInstance(context).configs.featureConfig()
        configRepo.willBlockInternationals = willBlockInternationalNumbers
        configRepo.save("willBlockInternationals", willBlockInternationalNumbers, true, false)
    }

    @JvmStatic
    fun setBlockPrivateNumbers(context: Context, willBlockPrivateNumbers: Boolean) {
        val configRepo = CalldoradoApplication.getInstance(context).configs.featureConfig()
        configRepo.willBlockHidden = willBlockPrivateNumbers
        configRepo.save("willBlockHidden", willBlockPrivateNumbers, true, false)
    }

    @JvmStatic
    fun setBlockType(context: Context, blockType: BlockType?) {
        val configs = CalldoradoApplication.getInstance(context).configs
        // A null blockType falls through to the else branch and stores "HangUp", the same as
        // BlockType.HangUp; muteOrHangupCall reads this text back.
        if (blockType === BlockType.HangUp) {
            configs.featureConfig().setHowToBlock("HangUp")
        } else if (blockType === BlockType.Mute) {
            configs.featureConfig().setHowToBlock("Mute")
        } else {
            configs.featureConfig().setHowToBlock("HangUp")
        }
    }

    @JvmStatic
    fun setBundle(mContext: Context, extras: Bundle?) {
        try {
            val calldoradoApplication = CalldoradoApplication
                .getInstance(mContext)
            // A null bundle changes nothing. The ad unit and distribution partner ids are saved
            // only when present, but the language is always written, so a bundle without
            // "language" stores null over any earlier value.
            if (extras != null) {
                val adUnitId = extras.getString("adUnitId")
                if (adUnitId != null) {
                    calldoradoApplication.configs.adsConfig()
                        .save("externalAdUnitId", adUnitId, true, true)
                }
                val distributionID = extras.getString("distributionPartnerId")
                if (distributionID != null) {
                    calldoradoApplication.configs.systemConfig()
                        .save("distributionPartnerId", distributionID, true, true)
                }
                val clientConfig = calldoradoApplication.configs.clientConfig()
                clientConfig.userLanguage = extras.getString("language")
                // Stored under the key "useLanguage", not "language", so readers must use this
                // key.
                clientConfig.save("useLanguage", clientConfig.userLanguage, true, false)
            }
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
        }
    }

    @Deprecated("")
    @JvmStatic
    fun setCalldoradoAftercallColors(mContext: Context, textAndIconColor: Int,
                                     bgLeftLightColor: Int, bgRightDarkColor: Int) {
        try {
            // A fresh customization built from the configs gets only index 1 of each color array
            // changed, and the result replaces the application's customization. The left light
            // color goes to bgLightColor and the right dark color to bgDarkColor.
            val customization = ColorCustomization(CalldoradoApplication.getInstance(mContext).configs)
            customization.mainColor[1] = textAndIconColor
            customization.bgDarkColor[1] = bgRightDarkColor
            customization.bgLightColor[1] = bgLeftLightColor
            CalldoradoApplication.getInstance(mContext).setColorCustomization(customization)
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
        }
    }

    @Deprecated("")
    @JvmStatic
    fun setCalldoradoCustomColors(context: Context, colorMap: HashMap<ColorElement, Int>?) {
        setCustomColors(context, colorMap)
    }

    @Deprecated("")
    @JvmStatic
    fun setCalldoradoCustomIcons(context: Context, iconMap: HashMap<IconElement, String>?) {
        setCustomIcons(context, iconMap)
    }

    @Deprecated("")
    @JvmStatic
    fun setCalldoradoFeatureView(context: Context, view: CalldoradoFeatureView) {
        setFeatureView(context, view)
    }

    @Deprecated("")
    @JvmStatic
    fun setCalldoradoSettings(context: Context, settingsMap: Map<SettingsToggle, Boolean>?) {
        setSettings(context, settingsMap)
    }

    @Deprecated("")
    @JvmStatic
    fun setCalldoradoWICColors(mContext: Context, textAndIconColor: Int, bgColor: Int) {
        try {
            // Same approach as setCalldoradoAftercallColors: only index 1 of the two WIC arrays is
            // set before the customization is handed to the application.
            val customization = ColorCustomization(CalldoradoApplication.getInstance(mContext).configs)
            Logger2.debug("ColorCustomization", "setting wic bg color")
            customization.wicBgColor[1] = bgColor
            customization.wicMainColor[1] = textAndIconColor
            CalldoradoApplication.getInstance(mContext).setColorCustomization(customization)
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
        }
    }

    /**
     * Allows replacing Calldorado configuration values with the ones in [bundle].
     *
     * @param context
     * @param bundle
     * @param isSecured
     */
    @JvmStatic
    fun setConfig(context: Context, bundle: Bundle?, isSecured: Boolean) {
        val config = CalldoradoApplication.getInstance(context).configs.clientConfig()
        config.applyConfig(bundle, isSecured)
    }

    @JvmStatic
    fun setCustomColors(context: Context, colorMap: HashMap<ColorElement, Int>?) {
        try {
            // colorMap may be null, which is how resetColors clears custom colors; any
            // RuntimeException is logged and swallowed.
            CalldoradoHelper.setCustomColors(context, colorMap)
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
        }
    }

    @JvmStatic
    fun setCustomEulaURL(context: Context, urlString: String) {
        val config = CalldoradoApplication.getInstance(context).configs.clientConfig()
        // The URL is stored as given, with no format check, and saved under "eulaUrlString" with
        // both save flags false, unlike most setters here.
        config.customEulaUrl = urlString
        config.save("eulaUrlString", urlString, false, false)
    }

    @JvmStatic
    fun setCustomIcons(context: Context, iconMap: HashMap<IconElement, String>?) {
        try {
            // iconMap may be null, which is how resetIcons clears custom icons.
            CalldoradoHelper.setCustomIcons(context, iconMap)
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
        }
    }

    /**
     * Enables or disables the dark theme.
     *
     * @param context
     * @param darkTheme
     */
    @JvmStatic
    fun setDarkTheme(context: Context, darkTheme: Boolean) {
        CalldoradoHelper.setDarkTheme(context, darkTheme)
    }

    @JvmStatic
    fun setDeleteMyData(
        context: Context,
        calldoradoThirdPartyCleaner: CalldoradoThirdPartyCleaner
    ) {
        // The cleaner is stored on the application before the broadcast goes out, so a receiver
        // that reacts to it can already read it there.
        CalldoradoApplication.getInstance(context).thirdPartyCleaner =
            calldoradoThirdPartyCleaner
        val cn = ComponentName(context, SettingsActivity::class.java)
        // Sent with LocalBroadcastManager, so it reaches only receivers registered in this process
        // for the "CLEANER_CLASS_SET_ACTION" action; the component and package point the intent at
        // this app's settings screen.
        val intent = Intent("CLEANER_CLASS_SET_ACTION")
        intent.component = cn
        intent.setPackage(context.packageName)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Sets your wic after call customization for the app
     *
     * @param context
     * @param view
     */
    @JvmStatic
    fun setFeatureView(context: Context, view: CalldoradoFeatureView) {
        val application = CalldoradoApplication.getInstance(context)
        Logger2.debug("CalldoradoApplication", "setCalldoradoFeatureView: $view")
        // Gated by nativeViewsEnabled in the call config. When it is off, any earlier view is
        // cleared, so showLastCallScreen with a view then opens without one.
        if (application.configs.callConfig().nativeViewsEnabled) {
            application.featureView = view
        } else {
            application.featureView = null
        }
    }

    @JvmStatic
    fun setLogLevelConfig(context: Context, key: String, logLevel: String) {
        // Only the key "logLevelString" is accepted, and any other key makes the call a silent
        // no-op; logLevel is stored without any check on its value.
        if ("logLevelString" == key) {
            val config = CalldoradoApplication.getInstance(context).configs
                .systemConfig()
            config.logLevel = logLevel
            config.save("logLevelString", logLevel, true, false)
        }
    }

    /**
     *  Allows setting the initial value for some of the settings
     * @param context
     * @param settingsMap - map with settings to have a initial value. Settings not present in
     * the map keep their current value.
     * Passing null, means no initial values will be added to settings
     */
    @JvmStatic
    fun setSettings(context: Context, settingsMap: Map<SettingsToggle, Boolean>?) {
        // A null map returns before anything is read or saved, leaving all settings as they are.
        if (settingsMap == null) {
            return
        }
        val settingsHandler = SettingsHandler.getInstance(context)
        // Starting values come from the settings handler, and each in-contacts flag starts as its
        // call-type flag ANDed with the shared contacts flag.
        var isDeviceWicEnabled = settingsHandler.isAnyCallTypeEnabled
        var isDeviceWicInContactsEnabled = settingsHandler.isAnyCallTypeEnabled &&
                settingsHandler.isContactsEnabled
        var isDeviceMissedCallEnabled = settingsHandler.isMissedCallsEnabled
        var isMissedCallsInContactsEnabled = settingsHandler.isMissedCallsEnabled &&
                settingsHandler.isContactsEnabled
        var isDeviceRedialEnabled = settingsHandler.isDismissedCallsEnabled
        var isDismissedInContactsEnabled = settingsHandler.isDismissedCallsEnabled &&
                settingsHandler.isContactsEnabled
        var isDeviceCompletedCallEnabled = settingsHandler.isCompletedCallsEnabled
        var isCompletedCallInContactEnabled = settingsHandler.isCompletedCallsEnabled &&
                settingsHandler.isContactsEnabled
        var isDeviceUnknownEnabled = settingsHandler.isUnknownCallsEnabled
        var isDeviceLocationEnabled = settingsHandler.isYourLocationEnabled
        var isDeviceTutorialsEnabled = settingsHandler.isTutorialsEnabled
        var isDeviceNotificationsEnabled = settingsHandler.isShowReminderEnabled
        // Each key present overrides one starting value. Values must be non-null: a null value
        // under a present key throws NullPointerException at the !!.
        if (settingsMap.containsKey(SettingsToggle.REAL_TIME_CALLER_ID)) {
            isDeviceWicEnabled = settingsMap[SettingsToggle.REAL_TIME_CALLER_ID]!!
        }
        if (settingsMap.containsKey(SettingsToggle.MISSED_CALL)) {
            isDeviceMissedCallEnabled = settingsMap[SettingsToggle.MISSED_CALL]!!
        }
        if (settingsMap.containsKey(SettingsToggle.COMPLETED_CALL)) {
            isDeviceCompletedCallEnabled = settingsMap[SettingsToggle.COMPLETED_CALL]!!
        }
        if (settingsMap.containsKey(SettingsToggle.NO_ANSWER_CALL)) {
            isDeviceRedialEnabled = settingsMap[SettingsToggle.NO_ANSWER_CALL]!!
        }
        if (settingsMap.containsKey(SettingsToggle.UNKNOWN_CALL)) {
            isDeviceUnknownEnabled = settingsMap[SettingsToggle.UNKNOWN_CALL]!!
        }
        if (settingsMap.containsKey(SettingsToggle.LOCATION_ENABLED)) {
            isDeviceLocationEnabled = settingsMap[SettingsToggle.LOCATION_ENABLED]!!
        }
        if (settingsMap.containsKey(SettingsToggle.TUTORIALS_ENABLED)) {
            isDeviceTutorialsEnabled = settingsMap[SettingsToggle.TUTORIALS_ENABLED]!!
        }
        if (settingsMap.containsKey(SettingsToggle.NOTIFICATION_REMINDERS)) {
            isDeviceNotificationsEnabled = settingsMap[SettingsToggle.NOTIFICATION_REMINDERS]!!
            Logger2.debug("h78", "mNotificationsEnabled = $isDeviceNotificationsEnabled")
        }
        // The contacts flags are recomputed only when CALLER_ID_FOR_CONTACTS is given, and then
        // from the call-type values already overridden above. For example, stored missed=true and
        // contacts=true with the map {MISSED_CALL=false} give missed_call=false but leave
        // missed_call_in_contacts true; adding CALLER_ID_FOR_CONTACTS=true makes it false.
        if (settingsMap.containsKey(SettingsToggle.CALLER_ID_FOR_CONTACTS)) {
            val contacts = settingsMap[SettingsToggle.CALLER_ID_FOR_CONTACTS]!!
            isDeviceWicInContactsEnabled = isDeviceWicEnabled && contacts
            isMissedCallsInContactsEnabled = isDeviceMissedCallEnabled && contacts
            isDismissedInContactsEnabled = isDeviceRedialEnabled && contacts
            isCompletedCallInContactEnabled = isDeviceCompletedCallEnabled && contacts
        }
        // The values are packed into an intent and read back below with getBooleanExtra; the
        // current settings passed as defaults apply only to a key that was not put.
        val intent = Intent()
        intent.putExtra("wic", isDeviceWicEnabled)
        intent.putExtra("wic_in_contacts", isDeviceWicInContactsEnabled)
        intent.putExtra("redial", isDeviceRedialEnabled)
        intent.putExtra("redial_in_contacts", isDismissedInContactsEnabled)
        intent.putExtra("missed_call", isDeviceMissedCallEnabled)
        intent.putExtra("missed_call_in_contacts", isMissedCallsInContactsEnabled)
        intent.putExtra("completed_call", isDeviceCompletedCallEnabled)
        intent.putExtra("completed_call_in_contacts", isCompletedCallInContactEnabled)
        intent.putExtra("unknown_caller", isDeviceUnknownEnabled)
        intent.putExtra("location_enabled", isDeviceLocationEnabled)
        intent.putExtra("tutorials_enabled", isDeviceTutorialsEnabled)
        Logger2.debug("h78",
                "notification = $isDeviceNotificationsEnabled")
        intent.putExtra("notifications_enabled", isDeviceNotificationsEnabled)
        intent.setPackage(context.applicationContext.packageName)
        val packageAppString = intent.getPackage()
        val config = CalldoradoApplication.getInstance(context).configs
        // Settings are compared and saved only when the intent's package equals
        // context.packageName and the configs object is present; otherwise only the final debug
        // log runs.
        if (packageAppString != null && config != null && packageAppString == context.packageName) {
            val currentSettingsValues = config.settingsConfig()
                .currentSetting()
            val locationEnabled: Boolean = intent.getBooleanExtra(
                    "location_enabled",
                    currentSettingsValues.locationEnabled
            )
            val tutsEnabled: Boolean =
                intent.getBooleanExtra("tutorials_enabled", currentSettingsValues.tutorialsEnabled)
            val notificationsEnabled: Boolean =
                intent.getBooleanExtra(
                    "notifications_enabled",
                    currentSettingsValues.notificationsEnabled
                )
            // The Setting constructor takes redial, redial in contacts, missed, missed in
            // contacts, completed, completed in contacts, unknown, location, tutorials and
            // notifications, in that order, so keep that order when adding fields.
            val setting = Setting(intent.getBooleanExtra("redial", currentSettingsValues.redialEnabled),
                    intent.getBooleanExtra("redial_in_contacts",
                            currentSettingsValues.redialInContacts),
                    intent.getBooleanExtra("missed_call", currentSettingsValues.missedCallEnabled),
                    intent.getBooleanExtra("missed_call_in_contacts",
                            currentSettingsValues.missedCallInContacts),
                    intent.getBooleanExtra("completed_call",
                            currentSettingsValues.completedCallEnabled),
                    intent.getBooleanExtra("completed_call_in_contacts",
                            currentSettingsValues.isCompletedCallInContacts()),
                    intent.getBooleanExtra("unknown_caller", currentSettingsValues.unknownCallerEnabled),
                    locationEnabled,
                    tutsEnabled,
                    notificationsEnabled)
            // Each of the ten values is compared with the stored setting, and comparing their
            // string forms gives the same result as comparing the booleans. If all match, nothing
            // is saved and no update is requested.
            val hasChangeOccured =
                currentSettingsValues.completedCallEnabled.toString() != setting.completedCallEnabled.toString() ||
                        currentSettingsValues.isCompletedCallInContacts().toString() != setting.isCompletedCallInContacts()
                    .toString() || currentSettingsValues.locationEnabled.toString() != locationEnabled.toString() ||
                        currentSettingsValues.missedCallEnabled.toString() != setting.missedCallEnabled.toString() ||
                        currentSettingsValues.missedCallInContacts.toString() != setting.missedCallInContacts.toString() ||
                        currentSettingsValues.redialEnabled.toString() != setting.redialEnabled.toString() ||
                        currentSettingsValues.redialInContacts.toString() != setting.redialInContacts.toString() ||
                        currentSettingsValues.unknownCallerEnabled.toString() != setting.unknownCallerEnabled.toString() ||
                        currentSettingsValues.tutorialsEnabled.toString() != tutsEnabled.toString() ||
                        currentSettingsValues.notificationsEnabled.toString() != notificationsEnabled.toString()
            Logger2.debug("eJs", "Changes detected = $hasChangeOccured")
            if (hasChangeOccured) {
                // A change saves the new setting with flag 3, raises the settings version by one
                // (for example 4 to 5), and then requests an update, in that order.
                config.settingsConfig().saveSetting(setting, SettingFlag(3))
                config.systemConfig().setSettingsVersion(config.systemConfig().settingsVersion + 1)
                UpgradeUtil.requestUpdate(context, "eJs")
            }
            Logger2.debug("eJs", "New settings from dev: $setting")
            Logger2.debug("eJs", "Current settings: $currentSettingsValues")
        }
        Logger2.debug("eJs", "Packagename from intent: " +
                packageAppString + ", current context packagename: " + context.packageName)
    }

    @JvmStatic
    fun setTargetingOptions(context: Context,
                            devTargetingOptions: HashMap<TargetingOption, String>) {
        try {
            // Keys come from TargetingOption, each with a string value; helper failures are logged
            // and swallowed.
            CalldoradoHelper.setTargetingOptions(context, devTargetingOptions)
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
        }
    }

    @JvmStatic
    fun setWhitelistActiveProfile(context: Context, profile: Int) {
        val configRepo = CalldoradoApplication.getInstance(context).configs.featureConfig()
        // getWhitelistActiveProfile returns this in-memory field; the save persists it under
        // "whitelistActiveProfile".
        configRepo.whitelistActiveProfile = profile
        configRepo.save("whitelistActiveProfile", profile, true, false)
    }

    /**
     * Set if CDO should block all numbers except the whitelisted ones.
     * @param context
     * @param activateWhitelist set to true to activate blocking all except whitelisted numbers
     * @param includeContacts also excludes contacts from blocking. Has no effect if activateWhitelist is set to false
     */
    @JvmStatic
    fun setWhitelistBlocking(context: Context, activateWhitelist: Boolean,
                             includeContacts: Boolean) {
        val configRepo = CalldoradoApplication.getInstance(context).configs.featureConfig()
        configRepo.blockAllButWhitelistActivated = activateWhitelist
        configRepo.save("blockAllButWhitelistActivated", activateWhitelist, true, false)
        // includeContacts counts only while whitelist blocking is on. Turning whitelist blocking
        // off always saves the contacts variant as false too, so that variant never stays active
        // on its own.
        if (activateWhitelist) {
            configRepo.blockAllButContactsAndWhitelistActivated = includeContacts
            configRepo.save("blockAllButContactsAndWhitelistActivated", includeContacts, true, false)
        } else {
            configRepo.blockAllButContactsAndWhitelistActivated = false
            configRepo.save("blockAllButContactsAndWhitelistActivated", false, true, false)
        }
    }

    /**
     * Sets a custom view for the WIC action area
     * @param context
     * @param view: Your ad template
     */
    @JvmStatic
    fun setWicActionCustomView(context: Context, view: CalldoradoCustomView) {
        val application: CalldoradoApplication = CalldoradoApplication.getInstance(context)
        // Same gate as setFeatureView: with native views off, any earlier WIC action view is
        // cleared instead of set.
        if (application.configs.callConfig().nativeViewsEnabled) {
            application.wicActionCustomView = view
        } else {
            application.wicActionCustomView = null
        }
    }

    @JvmStatic
    fun showLastCallScreen(context: Context) {
        CalldoradoHelper.showLastCallScreen(context)
    }
    @JvmStatic
    fun start(mContext: Context) {
        try {
            // Passes null extras and no callback. As in the other start overloads, a
            // RuntimeException is logged and swallowed, so the caller gets no sign of a failed
            // start.
            CalldoradoPermissionHandler.start(mContext, null, null)
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
        }
    }
    @Deprecated(deprecatedStartMessage)
    @JvmStatic
    fun startCalldorado(context: Context) {
        start(context)
    }
    @JvmStatic
    fun takeUserToGoogleAdSettings(activity: Activity) {
        try {
            // Needs an Activity to launch the ad settings screen from; if opening it throws a
            // RuntimeException, that is only logged.
            IntentUtil.openGoogleAdSettings(activity)
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
        }
    }
    @JvmStatic
    fun updatePremiumUsers(context: Context, isPremium: Boolean) {
        try {
            // Only the saved value is written; no in-memory field is assigned here, unlike most
            // setters in this object.
            CalldoradoApplication.getInstance(context).configs.adsConfig()
                .save("showAds", !isPremium, true, true)
            // Premium users get no ads, so showAds is the inverse of isPremium.
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called from HostApp to show aftercall card for the latest call
     */
    @JvmStatic
    fun showLastCallScreen(context: Context, nativeView: CalldoradoFeatureView) {
        // The view is set first so it is in place when the screen opens. If native views are off,
        // setFeatureView clears it and the screen opens without one.
        setFeatureView(context, nativeView)
        CalldoradoHelper.showLastCallScreen(context)
    }

    @Deprecated(deprecatedStartMessage)
    @JvmStatic
    fun startCalldorado(mContext: Context, extras: Bundle?) {
        start(mContext, extras)
    }
    @Deprecated(deprecatedStartMessage)
    @JvmStatic
    fun startCalldorado(mContext: Context, fullCallback: FullCallback) {
        start(mContext, fullCallback)
    }

    @Deprecated(deprecatedStartMessage)
    @JvmStatic
    fun startCalldorado(mContext: Context, extras: Bundle,
                        fullCallback: FullCallback) {
        start(mContext, extras, fullCallback)
    }

    fun start(mContext: Context, extras: Bundle?) {
        try {
            CalldoradoPermissionHandler.start(mContext, extras, null)
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
        }
    }

    @JvmStatic
    fun start(mContext: Context, fullCallback: FullCallback) {
        try {
            CalldoradoPermissionHandler.start(mContext, null, fullCallback)
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
        }
    }

    @JvmStatic
    fun start(context: Context, extras: Bundle, fullCallback: FullCallback) {
        try {
            // Every start overload funnels into the permission handler's start, with null for
            // whichever of extras and callback the overload lacks.
            CalldoradoPermissionHandler.start(context, extras, fullCallback)
        } catch (e: RuntimeException) {
            Logger2.error(logTag, e.message)
        }
    }

    /**
     * Keys for acceptConditions and getAcceptedConditions; only these two conditions are stored.
     */
    enum class Condition {
        EULA, PRIVACY_POLICY
    }

    /**
     * Keys for setSettings. CALLER_ID_FOR_CONTACTS has no flag of its own; it is ANDed into each
     * call type's in-contacts value.
     */
    enum class SettingsToggle {
        /**
         * Sets RealTime Caller ID feature enabled
         */
        REAL_TIME_CALLER_ID,

        /**
         * Sets Missed Call feature enabled
         */
        MISSED_CALL,

        /**
         * Sets Completed Call feature enabled
         */
        COMPLETED_CALL,

        /**
         * Sets No Answer Call feature enabled
         */
        NO_ANSWER_CALL,

        /**
         * Sets Unknown number feature enabled
         */
        UNKNOWN_CALL,

        /**
         * Sets the available WIC to contacts enabled
         */
        CALLER_ID_FOR_CONTACTS,

        /**
         * Sets the location feature enabled / disabled
         */
        LOCATION_ENABLED,

        /**
         * Sets tutorials enabled / disabled
         */
        TUTORIALS_ENABLED,

        /**
         * Sets the notification reminders feature enabled / disabled
         */
        NOTIFICATION_REMINDERS
    }

    /**
     * Keys of the icon map passed to setCustomIcons, each paired with a string value.
     */
    enum class IconElement {
        /**
         * ***** CARDS ******
         */
        GreetingsCard,
        SummaryCard,
        AddressCard,
        MissedCallCard,
        WeatherCard,
        EmailCard,
        HistoryCard,
        NewsCard,
        FavouriteCard,
        RateBusinessCard,
        HelpUsIdentifyCard,
        SearchOnGoogleCard,
        WarnYourFriendsCard,
        AlternativeBusinessCard,
        /**
         * ****** ACTIONS ******
         */
        CallAction,
        SaveContactAction, EditContactAction, MessageAction, //i.e. SMS
        QuickMessageAction, SettingsAction, BackToAftercallAction
    }

    /**
     * Keys of the color map passed to setCustomColors, each paired with an Int color.
     */
    enum class ColorElement {
        /**
         * ******** BG ********
         */
        AftercallBgColor, AftercallStatusBarColor, AftercallAdSeparatorColor,
        /**
         * ****** CARDS *******
         */
        CardBgColor, CardTextColor, CardSecondaryColor,
        /**
         * ****** DIALOGS ******
         */
        DialogBgColor, DialogHeaderTextColor, DialogSummaryTextColor, DialogButtonTextColor,
        /**
         * ****** INFO TOP *******
         */
        InfoTopTextIconColor, InfoTopBgColor,
        /**
         * ****** INFO BOTTOM ******
         */
        InfoBottomTextIconColor, InfoBottomRightBgColor, InfoBottomLeftBgColor,
        /**
         * ****** INFO CIRCLE ******
         */
        InfoCircleBorderColor, InfoCircleBgColor, InfoCircleImageColor,
        /**
         * ***** WIC AFTERCALL ******
         */
        WICTextAndIconColor, WICBgColor,
        /**
         * ****** WIC ******
         */
        ThemeColor, TabIconColor, TabIconSelectedColor,
        MainColor, ToolbarColor, FeatureBgColor, MainTextColor, NavigationColor, AccentColor,
        TabIconButtonTextColor, SelectedTabIconColor, FeatureViewCloseColor,

        /**
         * **** WIC NATIVE FIELD *******
         */
        NativeFieldToolbarColor, NativeFieldCloseColor, DarkAccentColor, FeatureButtonColor
    }

    /**
     * Keys for setTargetingOptions, each paired with a string value.
     */
    enum class TargetingOption {
        BirthDate, Gender, Education, MaritalStatus, HouseholdIncome,
        ParentalStatus, Interests
    }

    /**
     * Argument type of setBlockType, which stores the matching text that muteOrHangupCall compares
     * against "HangUp".
     */
    enum class BlockType {
        HangUp, Mute
    }

    enum class OptinSource {
        APP_OPEN,

        RE_OPTIN_DIALOG,

        RE_OPTIN_NOTIFICATION,

        SETTINGS
    }

    interface OnActivityResultCallback {
        fun onActivityResult()
    }

    interface OnPhoneReadyCallback {
        fun onPhoneReady()
    }

    @Deprecated("")
    interface CalldoradoFullCallback {}
    /**
     * Passed to the start overloads that take a callback and to requestPermissions.
     */
    interface FullCallback {
        fun onComplete()
    }

    @Deprecated("")
    interface CalldoradoOverlayCallback {}
    /**
     * Passed to requestOverlayPermission, which also accepts null.
     */
    interface OverlayCallback {
        fun onOverlayResult()
    }

    @Deprecated("")
    interface CalldoradoAutorunCallback {}
    interface AutorunCallback {}
    /**
     * Passed to isOrganicUser; onOrganicResult takes no arguments.
     */
    interface OrganicListener {
        fun onOrganicResult()
    }

    /**
     * What the US-legislation screen leaves: the state it was shown for and whether the user
     * opted out there.
     */
    class USALegislationDialogResult {
        var state: String? = null
        var optedOut = false
    }
}
