package com.mi.calendar.agenda.ad;

/**
 * Shared holder of the app-open ad setting. appResumeEnabled says whether an app-open ad may be
 * shown when the app comes back to the foreground; screens that must not be covered by one (the
 * privacy policy gate) turn it off.
 */
public class AppOpenManager {
    public static AppOpenManager instance;

    public boolean appResumeEnabled = true;

    public AppOpenManager() {
    }
}
