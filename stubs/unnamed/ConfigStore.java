/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): the SDK's texts: the delete-data dialog, the call notification, the weather
 * card's sky descriptions (by OpenWeatherMap icon code) and the news cards' "time ago" labels (XXX:
 * the number). */
package unnamed;

import android.content.Context;

public class ConfigStore {
    private static ConfigStore instance;

    public String deleteDataTitle = "Delete data";
    public String deleteDataMessage = "All data of this app will be deleted and the app will close.";
    public String deleteDataConfirm = "Delete";
    public String deleteDataCancel = "Cancel";
    public String notificationTitle = "Caller ID";
    public String unknownCallerName = "Unknown caller";
    public String privateNumberName = "Private number";

    public String clearSky = "Clear sky";
    public String fewClouds = "Few clouds";
    public String scatteredClouds = "Scattered clouds";
    public String brokenClouds = "Broken clouds";
    public String showerRain = "Shower rain";
    public String rain = "Rain";
    public String thunderstorm = "Thunderstorm";
    public String snow = "Snow";
    public String mist = "Mist";
    private final TimeStrings timeStrings = new TimeStrings();

    public static class TimeStrings {
        public String justNow = "Just now";
        public String oneMinuteAgo = "1 minute ago";
        public String minutesAgo = "XXX minutes ago";
        public String oneHourAgo = "1 hour ago";
        public String hoursAgo = "XXX hours ago";
        public String yesterday = "Yesterday";
        public String daysAgo = "XXX days ago";
    }

    public static TimeStrings getTimeStrings(Context context) {
        return getInstance(context).timeStrings;
    }

    public static synchronized ConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }
}
