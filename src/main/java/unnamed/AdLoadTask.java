/*
 * Runs one of two UI actions chosen by type: 0 attaches a lazily created DfpListener to an
 * AdManagerLoader's ad view, and any other value refreshes a LiveNewsAdapter.
 */
package unnamed;

import com.google.android.gms.ads.BaseAdView;

public final class AdLoadTask implements Runnable {

    public final Object target;
    public final int type;

    public AdLoadTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {

        int i = this.type;
        Object obj = this.target;
        // Each branch casts target, so the target must match the type or a ClassCastException is
        // thrown.
        switch (i) {
			default:
				((LiveNewsAdapter) obj).notifyDataSetChanged();
				return;
			case 0:
				AdManagerLoader loader = (AdManagerLoader) obj;
				BaseAdView publisherAdView = loader.adView;
				if (loader.adListener == null) {
					loader.adListener = new DfpListener(loader);
				}
				publisherAdView.setAdListener(loader.adListener);
		}
    }
}
