package com.mi.calendar.agenda.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View-binding class with no fields or methods here.
 */
public final class ActivityPrivacySettingsBinding implements ViewBinding {
}
