/*
 * Handles clicks on the privacy settings screen: type 0 is the location switch, and any other type
 * acts as back. The switch checks coarse location permission first and then the mona preference.
 * So the same tap leads to app settings, to a dialog for turning collection off, or to one for
 * turning it on. Dialogs are built on activity.context and styled by DialogShowListener once
 * shown.
 */
package com.mi.calendar.agenda.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.text.HtmlCompat

import com.mi.calendar.agenda.R
import com.mi.calendar.agenda.utils.AppUtils

class SettingsClickListener(private val activity: PrivacySettingsActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // Without permission, the app details screen opens with request code 101, which
                // PrivacySettingsActivity.onActivityResult checks. The toast appears as settings
                // opens.
                if (activity.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", activity.packageName, null)
                    intent.data = uri
                    activity.startActivityForResult(intent, 101)
                    Toast.makeText(
                        activity,
                        "Please turn ON Location permission from app settings",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (AppUtils.getIntPreference(
                    activity,
                    "mona"
                ) == 1
                ) {
                    // Permission is granted and mona is 1, so collection is on. This retry dialog
                    // is the first of two steps to turn it off; its negative button opens the
                    // disclosure dialog from LocationRetryClickListener.
                    val dialogContext = activity.context
                    val builder = AlertDialog.Builder(dialogContext, R.style.AlertDialogTheme)
                    builder.setTitle(activity.getString(R.string.location_retry_title))
                    builder.setMessage(
                        activity.getString(
                            R.string.location_retry_message
                        )
                    )
                    // Yes keeps collection on: the dialog only closes.
                    builder.setPositiveButton(
                        activity.getString(R.string.consent_yes_button)
                    ) { d, _ -> d.dismiss() }
                    builder.setNegativeButton(
                        activity.getString(R.string.consent_no_button),
                        LocationRetryClickListener(dialogContext, activity)
                    )
                    val dialog = builder.create()
                    dialog.setOnShowListener(
                        DialogShowListener(
                            dialog, dialogContext, 0
                        )
                    )
                    dialog.show()
                    val messageView = dialog.findViewById<View>(android.R.id.message) as TextView
                    messageView.setTextColor(-0x777778)
                    messageView.textSize = 12f
                } else {
                    // Permission is granted but mona is not 1. OK runs ConsentClickListener type 0
                    // to turn collection on, and CANCEL only closes the dialog.
                    val builder = AlertDialog.Builder(activity.context, R.style.AlertDialogTheme)
                    builder.setTitle("Location Permission")
                    // The message text is hidden behind a helper that is not in the tree, so the
                    // dialog shows the title only.
                    builder.setPositiveButton("OK", ConsentClickListener(activity, 0))
                    builder.setNegativeButton("CANCEL") { d, _ -> d.dismiss() }
                    val alertDialog = builder.create()
                    alertDialog.setOnShowListener(DialogShowListener(alertDialog, activity, 2))
                    alertDialog.show()
                    // The message view is set up for tappable links in hello_blue and shrunk to
                    // 12, matching the other dialogs.
                    val textView = alertDialog.findViewById<View>(android.R.id.message) as TextView
                    textView.setTextColor(-0x777778)
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    textView.setLinksClickable(true)
                    textView.setLinkTextColor(activity.resources.getColor(R.color.hello_blue))
                    textView.textSize = 12f
                }
            }
            else -> {
                // The back icon takes this branch and acts like the system back button.
                activity.onBackPressed()
            }
        }
    }
}
