/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): builds the Google ad request builder of a profile with the options of
 * AdRequestHelper, for kinds 0 (banner) and 1 (native), both Ad Manager requests. */
package unnamed;

import android.content.Context;

import com.calldorado.ad.data_models.AdProfileModel;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public final class AdRequestFactory {
    private AdRequestFactory() {
    }

    public static Object create(Context context, AdProfileModel profile, int kind) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        AdRequestHelper.INSTANCE.applyAdRequestOptions(context, builder, profile);
        return builder;
    }
}
