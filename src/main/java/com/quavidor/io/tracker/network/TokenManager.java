/*
 * Obtains and caches the bearer token that NetworkConnection attaches to requests. getToken
 * returns the cached value and fetches one first when none is cached. fetchToken posts the partner
 * id and API token as JSON to the authorization endpoint and caches the reply with surrounding
 * quotes stripped. Both methods synchronize on the instance, so concurrent callers wait for a
 * fetch that is already running. A failed or non-2xx fetch leaves the previous token in place, and
 * that token may still be null.
 */
package com.quavidor.io.tracker.network;

import com.quavidor.io.tracker.Logger;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Handles getting the token from the authorization endpoint.
 */
public class TokenManager {
    public final String partnerId;
    public final String apiToken;
    public final String authUrl = "https://as.tracker.example/authorization";
    public String token;
    public OkHttpClient.Builder clientBuilder;

    public TokenManager(String partnerId, String apiToken) {
        this.partnerId = partnerId;
        this.apiToken = apiToken;
    }

    /**
     * Gets the current token. If not available will attempt to fetch a token.
     * @return The current token.
     */
    public final synchronized String getToken() {
        if (this.token == null) {
            try {
                // Errors are logged and swallowed, so when the first fetch fails this returns
                // null, and the next call tries again.
                fetchToken();
            } catch (Exception e) {
                Logger.e("TokenManager", e.toString());
            }
        }
        return this.token;
    }

    /**
     * Fetches a new token from the authorization endpoint.
     */
    public final synchronized void fetchToken() throws IOException {
        String url = this.authUrl;
        // A fresh builder is made on each fetch. Its interceptor turns the plain GET built below
        // into a POST to authUrl, with the credentials as a JSON body.
        clientBuilder = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    private final TokenManager tokenManager = TokenManager.this;
                    // Turns the request into a POST carrying the partner credentials
                    @Override public okhttp3.Response intercept(Chain chain) throws IOException {
                        final okhttp3.Request request = chain.request();
                        HashMap<String, String> myObject = new HashMap<String, String>();
                        myObject.put("partner_id", partnerId);
                        myObject.put("api_token", apiToken);
                        JSONObject jsonObject = new JSONObject(myObject);
                        RequestBody jsonBody = RequestBody.create(jsonObject.toString(), NetworkConnection.JSON_MEDIA_TYPE);
                        final okhttp3.Request newRequest = request.newBuilder()
                                .url(this.tokenManager.authUrl)
                                .post(jsonBody)
                                .build();
                        return chain.proceed(newRequest);
                    }
                })
        ;
        okhttp3.Request request = (new okhttp3.Request.Builder())
                .url(url)
                .build();

        // try-with-resources closes the response whether or not its status is 2xx.
        try (okhttp3.Response response = clientBuilder.build().newCall(request).execute()) {
            if (response.code() >= 200 && response.code() < 300) {
                // One leading and one trailing double quote are removed, so a body of "abc123" in
                // quotes is stored as abc123.
                this.token = response.body().string().replaceAll("^\"|\"$", "");
            }
        }
    }
}
