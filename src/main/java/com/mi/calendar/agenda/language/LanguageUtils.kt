package com.mi.calendar.agenda.language

import android.content.Context

import com.mi.calendar.agenda.utils.setLocale

/**
 * Applies a language code (such as "en" or "hi") to a screen's resources, so the strings it loads
 * afterwards come in that language. A null or blank code leaves the current language in place.
 */
class LanguageUtils {
    companion object {
        fun changeLanguage(context: Context, languageCode: String?) {
            if (languageCode.isNullOrBlank()) {
                return
            }
            context.setLocale(languageCode)
        }
    }
}
