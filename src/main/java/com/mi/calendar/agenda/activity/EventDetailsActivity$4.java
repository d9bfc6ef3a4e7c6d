/*
 * Callback for the ad consent check: success loads a banner into the activity's banner layout, and
 * failure hides that layout.
 */
package com.mi.calendar.agenda.activity;

import com.mi.calendar.agenda.ad.BannerAdsUtil;
import com.mi.calendar.agenda.consento.GoogleMobileAdsConsentManager;

class EventDetailsActivity$4 implements GoogleMobileAdsConsentManager.ConcentMangaerRequestAd {
   public final EventDetailsActivity activity;

   public EventDetailsActivity$4(EventDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onFailure() {
      // 8 is View.GONE, so the empty layout takes no space.
      this.activity.binding.bannerAdLayout.setVisibility(8);
   }

   @Override
   public final void onSuccess() {
      EventDetailsActivity activity = this.activity;
      BannerAdsUtil.loadBannerAd(activity, activity.binding.bannerAdLayout);
   }
}
