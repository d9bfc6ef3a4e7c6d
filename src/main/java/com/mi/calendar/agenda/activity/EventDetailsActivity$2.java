/*
 * Click handler that opens EditEventsActivity with the activity's current event and viewed date as
 * extras and waits for its result.
 */
package com.mi.calendar.agenda.activity;

import android.content.Intent;
import android.view.View;

class EventDetailsActivity$2 implements View.OnClickListener {
   public final EventDetailsActivity activity;

   public EventDetailsActivity$2(EventDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Request code 130 must match the check in onActivityResult, which reloads the edited event
      // only for that code.
      this.activity
         .startActivityForResult(
            new Intent(this.activity, EditEventsActivity.class).putExtra("event_details", this.activity.event).putExtra("event_time", this.activity.eventDate),
            130
         );
   }
}
