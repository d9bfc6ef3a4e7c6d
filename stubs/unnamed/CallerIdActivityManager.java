/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): acts on the ringing call: hang up (needs ANSWER_PHONE_CALLS) or mute the
 * ringer. */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.telecom.TelecomManager;
import android.util.Log;

public class CallerIdActivityManager {
    private static CallerIdActivityManager instance;
    private final Context context;

    private CallerIdActivityManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized CallerIdActivityManager getInstance(Context context) {
        if (instance == null) {
            instance = new CallerIdActivityManager(context);
        }
        return instance;
    }

    @SuppressWarnings("deprecation")
    public void hangUp() {
        TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        try {
            if (telecom != null) {
                telecom.endCall();
            }
        } catch (SecurityException e) {
            Log.w("CallerIdActivityManager", "hangUp: no permission to end the call");
        }
    }

    public void mute(boolean mute) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            audio.adjustStreamVolume(AudioManager.STREAM_RING,
                    mute ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
        }
    }
}
