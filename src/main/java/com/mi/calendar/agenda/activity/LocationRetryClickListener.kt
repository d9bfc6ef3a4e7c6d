/*
 * Second step of turning collection off. The retry dialog's negative button lands here: it closes
 * that dialog and opens a disclosure dialog. Only that dialog's negative button reaches
 * ConsentClickListener type 1, which switches collection off.
 */
package com.mi.calendar.agenda.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import com.mi.calendar.agenda.R

class LocationRetryClickListener(private val context: Context, private val activity: PrivacySettingsActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        val alertDialogBuilder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        alertDialogBuilder.setTitle(activity.getString(R.string.disclosure_title))
        alertDialogBuilder.setMessage(activity.getString(R.string.disclosure_message))
        // Yes keeps collection on: the dialog only closes.
        alertDialogBuilder.setPositiveButton(
            activity.getString(R.string.consent_yes_button)
        ) { d, _ -> d.dismiss() }
        alertDialogBuilder.setNegativeButton(
            activity.getString(R.string.consent_no_button),
            ConsentClickListener(activity, 1)
        )
        val alertDialog = alertDialogBuilder.create()
        alertDialog.setOnShowListener(DialogShowListener(alertDialog, context, 1))
        alertDialog.show()
        // The message view can only be found after show has built the dialog. It is then restyled
        // to the same colour and 12 size as the negative button.
        val messaegView = alertDialog.findViewById<View>(android.R.id.message) as TextView
        messaegView.setTextColor(-0x777778)
        messaegView.textSize = 12f
    }
}
