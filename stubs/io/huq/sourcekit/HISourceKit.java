/* Stand-in for the Huq SourceKit location-data SDK entry class (not served by any registry): only what the app calls, under the minified names it calls. It keeps whether recording is on and sends nothing. */
package io.huq.sourcekit;

import android.app.Application;
import android.content.Context;

public class HISourceKit {
    /** The shared instance; the app creates it when it is null. */
    public static HISourceKit f;

    private Application application;

    public HISourceKit() {
    }

    /** Starts recording for the application. */
    public void a(Application application) {
        this.application = application;
        setRecording(true);
    }

    /** Stops recording. */
    public void b() {
        setRecording(false);
    }

    private void setRecording(boolean recording) {
        if (application != null) {
            application.getSharedPreferences("huq_sourcekit", Context.MODE_PRIVATE).edit().putBoolean("recording", recording).apply();
        }
    }
}
