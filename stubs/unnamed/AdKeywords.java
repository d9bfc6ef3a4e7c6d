/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): the ad targeting keywords (comma separated), read by load from the
 * cdo_ad_keywords preferences. Nothing in the tree writes them, so they stay null. */
package unnamed;

import android.content.Context;

public final class AdKeywords {
    private static String keywords;

    private AdKeywords() {
    }

    public static void load(Context context) {
        keywords = context.getSharedPreferences("cdo_ad_keywords", Context.MODE_PRIVATE).getString("keywords", null);
    }

    public static String getKeywords(Context context) {
        return keywords;
    }
}
