package unnamed;

import com.calldorado.network.db.CustomReportingList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface that posts a reporting list body to /v1 on CustomReportingSender's base URL.
 */
public interface ReportingApiService {

	@POST("/v1")
	Call<JSONObject> postReport(
			@Body CustomReportingList reportingList
	);

}
