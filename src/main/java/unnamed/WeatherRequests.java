/*
 * Sends a GET request for the OpenWeatherMap One Call data at the given coordinates and delivers
 * the outcome to one listener. The request is placed on a shared Volley queue held by a lazily
 * created RequestQueueHolder.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.ClientConfig;

public abstract class WeatherRequests {

    public static void fetchWeather(Context ctx, String longitude, String latitude, Response.Listener listener) {
        ClientConfig config = CalldoradoApplication.getInstance(ctx).configs.getClientConfig();
        String defaultKey = config.weatherApiKey;
        // The appid is the weatherAPIKey stored in shared preferences, falling back to the client
        // config key; longitude fills %1$s and latitude fills %2$s.
        String urlTemplate = "https://api.openweathermap.org/data/2.5/onecall?lon=%1$s&lat=%2$s&exclude=minutely,alerts&units=metric&appid=" +
                config.sharedPreferences.getString("weatherAPIKey", defaultKey);

        // Success and error both reach the same listener through forwarding wrappers, so it
        // receives either a JSONObject or a VolleyError.
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                String.format(urlTemplate, longitude, latitude),
                null,

                new ForwardingResponseListener(listener),
                new ForwardingResponseListener(listener)
        );

        RequestQueueHolder holder;
        // Creation is synchronized on the class, so concurrent first calls share one holder.
        synchronized (RequestQueueHolder.class) {
            if (RequestQueueHolder.instance == null) {
                RequestQueueHolder.instance = new RequestQueueHolder(ctx);
            }
            holder = RequestQueueHolder.instance;
        }
        request.setTag("ContentValues");
        holder.getRequestQueue().add(request);

    }
}
