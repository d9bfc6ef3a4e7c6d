/*
 * Retrofit interface that posts a LambdaRequest body to one fixed absolute URL, yielding a
 * LambdaResponse.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LambdaApiService {
    @POST("https://lambda-endpoint.example/")
    Call<LambdaResponse> postLambdaRequest(@Body LambdaRequest request);
}
