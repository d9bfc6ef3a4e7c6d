/*
 * Referral listener: when the referral fetch started in handleCallStarted completes, it runs the
 * permission handler with the service's context and the service's tag as the caller name.
 */
package com.calldorado.receivers;

import com.calldorado.permissions.CalldoradoPermissionHandler;
import com.calldorado.util.CampaignUtil;

class ReferralCallback implements CampaignUtil.ReferralListener {
    public final WicForegroundService service;
    public ReferralCallback(WicForegroundService service) { this.service = service; }
    @Override
    public final void onReferralComplete() {
        CalldoradoPermissionHandler.handlePermissions(service.context, "WicForegroundService");
    }
}
