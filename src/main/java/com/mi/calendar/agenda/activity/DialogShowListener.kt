/*
 * Styles an AlertDialog's buttons once it is shown, because getButton returns null before the
 * dialog is built. -1 and -2 are the platform's positive and negative button ids. Every type
 * colours the positive button red and recolours the negative button and shrinks it to 12. Only the
 * fallback type casts the context to PrivacySettingsActivity, so that type fails with any other
 * context.
 */
package com.mi.calendar.agenda.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

import com.mi.calendar.agenda.R

class DialogShowListener(
    private val dialog: AlertDialog,
    private val context: Context,
    private val type: Int
) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        when (type) {
            0 -> {
                this.dialog.getButton(-1).setTextColor(context.getColor(R.color.red))
                this.dialog.getButton(-2).setTextColor(-0x777778)
                this.dialog.getButton(-2).textSize = 12f
            }
            1 -> {
                this.dialog.getButton(-1).setTextColor(context.getColor(R.color.red))
                this.dialog.getButton(-2).setTextColor(-0x777778)
                this.dialog.getButton(-2).textSize = 12f
            }
            else -> {
                val activity = context as PrivacySettingsActivity
                this.dialog.getButton(-1)
                    .setTextColor(activity.context.getColor(R.color.red))
                this.dialog.getButton(-2).setTextColor(-0x777778)
                this.dialog.getButton(-2).textSize = 12f
            }
        }
    }
}
