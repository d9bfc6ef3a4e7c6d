/*
 * Referral callback given to CampaignUtil.checkReferral when a call starts; once the referral
 * check completes, it requests permissions using the service's context.
 */
package com.calldorado.receivers;

import com.calldorado.permissions.CalldoradoPermissionHandler;
import com.calldorado.util.CampaignUtil;

class ReferralHandler implements CampaignUtil.ReferralListener {
    private final ForegroundService service;

    public ReferralHandler(ForegroundService service) {
        this.service = service;
    }

    @Override
    public void onReferralComplete() {
        CalldoradoPermissionHandler.requestPermissions(service.context, "ForegroundService");
    }
}
