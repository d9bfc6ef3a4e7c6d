/*
 * Static helpers for weather display. They convert temperature and wind speed strings, map an icon
 * code to an icon string from ConfigStore, and start a background address lookup whose result goes
 * to an AddressCallback.
 */
package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.Locale;

public abstract class WeatherHelper {
    // unit 1 converts the Celsius value to Fahrenheit
    public static String formatTemperature(final int unit, final String value) {
        if (unit == 1) {
            // The fraction is dropped before converting: "22.7" becomes 22, then 22 * 1.8 + 32 =
            // 71.6, shown as "71". Non-numeric input throws NumberFormatException.
            return AppendHelper.appendInt(new StringBuilder(), (int) ((int) Float.parseFloat(value) * 1.8f + 32.0f), "");
        }
        return AppendHelper.appendInt(new StringBuilder(), (int) Float.parseFloat(value), "");
    }

    // unit 0 keeps the value, any other unit scales it by 2.23
    public static String convertWindSpeed(final int unit, final String value) {
        if (unit == 0) {
            return value;
        }
        // The cast binds to the parsed value only, so "4.9" becomes 4, and 4 * 2.23 gives the text
        // "8.92" with its decimals.
        return "" + (int) Float.parseFloat(value) * 2.23f;
    }

    /**
     * Codes are checked in order and the first contained substring wins, for example "04n" gives
     * brokenClouds; an unmatched code gives an empty string.
     */
    public static String getWeatherIcon(final Context context, final String iconCode) {
        if (iconCode.contains("01")) {
            return ConfigStore.getInstance(context).clearSky;
        }
        if (iconCode.contains("02")) {
            return ConfigStore.getInstance(context).fewClouds;
        }
        if (iconCode.contains("03")) {
            return ConfigStore.getInstance(context).scatteredClouds;
        }
        if (iconCode.contains("04")) {
            return ConfigStore.getInstance(context).brokenClouds;
        }
        if (iconCode.contains("09")) {
            return ConfigStore.getInstance(context).showerRain;
        }
        if (iconCode.contains("10")) {
            return ConfigStore.getInstance(context).rain;
        }
        if (iconCode.contains("11")) {
            return ConfigStore.getInstance(context).thunderstorm;
        }
        if (iconCode.contains("13")) {
            return ConfigStore.getInstance(context).snow;
        }
        if (iconCode.contains("50")) {
            return ConfigStore.getInstance(context).mist;
        }
        return "";
    }

    /**
     * Each call starts a new thread. If creating the Geocoder or starting the thread throws, the
     * error is printed and the callback is never called.
     */
    public static void geocodeAsync(final Context context, final AddressCallback addressCallback) {
        try {
            new Thread(new GeocodeTask(context, new Geocoder(context, Locale.getDefault()), addressCallback)).start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public interface AddressCallback {
        void onAddressResult(final Address address);
    }
}
