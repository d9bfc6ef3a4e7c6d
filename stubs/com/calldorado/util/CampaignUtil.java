/* Stand-in for the Calldorado SDK (not served by any Maven registry): organic-user check. With no
 * campaign referrer known, the user counts as organic and the listener is told at once. */
package com.calldorado.util;

import android.content.Context;

import com.calldorado.Calldorado;

public final class CampaignUtil {
    private CampaignUtil() {
    }

    public static void isOrganicUser(Context context, Calldorado.OrganicListener listener) {
        if (listener != null) {
            listener.onOrganicResult();
        }
    }

    /** No campaign referrer is known, so the user is no campaign user. */
    public static boolean isCampaignUser(Context context) {
        return false;
    }

    /** With no referrer to fetch, the check is complete at once. */
    public static void checkCampaign(Context context, ReferralListener listener) {
        if (listener != null) {
            listener.onReferralComplete();
        }
    }

    public interface ReferralListener {
        void onReferralComplete();
    }
}
