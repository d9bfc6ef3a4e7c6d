/* Stand-in for the Calldorado SDK's R class (the SDK's resources are not served): the SDK resources
 * that the built code names, which the app holds under the same names. */
package com.calldorado.android;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static final int cdo_native_ad_layout2 = com.mi.calendar.agenda.R.layout.cdo_native_ad_layout2;
    }
}
