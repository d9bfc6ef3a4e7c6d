/*
 * Retrofit callback for a report post that sets the list's availability from the outcome, then
 * forwards the result to the optional listener.
 */
package unnamed;

import android.content.Context;

import com.calldorado.network.db.CustomReportingList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReportingCallback2 implements Callback<JSONObject> {
	public final CustomReportingList reportingList;
	public final Context context;
	public final CustomReportingSender.ReportingListener listener;

	public ReportingCallback2(Context context, CustomReportingList reportingList, ReportingCallback listener) {
		this.reportingList = reportingList;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
		// Only 2xx responses mark the list DISPATCHED; any other status puts it back to AVAILABLE.
		if (response.isSuccessful()) {
			reportingList.a(context, Availability.DISPATCHED);
			if (listener != null) {
				listener.onSuccess(reportingList);
			}
		} else {
			reportingList.a(context, Availability.AVAILABLE);
			if (listener != null) {
				listener.onFailure(response.code(), response.message());
			}
		}
	}

	@Override
	public void onFailure(Call<JSONObject> call, Throwable t) {
		// Network or conversion failures also reset the list to AVAILABLE and report code 0, since
		// there is no HTTP status.
		reportingList.a(context, Availability.AVAILABLE);
		if (listener != null) {
			listener.onFailure(0, "Failed to reach servers");
		}
		Logger2.error("h78", "onFailure: " + t.toString());
	}
}
