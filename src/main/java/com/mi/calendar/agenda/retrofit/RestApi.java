package com.mi.calendar.agenda.retrofit;

import android.content.Context;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit client for ApiService. No request is made through it (see ApiService), and
 * the code names no server, so the base URL points at this machine.
 */
public class RestApi {
    private static final String BASE_URL = "http://localhost/";

    public static Retrofit getRetrofit(Context context) {
        return new Retrofit.Builder().baseUrl(BASE_URL).build();
    }
}
