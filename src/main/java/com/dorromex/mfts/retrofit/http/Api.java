/*
 * On first use this class lazily builds one shared Retrofit ApiService. The service uses an OkHttp
 * client with a 30-second connect timeout and 60-second read and write timeouts, Gson for bodies,
 * and RxJava 1 Observables as call results.
 */
package com.dorromex.mfts.retrofit.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {

    private static volatile ApiService apiService;

    /**
     * The service for the server Url.getUrl() names, built once.
     */
    public static ApiService getDefault() {
        // This is double-checked locking. The outer check skips the lock once the service is
        // built, and the inner check stops two threads that both saw null from each building one.
        // The volatile field publishes the finished instance to other threads.
        if (apiService == null) {
            synchronized (Api.class) {
                if (apiService == null) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .build();
                    // Url.getUrl() is read only at this first build, so a base URL that changes
                    // later does not reach the cached service.
                    apiService = new Retrofit.Builder()
                            .baseUrl(Url.getUrl())
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .build()
                            .create(ApiService.class);
                }
            }
        }
        return apiService;
    }
}
