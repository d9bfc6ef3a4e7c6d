/* Stand-in for the Calldorado SDK (not served by any Maven registry): phone numbers and call states.
 * splitPhoneNumber splits a number into {base number, prefix}: only a leading "+CC" (1-3 digits
 * followed by a space or dash) is taken as the prefix; otherwise the prefix is empty. Also the
 * phone's country (SIM, else network) and the place the weather card last stored. */
package com.calldorado.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

import com.calldorado.CalldoradoApplication;
import com.calldorado.data.Country;

import java.util.Locale;

public final class TelephonyUtil {
    private TelephonyUtil() {
    }

    /** The SIM's country, else the network's; null when the phone names none. */
    public static Country getCountry(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = tm == null ? null : tm.getSimCountryIso();
        if ((iso == null || iso.isEmpty()) && tm != null) {
            iso = tm.getNetworkCountryIso();
        }
        if (iso == null || iso.isEmpty()) {
            return null;
        }
        return new Country(iso, new Locale("", iso).getDisplayCountry(Locale.ENGLISH));
    }

    /** The place name stored as weatherLocation (null when none is stored). */
    public static LocationInfo getLocationInfo(Context context) {
        String name = CalldoradoApplication.getInstance(context).configs.getFeatureConfig().weatherLocation;
        return new LocationInfo(name == null || name.isEmpty() ? null : name);
    }

    public static class LocationInfo {
        public final String locationName;

        public LocationInfo(String locationName) {
            this.locationName = locationName;
        }
    }

    public static String[] splitPhoneNumber(Context context, String number) {
        if (number == null) {
            return null;
        }
        String trimmed = number.trim();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(\\+\\d{1,3})[\\s-]+(.+)$").matcher(trimmed);
        if (m.matches()) {
            return new String[]{m.group(2).replaceAll("[^0-9]", ""), m.group(1)};
        }
        return new String[]{trimmed.replaceAll("[^0-9+]", ""), ""};
    }

    /** The call state a phone-state broadcast carries; a missing or unknown state is idle. */
    public static int getCallState(Intent intent) {
        String state = intent == null ? null : intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            return TelephonyManager.CALL_STATE_RINGING;
        }
        if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            return TelephonyManager.CALL_STATE_OFFHOOK;
        }
        return TelephonyManager.CALL_STATE_IDLE;
    }

    /** The number without spaces, dashes, dots or brackets, e.g. "+45 12-34" gives "+451234". */
    public static String formatNumber(String number) {
        return number == null ? null : number.replaceAll("[\\s\\-.()/]", "");
    }

    public static String trimNumber(String number) {
        return number == null ? null : number.trim();
    }

    /** At least three digits, with an optional leading "+"; hidden numbers such as "-2" are not valid. */
    public static boolean isValidNumber(String number) {
        return number != null && number.matches("\\+?\\d{3,}");
    }

    public static boolean isEmergencyNumber(Context context, String number) {
        if (number == null || number.isEmpty()) {
            return false;
        }
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                return telephony != null && telephony.isEmergencyNumber(number);
            }
            return PhoneNumberUtils.isEmergencyNumber(number);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
