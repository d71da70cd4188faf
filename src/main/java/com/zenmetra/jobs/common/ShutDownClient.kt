/*
 * Asks a remote shut-down service for its status and passes the outcome to a callback on the main
 * thread. The companion holds one lazily built OkHttp client and one Retrofit service. getShutDown
 * runs the blocking call in a GlobalScope coroutine, then posts either true with the response body
 * or false with null. The top-level helpers background, main and tc wrap blocks so that an
 * Exception thrown inside them is logged and turned into null instead of propagating.
 */
package com.zenmetra.jobs.common

import android.util.Log
import com.zenmetra.jobs.JobsApplication
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.model.shutdown.ShutDownResponse
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * API client for the shut down service
 */
class ShutDownClient {
    companion object {
        /**
         * callTimeout caps the whole call at 60 seconds, on top of the separate connect and read
         * limits.
         */
        private val httpClient: OkHttpClient by lazy {
            OkHttpClient.Builder()
                    .callTimeout(60L, TimeUnit.SECONDS)
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .build()
        }

        /**
         * Built when the companion is first initialized, reading the base URL from
         * JobsApplication.appContext at that moment. appContext must therefore be ready before
         * ShutDownClient is first used.
         */
        private val service = Retrofit.Builder()
                .baseUrl(JobsApplication.appContext.getString(R.string.shutdown_service_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build()
                .create(ShutDownService::class.java)

        fun getShutDown(onDone: (Boolean, ShutDownResponse?) -> Unit) {
            background {
                // Any exception from the network call, such as a timeout, becomes null and is
                // treated as a failure.
                val shutDownResponse = try {
                    service.getShutDown().execute()
                } catch (exception: Exception) {
                    null
                }
                // Retrofit returns a null body for non-2xx responses, so HTTP errors also take the
                // false branch.
                val response = shutDownResponse?.body()
                if (response != null) {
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

/**
 * Launches in the receiver scope on the main dispatcher. Exceptions thrown by action are logged by
 * tc and do not reach the scope.
 */
fun CoroutineScope.main(action: () -> Unit) {
    launch(Dispatchers.Main) {
        tc {
            action()
        }
    }
}

/**
 * GlobalScope ties the work to no lifecycle, so the returned Job is the only way to cancel it.
 */
fun background(action: suspend CoroutineScope.() -> Unit): Job {
    return GlobalScope.launch {
        tc {
            action()
        }
    }
}

/**
 * Returns action's value, or null if it throws an Exception. The log tag is the receiver's simple
 * class name, or "Unknown" for a null receiver. Being inline allows suspend calls inside action.
 * Coroutine cancellation exceptions are Exceptions too, so they are also caught and logged.
 */
inline fun <T> Any?.tc(extraLog: String? = null, action: () -> T): T? {
    return try {
        action()
    } catch (e: Exception) {
        if (extraLog != null) {
            Log.e(this?.javaClass?.simpleName ?: "Unknown", extraLog)
        }
        e.elog(this?.javaClass?.simpleName ?: "Unknown")
        null
    }
}

/**
 * Logs the message together with the stack trace at error level.
 */
fun Exception.elog(tag: String = "Exception") {
    Log.e(tag, "Error: $message", this)
}
