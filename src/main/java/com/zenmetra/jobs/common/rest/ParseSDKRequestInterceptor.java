/*
 * Lets each Parse SDK request proceed unchanged and then inspects the response headers. When the
 * header map exists and contains "x-fallback-server", it posts a NetworkErrorEvent with status 520
 * on RxBus. The response is returned exactly as received.
 */
package com.zenmetra.jobs.common.rest;

import com.zenmetra.jobs.common.events.NetworkErrorEvent;
import com.zenmetra.jobs.common.events.RxBus;
import com.parse.http.ParseHttpRequest;
import com.parse.http.ParseHttpResponse;
import com.parse.http.ParseNetworkInterceptor;

import java.io.IOException;
import java.util.Map;

/**
 * Network interceptor for the Parse SDK that reports responses coming from the fallback server
 */
public class ParseSDKRequestInterceptor implements ParseNetworkInterceptor {


    @Override
    public ParseHttpResponse intercept(Chain chain) throws IOException {
        ParseHttpRequest request = chain.getRequest();
        //Proceeding with request
        ParseHttpResponse response = chain.proceed(request);
        Map<String, String> headerMap = response.getAllHeaders();


        if (headerMap != null && headerMap.containsKey("x-fallback-server")) {
            int statusCode = 520;

            if (statusCode != -1) {
                RxBus.getInstance().post(new NetworkErrorEvent(statusCode));
            }
        }
        return response;
    }
}
