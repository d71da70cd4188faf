package com.zenmetra.jobs.common.rest;

import android.os.Handler;
import android.os.Looper;

import com.parse.ParseUser;
import com.zenmetra.jobs.JobsApplication;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.model.sector.CJCandidateSector;
import com.zenmetra.jobs.common.model.sector.CJCandidateSectorCustom;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of one base URL. Each request carries the backend's application id and client
 * key, and the session of the user who is logged in. Answers come on the main thread, as Retrofit
 * gives them on a device (it picks its background threads on other hosts).
 */
public class RestClient {

    private final ApiService apiService;

    public RestClient(String baseUrl) {
        // 60 seconds to connect, and up to 60 seconds for each read.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // header() replaces any header of the same name already on the request.
                    Request.Builder request = chain.request().newBuilder()
                            .header("X-Parse-Application-Id", JobsApplication.appContext.getString(R.string.parse_application_id))
                            .header("X-Parse-Client-Key", JobsApplication.appContext.getString(R.string.parse_client_key));
                    // Read on every request, so a login or logout applies from the next request
                    // on; a request with no session goes without the token.
                    ParseUser user = ParseUser.getCurrentUser();
                    if (user != null && user.getSessionToken() != null) {
                        request.header("X-Parse-Session-Token", user.getSessionToken());
                    }
                    return chain.proceed(request.build());
                })
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        // The candidate sectors come as the backend writes them (CJCandidateSectorCustom).
                        .registerTypeAdapter(CJCandidateSector.class, (JsonDeserializer<CJCandidateSector>)
                                (json, type, context) -> context.deserialize(json, CJCandidateSectorCustom.class))
                        .create()))
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }
}
