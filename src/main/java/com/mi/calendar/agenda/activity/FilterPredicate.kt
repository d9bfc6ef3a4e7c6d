/*
 * Predicate whose test depends on type. Type 0 keeps Event objects whose eventname is not empty;
 * any other type matches WeakReferences whose referent has been cleared.
 */
package com.mi.calendar.agenda.activity

import com.mi.calendar.agenda.model.Event

import java.lang.ref.WeakReference
import java.util.function.Predicate

class FilterPredicate(private val type: Int) : Predicate<Any?> {
    override fun test(event: Any?): Boolean {
        return when (type) {
            0 -> !(event as Event).eventname.isEmpty()
            1 -> (event as WeakReference<*>).get() == null
            else -> (event as WeakReference<*>).get() == null
        }
    }
}
