/*
 * Switches the process default locale and this context's resource configuration to the given
 * language code, so later resource lookups use it.
 */
package com.mi.calendar.agenda.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

fun Context.setLocale(languageCode: String) {
    val locale = Locale(languageCode)
    Locale.setDefault(locale)
    val config = resources.configuration
    config.setLocale(locale)
    resources.updateConfiguration(config, resources.displayMetrics)
}
