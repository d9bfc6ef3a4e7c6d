/*
 * Sends a stored reporting list to the reporting API. It marks the list as in dispatch, posts it
 * asynchronously, and lets ReportingCallback2 record the outcome and inform the listener.
 */
package unnamed;

import android.content.Context;

import com.calldorado.network.db.CustomReportingList;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class CustomReportingSender {

	/**
	 * Built once on the first send and then shared; volatile lets the double-checked creation
	 * below publish a fully built service.
	 */
	public static volatile ReportingApiService reportingService;


	public static void sendReport(Context context, CustomReportingList report, ReportingCallback listener) {
		report.a(context, Availability.IN_DISPATCH);
		if (reportingService == null) {
		synchronized (CustomReportingSender.class) {
	if (reportingService == null) {

		// Every request passes through HeaderInterceptor.
		OkHttpClient client = new OkHttpClient.Builder()
				.addInterceptor(new HeaderInterceptor(context))
				.build();

		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl("https://adreporting-api.example")
				.addConverterFactory(GsonConverterFactory.create())
				.client(client)
				.build();
		reportingService = retrofit.create(ReportingApiService.class);
		}
		}
	}
		Call<JSONObject> call = reportingService.postReport(report);
		call.enqueue(new ReportingCallback2(context, report, listener));
	}

	public interface ReportingListener {
		void onFailure(int responseCode, String responseMessage);

		void onSuccess(CustomReportingList reportingList);
	}
}
