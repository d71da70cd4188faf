/*
 * Sends REST requests to the Parse server named in the app's string resources, with application id
 * and master key headers, and parses the reply body as JSON; tests use it to read and write rows
 * outside the app's own client. Each call blocks on a new OkHttpClient.
 */
package com.zenmetra.jobs;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Reads and writes the backend stand-in (the server of the settings) with its master key, as an operator would. */
public final class MasterKey {
    private MasterKey() {
    }

    public static JSONObject get(String path) throws Exception {
        return call(request(path).get().build());
    }

    public static JSONObject post(String path, String json) throws Exception {
        return call(request(path).post(RequestBody.create(MediaType.get("application/json"), json)).build());
    }

    public static JSONObject put(String path, String json) throws Exception {
        return call(request(path).put(RequestBody.create(MediaType.get("application/json"), json)).build());
    }

    /** A pointer to the row, as a field's value in the JSON that is written. */
    public static JSONObject pointer(String className, String objectId) throws Exception {
        // Parse's REST form of a pointer, to be written as a field's value.
        return new JSONObject().put("__type", "Pointer").put("className", className).put("objectId", objectId);
    }

    /**
     * path is appended to the server URL with no separator added.
     */
    private static Request.Builder request(String path) {
        Context context = RuntimeEnvironment.getApplication();
        return new Request.Builder().url(context.getString(R.string.parse_server_url) + path)
                .header("X-Parse-Application-Id", context.getString(R.string.parse_application_id))
                .header("X-Parse-Master-Key", "jobs-master-key");
    }

    private static JSONObject call(Request request) throws IOException, org.json.JSONException {
        // try-with-resources closes the response after its body has been read as a string.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Any status outside 200–299 fails the test before the body is parsed.
            assertTrue(response.isSuccessful());
            return new JSONObject(response.body().string());
        }
    }
}
