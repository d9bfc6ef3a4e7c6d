package com.mi.calendar.agenda.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Empty binding class; it declares no fields or methods.
 */
public final class DialogDeleteBinding implements ViewBinding {
}
