package com.mi.calendar.agenda.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding with no members.
 */
public final class ActivityBaseBinding implements ViewBinding {}
