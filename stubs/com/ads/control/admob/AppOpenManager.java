/* Stand-in for the Apero ad library com.ads.control (a private, minified AAR, not served by Maven Central): only what the app calls, under the minified names it calls. Ads never load; callbacks run asynchronously on the main looper. */
package com.ads.control.admob;

/**
 * The library's app-open ad manager, one per process. The app sets and clears the flag k around
 * the moments it leaves to or returns from elsewhere (store, home key, unlock); the flag l is
 * cleared when a full-screen ad is dismissed. The stand-in shows no app-open ad either way.
 */
public class AppOpenManager {
    private static volatile AppOpenManager instance;

    public boolean k;
    public boolean l;

    private AppOpenManager() {
    }

    public static AppOpenManager b() {
        if (instance == null) {
            synchronized (AppOpenManager.class) {
                if (instance == null) {
                    instance = new AppOpenManager();
                }
            }
        }
        return instance;
    }
}
