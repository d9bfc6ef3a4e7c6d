package com.mi.calendar.agenda.retrofit;

/**
 * The holiday API. Utils.loadCountryData creates it but calls nothing on it: the holidays come
 * from the bundled assets.
 */
public interface ApiService {
}
