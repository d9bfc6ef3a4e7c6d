/*
 * Chooses which US state privacy-law options to show a user. getUSAUserLegislationType picks a
 * category in a fixed order: forced config flags first, then the device country (from SIM,
 * network, CDMA home operator, then locale), then the default time zone.
 * getStateListFromUSALegislationUser turns that category into an ordered list of UsaStates and
 * adds some states only after their start Calendar has passed. getDefaultTitleText and
 * getDefaultBodyText map a state to translated text. Each Calendar is built once, when the object
 * first loads, in the device's default time zone.
 */
package com.calldorado.util

import android.content.Context
import android.telephony.TelephonyManager
import com.calldorado.CalldoradoApplication
import com.calldorado.translations.TranslationManager
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object LegislationUtil {

    /**
     * Calendar.getInstance() starts from the current moment in the default zone; apply then
     * overwrites year, month, day, the 12-hour HOUR field, minute and second, and milliseconds
     * keep their value from creation. Gates NEW_JERSEY in the EST list.
     */
    val newJerseyLegislationTime: Calendar = Calendar.getInstance().apply {
        set(Calendar.YEAR, 2025)
        set(Calendar.MONTH, Calendar.JANUARY)
        set(Calendar.DAY_OF_MONTH, 15)
        set(Calendar.HOUR, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
    }

    /**
     * Built the same way; gates TENNESSEE in the CST list.
     */
    val tennesseeLegislationTime: Calendar = Calendar.getInstance().apply {
        set(Calendar.YEAR, 2025)
        set(Calendar.MONTH, Calendar.JULY)
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
    }

    /**
     * Built the same way; gates MINNESOTA in the CST list.
     */
    val minnesotaLegislationTime: Calendar = Calendar.getInstance().apply {
        set(Calendar.YEAR, 2025)
        set(Calendar.MONTH, Calendar.JULY)
        set(Calendar.DAY_OF_MONTH, 31)
        set(Calendar.HOUR, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
    }

    /**
     * Built the same way; gates MARYLAND in the EST list.
     */
    val marylandLegislationTime: Calendar = Calendar.getInstance().apply {
        set(Calendar.YEAR, 2025)
        set(Calendar.MONTH, Calendar.OCTOBER)
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
    }

    /**
     * Inclusive comparison against the current time, rerun on every list build, so a gated state
     * appears without a restart once its moment is reached.
     */
    private fun isDatePassed(date: Calendar): Boolean {
        return Calendar.getInstance().timeInMillis >= date.timeInMillis
    }

    /**
     * Declaration order matters: fromString returns the first match in this order, and list.sort()
     * in getStateListFromUSALegislationUser orders by ordinal.
     */
    enum class UsaStates(val value: String) {
        CALIFORNIA("California"),
        OREGON("Oregon"),
        COLORADO("Colorado"),
        MONTANA("Montana"),
        TEXAS("Texas"),
        UTAH("Utah"),
        CONNECTICUT("Connecticut"),
        VIRGINIA("Virginia"),
        DELAWARE("Delaware"),
        IOWA("Iowa"),
        NON_LEGISLATION_STATE("None of the above"),
        NEW_HAMPSHIRE("New Hampshire"),
        NEW_JERSEY("New Jersey"),
        MARYLAND("Maryland"),
        NEBRASKA("Nebraska "),
        TENNESSEE("Tennessee "),
        MINNESOTA("Minnesota"),
        OUTSIDE_USA("");

        companion object {
            /**
             * Substring match, ignoring case, against each value in turn. "texas" gives TEXAS, an
             * unknown name gives NON_LEGISLATION_STATE, and an empty text is contained in every
             * value, so it gives CALIFORNIA.
             */
            fun fromString(text: String): UsaStates {
                return UsaStates.values()
                    .find { it.value.contains(text, ignoreCase = true) } ?: NON_LEGISLATION_STATE
            }
        }
    }

    /**
     * The four zone entries come from the device time zone; USA means a US country with no matched
     * zone; OUTSIDE_USA means a country check that did not contain "us".
     */
    enum class USALegislationUser {
        USA,
        PST,
        MST,
        EST,
        CST,
        OUTSIDE_USA
    }

    @JvmStatic
    fun getDefaultTitleText(context: Context, states: UsaStates): String {
        return when (states) {
            UsaStates.CALIFORNIA -> TranslationManager.getInstance(context).californiaTitle
            UsaStates.OREGON -> TranslationManager.getInstance(context).oregonTitle
            UsaStates.COLORADO -> TranslationManager.getInstance(context).coloradoTitle
            UsaStates.MONTANA -> TranslationManager.getInstance(context).montanaTitle
            UsaStates.TEXAS -> TranslationManager.getInstance(context).texasTitle
            UsaStates.UTAH -> TranslationManager.getInstance(context).utahTitle
            UsaStates.CONNECTICUT -> TranslationManager.getInstance(context).connecticutTitle
            UsaStates.VIRGINIA -> TranslationManager.getInstance(context).virginiaTitle
            UsaStates.DELAWARE -> TranslationManager.getInstance(context).delawareTitle
            UsaStates.IOWA -> TranslationManager.getInstance(context).iowaTitle
            UsaStates.NEW_HAMPSHIRE -> TranslationManager.getInstance(context).newHampshireTitle
            UsaStates.NEW_JERSEY -> TranslationManager.getInstance(context).newJerseyTitle
            UsaStates.MARYLAND -> TranslationManager.getInstance(context).marylandTitle
            UsaStates.NEBRASKA -> TranslationManager.getInstance(context).nebraskaTitle
            UsaStates.TENNESSEE -> TranslationManager.getInstance(context).tennesseeTitle
            UsaStates.MINNESOTA -> TranslationManager.getInstance(context).minnesotaTitle
            else -> ""
        }
    }

    @JvmStatic
    fun getDefaultBodyText(context: Context, states: UsaStates): String {
        return when (states) {
            UsaStates.CALIFORNIA -> TranslationManager.getInstance(context).californiaBody
            UsaStates.OREGON -> TranslationManager.getInstance(context).oregonBody
            UsaStates.COLORADO -> TranslationManager.getInstance(context).coloradoBody
            UsaStates.MONTANA -> TranslationManager.getInstance(context).montanaBody
            UsaStates.TEXAS -> TranslationManager.getInstance(context).texasBody
            UsaStates.UTAH -> TranslationManager.getInstance(context).utahBody
            UsaStates.CONNECTICUT -> TranslationManager.getInstance(context).connecticutBody
            UsaStates.VIRGINIA -> TranslationManager.getInstance(context).virginiaBody
            UsaStates.DELAWARE -> TranslationManager.getInstance(context).delawareBody
            UsaStates.IOWA -> TranslationManager.getInstance(context).iowaBody
            UsaStates.NEW_HAMPSHIRE -> TranslationManager.getInstance(context).newHampshireBody
            UsaStates.NEW_JERSEY -> TranslationManager.getInstance(context).newJerseyBody
            UsaStates.MARYLAND -> TranslationManager.getInstance(context).marylandBody
            UsaStates.NEBRASKA -> TranslationManager.getInstance(context).nebraskaBody
            UsaStates.TENNESSEE -> TranslationManager.getInstance(context).tennesseeBody
            UsaStates.MINNESOTA -> TranslationManager.getInstance(context).minnesotaBody
            else -> ""
        }
    }

    @JvmStatic
    fun getUSAUserLegislationType(context: Context): USALegislationUser {
        val config = CalldoradoApplication.getInstance(context).configs

        // The forced flags are checked in this order and the first true one wins, so forcePst
        // beats forceCst, and forceUsa applies only when no zone flag is set.
        return when {
            config.getLegislationConfig().forcePst -> USALegislationUser.PST
            config.getLegislationConfig().forceMst -> USALegislationUser.MST
            config.getLegislationConfig().forceEst -> USALegislationUser.EST
            config.getLegislationConfig().forceCst -> USALegislationUser.CST
            config.getLegislationConfig().forceUsa -> USALegislationUser.USA
            else -> {
                // getUserCountry returns an empty string when it finds no two-letter code; that
                // does not contain "us", so the result is OUTSIDE_USA.
                val country = getUserCountry(context).lowercase(Locale.getDefault())
                if (!country.contains("us")) {
                    USALegislationUser.OUTSIDE_USA
                } else {
                    val timezone = TimeZone.getDefault()
                    val timezoneName = timezone.id
                    // TimeZone.getDisplayName() is written in the default locale, so the English
                    // zone names match only under such a locale; the ID checks work in any locale.
                    val nativeTimezoneName = timezone.displayName

                    // Branches are tried top to bottom. "America/Chicago" gives CST,
                    // "America/Phoenix" gives MST, and "America/Anchorage" matches none and gives
                    // USA.
                    when {
                        timezoneName.contains("Los_Angeles") ||
                                nativeTimezoneName.contains("Pacific Standard Time") -> USALegislationUser.PST

                        timezoneName.contains("Denver") || timezoneName.contains("Phoenix") ||
                                nativeTimezoneName.contains("Mountain Standard Time") -> USALegislationUser.MST

                        timezoneName.contains("New_York") ||
                                nativeTimezoneName.contains("Eastern Standard Time") -> USALegislationUser.EST

                        timezoneName.contains("Chicago") ||
                                nativeTimezoneName.contains("Central Standard Time") -> USALegislationUser.CST

                        else -> USALegislationUser.USA
                    }
                }
            }
        }
    }

    fun getStateListFromUSALegislationUser(usaLegislationUser: USALegislationUser): List<UsaStates> {
        return when (usaLegislationUser) {
            // The PST and MST lists are fixed; MST also lists OREGON and TEXAS.
            USALegislationUser.PST -> listOf(
                UsaStates.CALIFORNIA,
                UsaStates.OREGON,
                UsaStates.NON_LEGISLATION_STATE
            )

            USALegislationUser.MST -> listOf(
                UsaStates.COLORADO,
                UsaStates.MONTANA,
                UsaStates.OREGON,
                UsaStates.TEXAS,
                UsaStates.UTAH,
                UsaStates.NON_LEGISLATION_STATE
            )

            USALegislationUser.EST -> {
                val list = mutableListOf(
                    UsaStates.CONNECTICUT,
                    UsaStates.DELAWARE,
                    UsaStates.NEW_HAMPSHIRE,
                    UsaStates.VIRGINIA,
                )

                // States are added only once their gate Calendar is reached, so before both dates
                // the list holds the four base states.
                if (isDatePassed(newJerseyLegislationTime)) {
                    list.add(UsaStates.NEW_JERSEY)
                }

                if (isDatePassed(marylandLegislationTime)) {
                    list.add(UsaStates.MARYLAND)
                }

                // Sorting by ordinal after the optional adds puts the EST states in order:
                // CONNECTICUT, VIRGINIA, DELAWARE, NEW_HAMPSHIRE, NEW_JERSEY, MARYLAND.
                // NON_LEGISLATION_STATE is appended only after the sort; its ordinal would
                // otherwise place it between DELAWARE and NEW_HAMPSHIRE, and this way it is always
                // last.
                list.sort()
                list.add(UsaStates.NON_LEGISLATION_STATE)
                list
            }

            USALegislationUser.CST -> {
                val list = mutableListOf(
                    UsaStates.IOWA,
                    UsaStates.NEBRASKA,
                    UsaStates.TEXAS
                )

                if (isDatePassed(tennesseeLegislationTime)) {
                    list.add(UsaStates.TENNESSEE)
                }

                if (isDatePassed(minnesotaLegislationTime)) {
                    list.add(UsaStates.MINNESOTA)
                }

                // With both gates passed, the CST list sorts to TEXAS, IOWA, NEBRASKA, TENNESSEE,
                // MINNESOTA, and NON_LEGISLATION_STATE follows.
                list.sort()
                list.add(UsaStates.NON_LEGISLATION_STATE)
                list
            }

            // These categories offer no state choice: a US user gets only NON_LEGISLATION_STATE,
            // and an outside user gets only OUTSIDE_USA.
            USALegislationUser.USA -> listOf(UsaStates.NON_LEGISLATION_STATE)
            USALegislationUser.OUTSIDE_USA -> listOf(UsaStates.OUTSIDE_USA)
        }
    }

    /**
     * Tries sources in order and returns the first two-letter code in lowercase: the SIM country,
     * then the network country for non-CDMA phones, then the CDMA home operator for CDMA phones,
     * and finally the first locale's country; if all fail it returns an empty string.
     */
    private fun getUserCountry(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        if (tm != null) {
            val simCountry = tm.simCountryIso
            // Only a code of exactly two characters is accepted; anything else moves on to the
            // next source.
            if (simCountry != null && simCountry.length == 2) {
                return simCountry.lowercase()
            } else if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                val networkCountry = tm.networkCountryIso
                if (networkCountry != null && networkCountry.length == 2) {
                    return networkCountry.lowercase()
                }
            } else {
                try {
                    val c = Class.forName("android.os.SystemProperties")
                    val get = c.getMethod("get", String::class.java)
                    // The static get method is invoked by reflection; its receiver argument is
                    // ignored for static methods.
                    val homeOperator = get.invoke(c, "ro.cdma.home.operator.numeric") as String
                    // The first three digits are parsed as the country code; a shorter or empty
                    // value gives 0, which maps to null below. Non-digit text makes toInt throw,
                    // and the empty catch sends control on to the locale fallback.
                    val mcc = if (!homeOperator.isNullOrEmpty() && homeOperator.length >= 3) {
                        homeOperator.substring(0, 3).toInt()
                    } else {
                        0
                    }
                    // Maps the CDMA home operator's mobile country code to a country code
                    val cdmaCountry: String? = when (mcc) {
                        204 -> "NL"
                        232 -> "AT"
                        247 -> "LV"
                        255 -> "UA"
                        262 -> "DE"
                        283 -> "AM"
                        310, 311, 312, 316 -> "US"
                        330 -> "PR"
                        414 -> "MM"
                        434 -> "UZ"
                        450 -> "KR"
                        455 -> "MO"
                        460 -> "CN"
                        619 -> "SL"
                        634 -> "SD"
                        else -> null
                    }
                    if (cdmaCountry != null && cdmaCountry.length == 2) {
                        return cdmaCountry.lowercase()
                    }
                } catch (e: Exception) {
                }
            }
        }

        // Reached when there is no TelephonyManager or every telephony source failed; the first
        // configured locale decides.
        val locales = context.resources.configuration.locales
        val locale = locales[0]
        val country = locale.country

        return if (country != null && country.length == 2) {
            country.lowercase()
        } else {
            ""
        }
    }

}
