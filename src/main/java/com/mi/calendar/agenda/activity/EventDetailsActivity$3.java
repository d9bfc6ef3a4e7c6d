/*
 * Click handler on the delete control that builds and shows a modal dialog whose two buttons are
 * wired to separate listener classes.
 */
package com.mi.calendar.agenda.activity;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.haibin.calendarview.CalendarAppUtils;

class EventDetailsActivity$3 implements View.OnClickListener {
   public final EventDetailsActivity activity;

   public EventDetailsActivity$3(EventDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      EventDetailsActivity activity = this.activity;
      Dialog dialog = new Dialog(activity);
      dialog.getWindow().setBackgroundDrawableResource(17170445);
      dialog.setContentView(2131558652);
      // The dialog is not cancelable, so the back key and outside taps do not close it and only
      // its two buttons react.
      dialog.setCancelable(false);
      TextView txtTitle = (TextView)dialog.findViewById(2131362433);
      TextView cancelDialog = (TextView)dialog.findViewById(2131361867);
      TextView doneDialog = (TextView)dialog.findViewById(2131361868);
      // The done button's tint is taken from CalendarAppUtils.a for this activity rather than from
      // the layout.
      ViewCompat.setBackgroundTintList(doneDialog, ColorStateList.valueOf(CalendarAppUtils.a(activity)));
      txtTitle.setText(activity.getString(2131886384));
      // Both listeners receive this dialog instance, and the done listener also gets the activity,
      // which it needs to act on the shown event.
      cancelDialog.setOnClickListener(new DialogDismissListener(dialog, 2));
      doneDialog.setOnClickListener(new EventDialogClickListener(activity, dialog, 0));
      dialog.show();
   }
}
