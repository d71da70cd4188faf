// Stand-in for the New Relic agent's Gson instrumentation (not served here; monitoring that is not rebuilt): reads
// JSON as Gson does.
package com.newrelic.agent.android.instrumentation;

import com.google.gson.Gson;

public class GsonInstrumentation {

    public static <T> T fromJson(Gson gson, String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
