/*
 * Handles the clicks on the after-call settings screen by kind: 0 goes back, 1 toggles the
 * after-call feature and any other value calls checkAndEnableFeature. Turning the feature on is
 * saved only when runtime permissions and overlay access are both granted. Otherwise a permission
 * panel is shown, and its buttons get an OverlayPermissionClickListener and a kind-2 instance of
 * this class. Turning the feature off is written straight to the default SharedPreferences.
 */
package com.mi.calendar.agenda.activity;

import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.utils.PermissionHandler;

public final class AfterCallClickListener implements View.OnClickListener {

    public final int kind;
    public final AfterCallFeatureActivity activity;

    public AfterCallClickListener(AfterCallFeatureActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                return;

            case 1:
                // The target state is the opposite of the switch's current state, because this
                // handler sets the switch itself; a checked switch gives enable false.
                boolean enable = !activity.binding.switchAfterCall.isChecked();
                if (enable) {
                    // Enabling needs both runtime permissions and overlay access; show the permission panel otherwise.
                    if (!(PermissionHandler.getInstance().hasPermissions(activity) && Settings.canDrawOverlays(activity))) {
                        activity.findViewById(2131363126).setVisibility(View.GONE);
                        boolean granted = PermissionHandler.getInstance().hasPermissions(activity);
                        // Each notice in the panel is visible only while its requirement is still
                        // missing: one tracks runtime permissions and the other overlay access.
                        activity.findViewById(2131363095).setVisibility(granted ? View.GONE : View.VISIBLE);
                        boolean canDrawOverlays = Settings.canDrawOverlays(activity);
                        activity.findViewById(2131363072).setVisibility(canDrawOverlays ? View.GONE : View.VISIBLE);
                        View panel = activity.findViewById(R.id.allowPermissionView);
                        // The panel fades in only when it is not already visible, so repeated taps
                        // do not restart the animation.
                        if (panel != null && panel.getVisibility() != View.VISIBLE) {
                            panel.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
                            panel.setVisibility(View.VISIBLE);
                        }
                        // granted is captured now: if it is true the button asks for overlay
                        // access, and if it is false the button requests runtime permissions.
                        activity.findViewById(2131362105).setOnClickListener(new OverlayPermissionClickListener(activity, granted));
                        activity.findViewById(2131362110).setOnClickListener(new AfterCallClickListener(activity, 2));
                        return;
                    }
                }
                // This point is reached when turning the feature off, or when everything is
                // granted; the preference is saved first and then the switch shows the new state.
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("pref_after_call_feature_enable", enable).apply();
                activity.binding.switchAfterCall.setChecked(enable);
                return;

            default:
                activity.checkAndEnableFeature();
        }
    }
}
