/*
 * Holds the state of the current phone call and mirrors each field into the PhoneState
 * SharedPreferences file, so a new instance restores the last saved values. Each setter updates
 * its field, commits it through saveToPrefs, then calls notifyStateListener, which hands the whole
 * object to the single optional PhoneStateListener. setPhoneState also notifies each
 * PhoneStateChangeListener in stateListeners when the state actually changes. toString writes a
 * labelled text form that fromString parses back by fixed offsets, so the two must change
 * together.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.calldorado.Calldorado;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CallDetails {
	/**
	 * Used only in toString.
	 */
	public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
	public PhoneStateListener stateListener;
	public boolean callActive;
	public Calldorado.OnPhoneReadyCallback phoneReadyCallback;
	public boolean isIncomingCall;
	public int phoneState;
	public String phoneNumber;
	public boolean lastCallSuccessful;
	public boolean isBlocked;
	public long lastCallLength;
	public long timeWhenCallWasInitiated;
	public long previousCallInitiatedTime;
	public boolean isMutePressed = false;
	public long timeAtHangup;
	public String formattedNumber;
	public final SharedPreferences prefs;
	/**
	 * Holds PhoneStateChangeListener instances; setPhoneState casts the list to that type when
	 * iterating.
	 */
	public final ArrayList stateListeners = new ArrayList<>();
	public long phoneStateTime = 0;

	public CallDetails(Context context) {

		Logger2.debug("dSK", "new Phone state ... reading from shared preferences first ...");
		prefs = context.getSharedPreferences("PhoneState", Context.MODE_PRIVATE);

		isIncomingCall = prefs.getBoolean("mIsIncoming", false);
		// blocked is written as false before it is read back, so every new instance starts
		// unblocked whatever was saved.
		prefs.edit().putBoolean("blocked", false).apply();

		isBlocked = prefs.getBoolean("blocked", false);
		phoneState = prefs.getInt("mPhoneState", 0);

		phoneNumber = prefs.getString("phoneNumber", "");
		// Saved values fall back to related fields: formattedNumber defaults to phoneNumber, and
		// the previous start time defaults to the current one.
		formattedNumber = prefs.getString("formattedNumber", phoneNumber);
		lastCallSuccessful = prefs.getBoolean("mIsTheLastCallSuccessful", false);
		lastCallLength = prefs.getLong("mLastCallLength", 0);

		timeWhenCallWasInitiated = prefs.getLong("mTimeWhenCallWasInitiated", 0);
		previousCallInitiatedTime = prefs.getLong("mPreviousTimeWhenCallWasInitiated",
				timeWhenCallWasInitiated);

		isMutePressed = prefs.getBoolean("isMutePressed", isMutePressed);
		timeAtHangup = prefs.getLong("timeAtHangup", timeAtHangup);
		phoneStateTime = prefs.getLong("phoneStateTime", phoneStateTime);
	}

	// Parses the text produced by toString()
	public static CallDetails fromString(Context context, String input) {
		CallDetails sk = new CallDetails(context);
		Logger2.debug("dSK", " Before: " + input);
		String[] parts;
		try {
			input = input.substring(14, input.length() - 1);
			parts = input.split(", ");

			// Each value is cut out by a substring offset equal to its label's length in toString,
			// for example 13 for "incomingCall=", so renaming or reordering a label there breaks
			// parsing here.
			sk.setIncomingCall2(parts[1].substring(13).equals("true"));

			// State names map to TelephonyManager constants; any other text, such as "unknown",
			// becomes -1.
			sk.setPhoneState(parts[2].substring(11).equals("offhook")
					? TelephonyManager.CALL_STATE_OFFHOOK
					: parts[2].substring(11).equals("ringing") ? TelephonyManager.CALL_STATE_RINGING
					: parts[2].substring(11).equals("idle") ? TelephonyManager.CALL_STATE_IDLE : -1);

			sk.setPhoneNumber2(parts[3].substring(12));
			sk.setCallCompleted(parts[4].substring(21).equals("true"));
			sk.setBlocked2(parts[5].substring(8).equals("true"));

			// toString prints the length in seconds while setCallLength expects milliseconds, so
			// the value is scaled back: 42 becomes 42000 and is stored as 42 again.
			sk.setCallLength(Long.valueOf(parts[6].substring(18)) * 1000);
			// parts[8], the previous start time, is not read; setCallStartTime moves the
			// instance's prior start time into that slot instead.
			sk.setCallStartTime(Long.valueOf(parts[7].substring(25)));

			sk.setMutePressed(parts[9].substring(14).equals("true"));
			sk.timeAtHangup = Long.valueOf(parts[10].substring(13));
			sk.saveToPrefs(sk.timeAtHangup, "timeAtHangup");

			sk.stateListeners.clear();
			sk.notifyStateListener();
			sk.setFormattedNumber2(parts[11].substring(16));

		} catch (Exception e) {
			// A parse failure is only logged; fields set before it keep their parsed values, and
			// the rest keep what the constructor loaded from preferences.
			Logger2.debug("dSK", "fromString: " + e);
		}
		Logger2.debug("dSK", " After: " + sk.toString());
		return sk;
	}

	public final void setCallStartTime(long initTime) {
		Logger2.debug("dSK", "setTimeWhenCallWasInitiated()" + "    mTimeWhenCallWasInitiated = "
				+ initTime);
		// The old start time moves to previousCallInitiatedTime before being overwritten, so calls
		// with 10 and then 20 leave previous at 10 and current at 20.
		previousCallInitiatedTime = timeWhenCallWasInitiated;
		timeWhenCallWasInitiated = initTime;
		saveToPrefs(initTime, "mTimeWhenCallWasInitiated");
		saveToPrefs(previousCallInitiatedTime, "mPreviousTimeWhenCallWasInitiated");

		notifyStateListener();
	}

	public final void setIncomingCall2(boolean incomingCall) {
		Logger2.debug("dSK", "setIncomingCall()" + "     mIsIncoming = " + incomingCall);

		isIncomingCall = incomingCall;
		saveToPrefs(incomingCall, "mIsIncoming");
		notifyStateListener();
	}

	public final synchronized boolean isCallCompleted() {
		return lastCallSuccessful;
	}

	public final void notifyStateListener() {
		if (stateListener != null) {
			stateListener.onCallDetailsChanged(this);
		}
	}

	public final void setPhoneNumber2(String number) {
		Logger2.debug("dSK", "setPhoneNumber()" + "    number = " + number);
		// Null becomes empty and surrounding whitespace is trimmed before the readiness check.
		number = number == null ? "" : number;
		phoneNumber = number.trim();
		// phoneReadyCallback fires at most once, on the first non-empty number, and is then
		// cleared.
		if (phoneReadyCallback != null && phoneNumber.length() > 0) {
			phoneReadyCallback.onPhoneReady();
			phoneReadyCallback = null;
		}

		saveToPrefs(phoneNumber, "phoneNumber");

		notifyStateListener();
	}

	public final synchronized void setCallCompleted(boolean yes) {
		lastCallSuccessful = yes;
		saveToPrefs(yes, "mIsTheLastCallSuccessful");
		notifyStateListener();
	}


	public final void setPhoneState(int phoneStateNumber) {
		// The state is saved even when unchanged, but the timestamp and change listeners update
		// only on a real transition.
		saveToPrefs(phoneStateNumber, "mPhoneState");
		if (phoneState != phoneStateNumber) {
			phoneStateTime = System.currentTimeMillis();
			saveToPrefs(phoneStateTime, "phoneStateTime");

			phoneState = phoneStateNumber;
			for (PhoneStateChangeListener listener : (ArrayList<PhoneStateChangeListener>) stateListeners) {
				Logger2.debug("dSK", "setPhoneState: notify");
				listener.onPhoneStateChanged(phoneState);
			}
		}
		notifyStateListener();
	}

	public final void setCallLength(long currentCallLengthInMillis) {
		// Stored in whole seconds; anything under one second counts as zero
		long inSeconds =
				currentCallLengthInMillis >= 1000 ? currentCallLengthInMillis / 1000 : 0;
		Logger2.debug("dSK", "setCurrentCallLength: " + currentCallLengthInMillis + ", in seconds " + inSeconds);
		lastCallLength = inSeconds;
		saveToPrefs(inSeconds, "mLastCallLength");
		notifyStateListener();
	}

	/**
	 * Only Integer, String, Boolean, Long and Float are written; other types are skipped, but
	 * commit still runs. Primitive arguments autobox, so a long reaches putLong. commit writes
	 * synchronously on the calling thread.
	 */
	public final void saveToPrefs(Object object, String key) {
		SharedPreferences.Editor editor = prefs.edit();
		if (object instanceof Integer) {
			editor.putInt(key, (Integer) object);
		} else if (object instanceof String) {
			editor.putString(key, (String) object);
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, (Boolean) object);
		} else if (object instanceof Long) {
			editor.putLong(key, (Long) object);
		} else if (object instanceof Float) {
			editor.putFloat(key, (Float) object);
		}
		editor.commit();

	}

	public final void setFormattedNumber2(String fNumber) {
		Logger2.debug("dSK", "setFormattedNumber()" + "     fNumber = " + fNumber);
		formattedNumber = TextUtils.isEmpty(fNumber) ? "" : fNumber;
		saveToPrefs(formattedNumber, "formattedNumber");
		notifyStateListener();
	}

	public final void setBlocked2(boolean blocked) {
		Logger2.debug("dSK", "setBlocked() " + "  blocked = " + blocked);
		isBlocked = blocked;
		saveToPrefs(blocked, "blocked");
		notifyStateListener();
	}

	public final void setMutePressed(boolean val) {
		isMutePressed = val;
		saveToPrefs(val, "isMutePressed");
		notifyStateListener();
	}

	@Override
	public String toString() {
		// phoneState is written as offhook, ringing or idle, and any other value as unknown.
		return "PhoneStateData{" + "sdf=" + timeFormat + ", incomingCall=" + isIncomingCall
				+ ", phoneState=" + (phoneState == TelephonyManager.CALL_STATE_OFFHOOK
				? "offhook"
				: phoneState == TelephonyManager.CALL_STATE_RINGING ? "ringing" : phoneState
						== TelephonyManager.CALL_STATE_IDLE ? "idle" : "unknown") + ", phoneNumber="
				+ "'" + phoneNumber + '\'' + ", currentCallCompleted=" + lastCallSuccessful
				+ ", blocked=" + isBlocked + ", currentCallLength=" + lastCallLength
				+ ", timeWhenCallWasInitiated=" + timeWhenCallWasInitiated
				+ ", timeWhenPreviousCallWasInitiated=" + previousCallInitiatedTime
				+ ", isMutePressed=" + isMutePressed + ", timeAtHangup=" + timeAtHangup
				+ ", formattedNumber='" + formattedNumber + "', phoneStateSharedPreference="
				+ prefs + '}';
	}

	/**
	 * Receives the whole CallDetails after any setter runs.
	 */
	public interface PhoneStateListener {
		void onCallDetailsChanged(CallDetails sk);
	}

	/**
	 * Receives the new state only when setPhoneState sees a change.
	 */
	public interface PhoneStateChangeListener {
		void onPhoneStateChanged(int state);
	}
}
