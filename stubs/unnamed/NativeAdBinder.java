/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): lays a loaded Google native ad out in a NativeAdView (headline, body, call
 * to action) and binds the ad to it. */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdBinder extends NativeAdHolder {
    public final String profileId;
    private TextView headline;
    private TextView body;
    private Button callToAction;

    public NativeAdBinder(Context context, String profileId) {
        super(context);
        this.profileId = profileId;
    }

    public void init() {
        nativeAdView = new NativeAdView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        headline = new TextView(context);
        body = new TextView(context);
        callToAction = new Button(context);
        column.addView(headline);
        column.addView(body);
        column.addView(callToAction);
        nativeAdView.addView(column);
        nativeAdView.setHeadlineView(headline);
        nativeAdView.setBodyView(body);
        nativeAdView.setCallToActionView(callToAction);
    }

    public void bindAd(NativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        nativeAdView.setNativeAd(nativeAd);
    }
}
