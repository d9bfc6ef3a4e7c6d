/*
 * Holds one static, mutable Admob reference that starts as null.
 */
package com.mi.calendar.agenda.ads;

public class Admob {
    public static Admob instance;
}
