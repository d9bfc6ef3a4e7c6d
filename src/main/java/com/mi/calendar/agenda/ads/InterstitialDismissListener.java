/*
 * Declares an empty public interface with no methods.
 */
package com.mi.calendar.agenda.ads;

public interface InterstitialDismissListener {
}
