/* Stand-in for the M2SDK's HTTP client factory and its endpoints (not served by any registry): only
 * what its wipe client calls. The SDK's server is not here: its host is a placeholder that resolves
 * nowhere. */
package com.pelmelix.m2sdk.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

enum class ApiEndpoint(val baseUrl: String) {
    WIPE("https://m2sdk.invalid/")
}

enum class ResponseFormat {
    JSON
}

class HttpClientFactory(private val client: OkHttpClient = OkHttpClient()) {
    fun createRetrofit(endpoint: ApiEndpoint, format: ResponseFormat): Retrofit =
        Retrofit.Builder()
            .baseUrl(endpoint.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    fun <T> createService(retrofit: Retrofit, service: Class<T>): T = retrofit.create(service)
}
