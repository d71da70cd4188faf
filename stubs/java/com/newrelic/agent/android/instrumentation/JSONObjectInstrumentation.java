// Stand-in for the New Relic agent's JSON instrumentation (not served here; monitoring that is not rebuilt): parses
// and prints JSON as org.json does.
package com.newrelic.agent.android.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectInstrumentation {

    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }

    public static String toString(JSONObject object) {
        return object.toString();
    }
}
