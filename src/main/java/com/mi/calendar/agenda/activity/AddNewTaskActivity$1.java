/*
 * Declares a subclass of AdsPreLoad.Listener that adds no members or behaviour of its own.
 */
package com.mi.calendar.agenda.activity;

import com.mi.calendar.agenda.ad.AdsPreLoad;

class AddNewTaskActivity$1 extends AdsPreLoad.Listener {
}
