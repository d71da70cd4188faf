package com.zenmetra.jobs.common.query;

import android.content.Context;

import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;

import java.util.HashMap;
import java.util.Map;

/**
 * A call of one of the backend's cloud functions, with its parameters. With the query cache on,
 * a failed call is answered with the last result of the same function and parameters, when there
 * is one.
 */
public class CloudQuery {
    /**
     * Shared by every query for the life of the process and guarded by its own lock, since results
     * and clearCache may come from different threads.
     */
    private static final Map<String, Object> CACHE = new HashMap<>();

    private final String functionName;
    private final HashMap<String, Object> params = new HashMap<>();
    private boolean useQueryCache;

    public CloudQuery(String functionName) {
        this.functionName = functionName;
    }

    public CloudQuery addParam(String name, Object value) {
        params.put(name, value);
        return this;
    }

    /** Whether the backend should answer with whole objects (true) or with their ids and main fields. */
    public CloudQuery withLoadedObjects(boolean loadedObjects) {
        return addParam("loadedObjects", loadedObjects);
    }

    /** The Parse SDK needs no context for the call. */
    public CloudQuery withContext(Context context) {
        // The context is ignored.
        return this;
    }

    public CloudQuery useQueryCache(boolean useQueryCache) {
        this.useQueryCache = useQueryCache;
        return this;
    }

    /** Forgets every cached result. */
    public static void clearCache() {
        synchronized (CACHE) {
            CACHE.clear();
        }
    }

    public <T> void execute(FunctionCallback<T> callback) {
        // The key is the name followed by the params' toString, such as "getX{id=1}". It is built
        // before the call, so a param added afterwards does not change it.
        String cacheKey = functionName + params;
        ParseCloud.<T>callFunctionInBackground(functionName, params, (result, e) -> {
            synchronized (CACHE) {
                // A success is stored, a null result included. A failure with a stored entry is
                // answered with that entry and no error; any other failure passes its error
                // through.
                if (e == null && useQueryCache) {
                    CACHE.put(cacheKey, result);
                } else if (e != null && useQueryCache && CACHE.containsKey(cacheKey)) {
                    callback.done((T) CACHE.get(cacheKey), null);
                    return;
                }
            }
            callback.done(result, e);
        });
    }
}
