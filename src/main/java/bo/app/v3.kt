/*
 * Models a request payload with an optional user id, a feed flag, a triggers flag and a nested u3
 * config, and reports whether that payload carries anything beyond the user id. The nested builder
 * a collects values through its setters, and its a() call snapshots them into an immutable v3.
 * forJsonPut writes only the fields that are set, and e() judges emptiness from that JSON.
 */
package bo.app

import com.braze.models.IPutIntoJson
import org.json.JSONObject

class v3 private constructor(
    private val b: String?,
    private val c: Boolean?,
    private val d: Boolean?,
    private val e: u3?
) : IPutIntoJson<JSONObject>, f2 {

    /**
     * Examples: {} gives true and {"user_id":"x"} gives true; with both flags null and a config
     * set, the result is whatever the config's e() returns.
     */
    override fun e(): Boolean {
        val json: JSONObject = forJsonPut()
        if (json.length() == 0) return true
        // Without feed/triggers flags, emptiness is decided by the outbound config alone
        if (c == null && d == null) {
            val config = e
            if (config != null) return config.e()
        }
        // A single key counts as empty only when it is user_id, so {"feed":true} gives false.
        return if (json.length() == 1) json.has("user_id") else false
    }

    override fun forJsonPut(): JSONObject {
        val result = JSONObject()
        // An empty string is treated like null here and in y(), so it never reaches the JSON.
        if (!b.isNullOrEmpty()) result.put("user_id", b)
        if (c != null) result.put("feed", c)
        if (d != null) result.put("triggers", d)
        if (e != null) result.put("config", e.forJsonPut())
        return result
    }

    fun w(): Boolean {
        return c != null
    }

    fun x(): Boolean {
        return d != null
    }

    fun y(): Boolean {
        return !b.isNullOrEmpty()
    }

    /**
     * The c() and b() calls set triggers and feed to true; the builder stays mutable, so calling
     * a() again yields a new v3 with its current values.
     */
    class a(
        private var a: String? = null,
        private var b: Boolean? = null,
        private var c: Boolean? = null,
        private var d: u3? = null
    ) {

        fun a(userId: String?) {
            this.a = userId
        }

        fun b(respondWithTriggers: Boolean?) {
            this.c = respondWithTriggers
        }

        fun c() = apply {
            b(true)
        }

        fun a(respondWithFeed: Boolean?) {
            this.b = respondWithFeed
        }

        fun b(outboundConfig: u3?) {
            this.d = outboundConfig
        }

        fun a(outboundConfigParams: u3) = apply {
            b(outboundConfigParams)
        }

        fun b(userId: String?) = apply {
            a(userId)
        }

        fun a() =
            v3(a, b, c, d)

        fun b() = apply { a(true) }
    }

    companion object b
}
