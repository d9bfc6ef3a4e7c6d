/*
 * Declares an empty public class with no fields or methods.
 */
package com.mi.calendar.agenda.ads;

public class InterstitialUtils {

}
