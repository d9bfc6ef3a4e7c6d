/* Stand-in for the Calldorado SDK (not served by any Maven registry): splits a phone number into
 * {base number, prefix}. Only a leading "+CC" (1-3 digits followed by a space or dash) is taken
 * as the prefix; otherwise the prefix is empty. */
package com.calldorado.util;

import android.content.Context;

public final class TelephonyUtil {
    private TelephonyUtil() {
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
}
