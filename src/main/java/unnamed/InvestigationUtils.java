/*
 * Records diagnostic values in the private SharedPreferences file investigation_prefs and turns
 * them back into display text. Writers store either the latest waterfall error string or the
 * current time in milliseconds under a key the caller chooses. getInvestigationValue formats one
 * stored value by its key, and getDiffText subtracts two stored timestamps. A stored 0, which is
 * also what a missing timestamp reads as, is shown as "-". createScrollView and formatTimestamp
 * help present these values.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.calldorado.util.CustomizationUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class InvestigationUtils {

    /**
     * Default read for absent timestamps, which getInvestigationValue treats as not recorded.
     */
    public static final int defaultValue = 0;

    private static AtomicInteger newsRequestCounter = new AtomicInteger(1);

    /**
     * Keeps only the latest error and replaces any earlier one; apply updates memory at once and
     * writes to disk in the background.
     */
    public static void saveWaterfallError(Context context, String error) {
        SharedPreferences sp = context.getSharedPreferences("investigation_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("INVESTIGATION_KEY_WATERFALL_ERROR", error);
        editor.apply();
    }

    /**
     * Overwrites the key with the current wall-clock time in milliseconds, which
     * getInvestigationValue and getDiffText later read.
     */
    public static void saveTimestamp(Context context, String prefsKey) {
        SharedPreferences sp = context.getSharedPreferences("investigation_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(prefsKey, System.currentTimeMillis());
        editor.apply();
    }

    /**
     * A height of 0 with weight 2 lets a vertical LinearLayout parent size the view from its share
     * of leftover space, and fillViewport stretches short content to the full height. The top and
     * bottom margins and the left and right padding are each 20 dp, converted to pixels.
     */
    public static ScrollView createScrollView(final Context context) {

        final ScrollView sv = new ScrollView(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                2);
        params.topMargin = CustomizationUtil.dpToPx(20, context);
        params.bottomMargin = CustomizationUtil.dpToPx(20, context);
        sv.setFillViewport(true);
        sv.setLayoutParams(params);
        sv.setPadding(CustomizationUtil.dpToPx(20, context), 0,
                CustomizationUtil.dpToPx(20, context), 0);
        return sv;
    }

    /**
     * Returns text for one known key. String keys give the stored string, or an empty string when
     * nothing is stored. Timestamp keys give the time as HH:mm:ss:SSS in the default locale and
     * time zone, or "-" when the value is 0. An unknown key gives an empty string.
     */
    public static String getInvestigationValue(Context context, String investigationMarker) {

        final SharedPreferences sp = context.getSharedPreferences("investigation_prefs", Context.MODE_PRIVATE);

        StringBuilder sb = new StringBuilder();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss:SSS", Locale.getDefault());
        long value = 0;
        if ("INVESTIGATION_KEY_TRIGGER_NAME".equals(investigationMarker)) {
            sb.append(sp.getString("INVESTIGATION_KEY_TRIGGER_NAME", ""));
        } else if ("INVESTIGATION_KEY_TRIGGER_TIME_START".equals(investigationMarker)) {
            value = sp.getLong("INVESTIGATION_KEY_TRIGGER_TIME_START", defaultValue);
            String textVal = (value != 0) ? sdf.format(value) : "-";
            sb.append(textVal);
        } else if ("INVESTIGATION_KEY_LATEST_CALL_START".equals(investigationMarker)) {
            value = sp.getLong("INVESTIGATION_KEY_LATEST_CALL_START", defaultValue);
            String textVal = (value != 0) ? sdf.format(value) : "-";
            sb.append(textVal);
        } else if ("INVESTIGATION_KEY_LATEST_CALL_END".equals(investigationMarker)) {
            value = sp.getLong("INVESTIGATION_KEY_LATEST_CALL_END", defaultValue);
            String textVal = (value != 0) ? sdf.format(value) : "-";
            sb.append(textVal);
        } else if ("INVESTIGATION_KEY_WATERFALL_ERROR".equals(investigationMarker)) {
            sb.append(sp.getString("INVESTIGATION_KEY_WATERFALL_ERROR", ""));
        } else if ("INVESTIGATION_KEY_AFTERCALL_STARTED".equals(investigationMarker)) {
            value = sp.getLong("INVESTIGATION_KEY_AFTERCALL_STARTED", defaultValue);
            String textVal = (value != 0) ? sdf.format(value) : "-";
            sb.append(textVal);
        } else if ("INVESTIGATION_KEY_AFTERCALL_CREATED".equals(investigationMarker)) {
            value = sp.getLong("INVESTIGATION_KEY_AFTERCALL_CREATED", defaultValue);
            String textVal = (value != 0) ? sdf.format(value) : "-";
            sb.append(textVal);
        } else if ("INVESTIGATION_KEY_WIC_STARTED".equals(investigationMarker)) {
            value = sp.getLong("INVESTIGATION_KEY_WIC_STARTED", defaultValue);
            String textVal = (value != 0) ? sdf.format(value) : "-";
            sb.append(textVal);
        } else if ("INVESTIGATION_KEY_WIC_CREATED".equals(investigationMarker)) {
            value = sp.getLong("INVESTIGATION_KEY_WIC_CREATED", defaultValue);
            String textVal = (value != 0) ? sdf.format(value) : "-";
            sb.append(textVal);
        } else if ("INVESTIGATION_KEY_WIC_DESTROYED".equals(investigationMarker)) {
            value = sp.getLong("INVESTIGATION_KEY_WIC_DESTROYED", defaultValue);
            String textVal = (value != 0) ? sdf.format(value) : "-";
            sb.append(textVal);
        } else if ("INVESTIGATION_KEY_NETWORK_COMM_END".equals(investigationMarker)) {
            value = sp.getLong("INVESTIGATION_KEY_NETWORK_COMM_END", defaultValue);
            String textVal;
            // Only this key has a third state: a stored -1 is shown as "-1" instead of being
            // formatted as a time.
            if (value == 0) {
                textVal = "-";
            } else if (value == -1) {
                textVal = "-1";
            } else {
                textVal = sdf.format(value);
            }
            sb.append(textVal);
        } else if ("INVESTIGATION_KEY_SERVER_RESULT".equals(investigationMarker)) {
            value = sp.getLong("INVESTIGATION_KEY_SERVER_RESULT", defaultValue);
            String textVal = (value != 0) ? sdf.format(value) : "-";
            sb.append(textVal);
        }
        return sb.toString();
    }

    /**
     * Missing keys read as 0, so when only the end is stored the result is the whole raw end
     * timestamp. Example: start 1000 and end 1250 give " (diff = 250 ms)", while end 900 gives
     * "diff = - ".
     */
    public static String getDiffText(Context context, String startMarker, String endMarker) {
        final SharedPreferences sp = context.getSharedPreferences("investigation_prefs", Context.MODE_PRIVATE);
        long diff = sp.getLong(endMarker, 0) - sp.getLong(startMarker, 0);
        if (diff < 0) {
            return "diff = - ";
        }
        return " (diff = " + diff + " ms)";
    }

    /**
     * Parses ts as epoch milliseconds and renders the local hour, minute and second with two
     * digits each but milliseconds without padding, so 9:05:07 with 45 ms gives "09:05:07.45". An
     * empty string, or text that fails to parse, yields an empty string.
     */
    public static String formatTimestamp(String ts) {

        String result = "";
        if (ts.isEmpty()) {
            return result;

        }
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(Long.parseLong(ts));

            result = String.format("%02d", cal.get(Calendar.HOUR_OF_DAY)) + ":" +
                    String.format("%02d", cal.get(Calendar.MINUTE)) + ":" +
                    String.format("%02d", cal.get(Calendar.SECOND)) + "." +
                    cal.get(Calendar.MILLISECOND);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public interface Listener {}
}
