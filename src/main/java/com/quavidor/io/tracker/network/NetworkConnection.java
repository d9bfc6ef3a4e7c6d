/*
 * Builds the HTTP client and the base endpoint that Emitter uses to post event batches. Every
 * request sent through the client gets a bearer Authorization header from TokenManager. A reply
 * outside 2xx triggers one token refresh and a single resend, and the second response is returned
 * as is.
 */
package com.quavidor.io.tracker.network;

import android.net.Uri;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Handles connections to the collector.
 */
public class NetworkConnection {
    public final Uri.Builder baseUriBuilder;
    public final OkHttpClient client;
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    public NetworkConnection(final TokenManager tokenManager) {
        this.client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            // Retries once with a freshly fetched token when the response is not 2xx
            @Override public Response intercept(Chain chain) throws IOException {
                okhttp3.Request request = chain.request();
                okhttp3.Request newRequest = request.newBuilder()
                        .header("Authorization", String.format("Bearer %s", tokenManager.getToken()))
                        .build();
                Response response = chain.proceed(newRequest);
                if (response.code() < 200 || response.code() > 299) {
                    // The first response is closed before the resend because OkHttp refuses a new
                    // exchange on the chain while the previous response is still open.
                    response.close();
                    // An IOException from the refresh escapes intercept and fails the whole call.
                    // If the refresh gets a non-2xx reply, the cached token stays the same, so the
                    // resend reuses the old token.
                    tokenManager.fetchToken();
                    newRequest = request.newBuilder()
                            .header("Authorization", String.format("Bearer %s", tokenManager.getToken()))
                            .build();
                    response = chain.proceed(newRequest);
                }
                return response;
            }
        }).build();
        // Emitter calls build() on this builder for each request, so every batch posts to the same
        // base URI.
        this.baseUriBuilder = Uri.parse("https://dc.tracker.example/m").buildUpon();
    }

}
