/*
 * Reads an HTTP error body into a numeric code and a message, accepting either a nested object
 * under "error" holding "code" and "message", or a flat object with "code" beside an "error"
 * string; anything else keeps 0 and "".
 */
package com.zenmetra.jobs.common.error

import com.zenmetra.jobs.common.utils.TextUtils
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Representing parse error data.
 */
class HandledError(errorBody: ResponseBody) {
    var errorCode: Int = 0
    var errorMessage: String = ""

    init {
        // OkHttp's string() reads the whole body and closes it, so the body can be read only once,
        // here.
        val errorStr = errorBody.string()
        if (TextUtils.isNotEmpty(errorStr)) try {
            val errorJson = JSONObject(errorStr)
            // The nested form is checked first because both shapes have an "error" key; only its
            // type tells them apart.
            if (errorJson.has("error") && errorJson.get("error") is JSONObject) {
                this.errorCode = (errorJson.get("error") as JSONObject).getInt("code")
                this.errorMessage = (errorJson.get("error") as JSONObject).getString("message")
            } else if (errorJson.has("code") && errorJson.has("error")) {
                this.errorCode = errorJson.getInt("code")
                this.errorMessage = errorJson.getString("error")
            }
        } catch (e: JSONException) {
            // A body that is not JSON keeps the default code and message.
        }
    }
}
