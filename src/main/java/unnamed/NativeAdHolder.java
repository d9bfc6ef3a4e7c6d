/*
 * Abstract base that keeps a Context and a mutable NativeAdView slot for subclasses.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdHolder {
	public final Context context;

	public NativeAdView nativeAdView;

	public NativeAdHolder(Context context) {
		this.context = context;
	}
}
