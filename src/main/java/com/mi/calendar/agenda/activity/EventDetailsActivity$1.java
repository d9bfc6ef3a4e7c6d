/*
 * Click handler that routes a tap on the back control into the activity's onBackPressed, so it
 * takes the same exit path.
 */
package com.mi.calendar.agenda.activity;

import android.view.View;

class EventDetailsActivity$1 implements View.OnClickListener {
   public final EventDetailsActivity activity;

   public EventDetailsActivity$1(EventDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.onBackPressed();
   }
}
