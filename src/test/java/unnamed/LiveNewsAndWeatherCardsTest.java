/*
 * Two tests of the data behind the news and weather cards. The first passes a headline JSON to
 * HeadlineUtil, which stores it off the test thread, so the news repository is polled until the
 * item appears. The test then checks the title, the source and the relative-time text. The second
 * puts a Volley queue into the shared RequestQueueHolder. That queue's network records each URL
 * and answers with a fixed JSON, and its delivery runs callbacks on the calling thread. The test
 * checks the request URL and how the answer's temperature and icon are formatted. The finally
 * block stops the queue and clears the holder for later tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.NoCache;
import com.android.volley.ExecutorDelivery;
import com.calldorado.ui.news.data.NewsItemKotlin;
import com.calldorado.ui.news.db.NewsRepositoryKotlin;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LiveNewsAndWeatherCardsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aServerHeadlineIsStoredUnderItsTopicWithWhatItsCardShows() throws Exception {
        // Seconds, not milliseconds. Subtracting 3 h plus 60 s keeps the age just over three
        // hours. For example, a clock of 1,000,000 s gives 989,140.
        long threeHoursAgo = System.currentTimeMillis() / 1000 - 3 * 3600 - 60;
        // The published timestamp is a JSON string, and it is parsed back with Long.parseLong
        // further down.
        JSONObject data = new JSONObject("{\"livenews-headline\":[{\"topic-id\":7,\"headline\":[{"
                + "\"headline-id\":\"h1\",\"title\":\"Storm reaches the coast\",\"description\":\"d\","
                + "\"provider-headline-url\":\"thumb\",\"image-url\":\"img\",\"published-timestamp\":\""
                + threeHoursAgo + "\",\"country-id\":\"dk\",\"create-timestamp\":\"0\",\"locale\":\"en\","
                + "\"source-name\":\"Coast News\",\"source-headline-url\":\"https://news.invalid/h1\"}]}]}");

        HeadlineUtil.Companion.loadHeadlines(data, app);

        // The topic id 7 from the JSON is looked up as the string "7".
        List<NewsItemKotlin> shown = new NewsRepositoryKotlin(app).getNewsOfTopic("7");
        // Polls for at most 100 × 50 ms = 5 s.
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            Thread.sleep(50);
            shown = new NewsRepositoryKotlin(app).getNewsOfTopic("7");
        }
        assertEquals(1, shown.size());
        NewsItemKotlin card = shown.get(0);
        assertEquals("Storm reaches the coast", card.getTitle());
        assertEquals("Coast News", card.getSource().getSourceName());
        // An age of 3 × 3600 + 60 = 10,860 s has to read as "3 hours ago".
        assertEquals("3 hours ago", ImageLoadUtil.formatTimeAgo(Long.parseLong(card.getPublishedTimestamp()), app));
    }

    @Test
    public void theWeatherCardShowsTheFetchedTemperatureAndSky() throws Exception {
        String json = "{\"lat\":55.68,\"lon\":12.57,\"current\":{\"temp\":21.7,\"wind_speed\":4.9,"
                + "\"weather\":[{\"id\":500,\"main\":\"Rain\",\"icon\":\"10d\"}]}}";
        List<String> urls = new CopyOnWriteArrayList<>();
        // Every request gets the same body, and NetworkResponse(byte[]) reports status 200.
        Network network = request -> {
            urls.add(request.getUrl());
            return new NetworkResponse(json.getBytes(StandardCharsets.UTF_8));
        };
        RequestQueueHolder holder = new RequestQueueHolder(app);
        // NoCache keeps answers from being served from a cache. There is a single network thread.
        // Delivery with Runnable::run calls the listener on that thread instead of posting to the
        // main looper, which the test never idles.
        holder.requestQueue = new RequestQueue(new NoCache(), network, 1, new ExecutorDelivery(Runnable::run));
        holder.requestQueue.start();
        // fetchWeather reaches the queue through this static instance.
        RequestQueueHolder.instance = holder;
        try {
            BlockingQueue<Object> responses = new LinkedBlockingQueue<>();
            // The raw cast lets the queue's add method act as the listener; the BlockingQueue
            // passes the answer across threads.
            WeatherRequests.fetchWeather(app, "12.57", "55.68", (Response.Listener) responses::add);

            // Waits up to 5 s; with no answer, poll returns null and the next call throws.
            JSONObject current = ((JSONObject) responses.poll(5, TimeUnit.SECONDS)).getJSONObject("current");
            // The first coordinate argument, "12.57", appears as lon and the second as lat.
            assertTrue(urls.get(0).contains("/data/2.5/onecall?lon=12.57&lat=55.68&"));
            // Unit 0 shows 21.7 as "21", so the decimal part is dropped, not rounded; unit 1 must
            // give "69".
            assertEquals("69", WeatherHelper.formatTemperature(1, current.getString("temp")));
            assertEquals("21", WeatherHelper.formatTemperature(0, current.getString("temp")));
            // The icon code "10d" must map to "Rain".
            assertEquals("Rain", WeatherHelper.getWeatherIcon(app,
                    current.getJSONArray("weather").getJSONObject(0).getString("icon")));
        } finally {
            // Stops the queue's threads before the holder is cleared.
            holder.requestQueue.stop();
            RequestQueueHolder.instance = null;
        }
    }
}
