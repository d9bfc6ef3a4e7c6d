/* Stand-in for the Calldorado SDK's R class (the SDK's resources are not served): the SDK resources
 * that the built code names, which the app holds under the same names. */
package com.calldorado.android;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int composeView = com.mi.calendar.agenda.R.id.composeView;
    }

    public static final class layout {
        private layout() {
        }

        public static final int cdo_debug_ads_sdk_fragment = com.mi.calendar.agenda.R.layout.cdo_debug_ads_sdk_fragment;
        public static final int cdo_native_ad_layout2 = com.mi.calendar.agenda.R.layout.cdo_native_ad_layout2;
    }
}
