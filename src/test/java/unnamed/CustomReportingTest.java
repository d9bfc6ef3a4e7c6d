/*
 * Tests how stored custom ad reports are sent. Reports are saved through the SDK utilities. The
 * sender's static reporting service is then replaced by a Retrofit client whose interceptor counts
 * each request and answers with a fixed status. Running a CustomReportingCallback leads to the
 * post. The database work runs off the main thread, so await() polls the DAO while idling the main
 * looper. dropService() clears the static service after each test so the next one starts without
 * it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.calldorado.CalldoradoApplication;
import com.calldorado.network.db.CustomReportingDao;
import com.calldorado.network.db.CustomReportingUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class CustomReportingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final CustomReportingDao dao = CalldoradoApplication.getInstance(app).getDatabase().getCustomReportingDao();
    /**
     * Atomic because the interceptor may run on an OkHttp thread rather than the test thread.
     */
    private final AtomicInteger posts = new AtomicInteger();

    /** The reporting service answers with the given HTTP status; no host is called. */
    private void serverAnswers(int code) {
        // The interceptor builds the response itself and never calls chain.proceed, so no request
        // leaves the process; the status line and the empty JSON body are just enough for a valid
        // Response.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            posts.incrementAndGet();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("test")
                    .body(ResponseBody.create("", MediaType.get("application/json"))).build();
        }).build();
        // A static field, so this service applies to the whole process until dropService resets
        // it; the base URL is never resolved.
        CustomReportingSender.reportingService = new Retrofit.Builder().baseUrl("https://adreporting-api.example")
                .addConverterFactory(GsonConverterFactory.create()).client(client).build().create(ReportingApiService.class);
    }

    @After
    public void dropService() {
        CustomReportingSender.reportingService = null;
    }

    private void storeTwoReports() {
        for (int i = 0; i < 2; i++) {
            // The Kotlin callback has to return Unit; the save result is ignored here.
            CustomReportingUtils.saveCustomReporting(app, new CustomAdReporting(), result -> kotlin.Unit.INSTANCE);
        }
        // Dispatch has to start only after both rows exist, or it could send fewer than two.
        await(() -> dao.getAllByStatus(Availability.AVAILABLE.toString()).size() == 2);
    }

    /** Runs the main looper until done holds (the database work runs on other threads), 10 s at most. */
    private static void await(BooleanSupplier done) {
        // The deadline is 10 s; with a 20 ms sleep per round, that is roughly 500 polls at most.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // The condition is checked again here, so a loop that stopped on the deadline fails the
        // test.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void storedReportsAreSentOnceAndDeletedWhenTheServerTakesThem() {
        storeTwoReports();
        serverAnswers(204);

        // Running the callback once is what triggers the single post counted below.
        new CustomReportingCallback(app, 0).invoke(null);

        await(() -> dao.getAllByStatus(Availability.AVAILABLE.toString()).isEmpty()
                && dao.getAllByStatus(Availability.DISPATCHED.toString()).isEmpty());
        // Two stored reports give one post, so both go out in the same request.
        assertEquals(1, posts.get());
    }

    @Test
    public void aRefusedPostLeavesTheReportsAvailableForTheNextDispatch() {
        storeTwoReports();
        serverAnswers(500);

        new CustomReportingCallback(app, 0).invoke(null);

        // After the 500 answer, both reports must be back among the available rows after exactly
        // one post.
        await(() -> posts.get() == 1 && dao.getAllByStatus(Availability.AVAILABLE.toString()).size() == 2);
    }
}
