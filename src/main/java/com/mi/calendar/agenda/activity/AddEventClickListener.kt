/*
 * Runs one of five click behaviours, picked by the type given at construction. The stored activity
 * is cast to the screen that type expects, so a wrong pairing of type and activity throws
 * ClassCastException only when the click happens. Types 0 to 2 ask for permissions, type 3 opens
 * the task editor, and any other value runs the privacy-policy acceptance flow. Nothing is kept
 * between clicks: each call reads its state from the activity and from shared singletons.
 */
package com.mi.calendar.agenda.activity

import android.Manifest
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.calldorado.Calldorado
import com.karumi.dexter.Dexter
import com.mi.calendar.agenda.ad.AdsPreLoad
import com.mi.calendar.agenda.consento.GMAConstants
import com.mi.calendar.agenda.utils.AppUtils
import com.mi.calendar.agenda.utils.PermissionHandler
import com.mi.calendar.agenda.utils.RefferelUtils

import java.util.HashMap

class AddEventClickListener(private val activity: AppCompatActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val instance = activity as ActivityPermisson
                // Set to true if any calendar permission needs a rationale, which Android reports
                // after an earlier denial. The loop stops at the first such permission.
                var showRationale = false
                for (str in PermissionHandler.getInstance().calendarPermissions) {
                    if (instance.shouldShowRequestPermissionRationale(str)) {
                        showRationale = true
                        break
                    }
                }
                // With no rationale pending, the system permission dialog is shown. Otherwise the
                // user is sent to app settings and checkEulaAndProceed runs at once, without
                // waiting for the user to come back from settings.
                if (!showRationale) {
                    ActivityCompat.requestPermissions(
                        instance,
                        PermissionHandler.getInstance().calendarPermissions,
                        1024
                    )
                } else {
                    PermissionHandler.getInstance().openAppSettings(instance)
                    instance.checkEulaAndProceed()
                }
            }
            1 -> {
                val activity1 = activity as AskPermissionActivity
                PermissionHandler.getInstance()
                    .requestPermissions(activity1, AskPermissionListener(activity1))
            }
            2 -> {
                val permissionActivity = activity as LocationPermissionActivity

                // Both location permissions are checked together, and the combined result goes to
                // LocationPermissionListener.
                Dexter.withContext(permissionActivity.getActivity())
                    .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    .withListener(LocationPermissionListener(permissionActivity))
                    .check()
            }
            3 -> {
                val refActivity = activity as MonthWiseViewNewActivity
                // A selected date is passed as its toString text under selectDate; with no
                // selection the editor opens without that extra. Both paths use request code 10.
                if (refActivity.selectedDate != null) {
                    refActivity.startActivityForResult(
                        Intent(refActivity, AddNewTaskActivity::class.java)
                            .putExtra("selectDate", refActivity.selectedDate.toString()), 10
                    )
                } else {
                    refActivity.startActivityForResult(
                        Intent(refActivity, AddNewTaskActivity::class.java), 10
                    )
                }
            }
            else -> {
                val activity = activity as PrivacyPolicyActivty

                // EULA and PRIVACY_POLICY are both marked accepted before the consent steps begin.
                val consentMap = HashMap<Calldorado.Condition, Boolean>()
                consentMap[Calldorado.Condition.EULA] = true
                consentMap[Calldorado.Condition.PRIVACY_POLICY] = true
                Calldorado.acceptConditions(activity, consentMap)

                if (!RefferelUtils.GetbooleanDataUsa(activity, "ISUSA")) {
                    AppUtils.getStringPreference(activity, "navigation", "0").equals("0")
                }
                // Consent is only gathered when contentReady is set; otherwise a toast asks the
                // user to accept the policy.
                if (activity.contentReady) {
                    if (AdsPreLoad.isNetworkAvailable(activity)) {
                        // Online, consentState is reset to 0, a callback is posted for 500 ms
                        // later, and the consent manager is asked to gather consent and request an
                        // update. Offline, consent is skipped and the flow goes straight to call
                        // permissions.
                        activity.consentState = 0
                        Handler().postDelayed(
                            `PrivacyPolicyActivty$2`(activity),
                            500
                        )
                        GMAConstants.consentManager.gatherConsent(
                            activity,
                            `PrivacyPolicyActivty$3`(activity)
                        )
                        GMAConstants.consentManager.requestConsentUpdate()
                    } else {
                        activity.requestCallPermissions()
                    }
                } else {
                    Toast.makeText(activity, "Please accept privacy policy", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }
}
