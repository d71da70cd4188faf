package com.zenmetra.jobs.common

import com.zenmetra.jobs.common.model.shutdown.ShutDownResponse
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import java.util.concurrent.TimeUnit

/**
 * API client for the shut down service
 */
class ShutDownClient {
    companion object {
        /**
         * The client is built lazily on first use; all three timeouts are sixty seconds.
         */
        private val httpClient: OkHttpClient by lazy {
            OkHttpClient.Builder()
                    .callTimeout(60L, TimeUnit.SECONDS)
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .build()
        }

        private val service = Retrofit.Builder()
                .baseUrl("https://api.shutdown-service.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build()
                .create(ShutDownService::class.java)

        fun getShutDown(onDone: (Boolean, ShutDownResponse?) -> Unit) {
            background {
                // Any exception from the call, including network failure, is turned into null so
                // it is reported as a failure rather than thrown.
                val shutDownResponse = try {
                    service.getShutDown().execute()
                } catch (exception: Exception) {
                    null
                }
                // A non-successful HTTP status yields a null body and is treated the same as a
                // failed request.
                val response = shutDownResponse?.body()
                if (response != null) {
                    // The callback always runs on the main thread, with true only when a body was
                    // parsed.
                    main { onDone(true, response) }
                } else {
                    main { onDone(false, null) }
                }
            }
        }

        interface ShutDownService {
            @GET("api/v1/CornerJob/AppShutDown")
            fun getShutDown(): Call<ShutDownResponse>
        }
    }
}
