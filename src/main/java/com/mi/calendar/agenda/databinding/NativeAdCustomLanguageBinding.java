package com.mi.calendar.agenda.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * This class declares no fields or methods of its own.
 */
public final class NativeAdCustomLanguageBinding implements ViewBinding {
}
