/*
 * Downloads the position catalog through the REST client and hands it to a ServiceCallbackTyped,
 * keeping the last converted list in the shared positions field of this singleton. The request is
 * enqueued, so the callback runs later from Retrofit. Every path sets positions before calling
 * back, and reset clears it.
 */
package com.zenmetra.jobs.common.interactor.positions

import com.zenmetra.jobs.base.BaseCatalogService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenmetra.jobs.common.model.position.CJPosition
import com.zenmetra.jobs.common.model.position.CJPositionRealm
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.common.rest.ParseResult

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object PositionsService : BaseCatalogService() {
    var positions: List<CJPosition>? = null

    fun fetchPositions(callback: ServiceCallbackTyped<List<CJPosition>>) {
        restClient.getApiService().getPositions().enqueue(object : Callback<Any> {
            // Retrofit gives a null body for a non-2xx status, so such responses also end as
            // "Empty response".
            override fun onResponse(call: Call<Any>?, response: Response<Any>?) {
                // A missing response or body both end in the same "Empty response" error. The body
                // comes as plain JSON maps, which Gson reads again as position rows.
                val parseResult: ParseResult<List<CJPositionRealm>>? = response?.body()?.let {
                    Gson().run { fromJson(toJsonTree(it), object : TypeToken<ParseResult<List<CJPositionRealm>>>() {}.type) }
                }
                if (parseResult != null) {
                    // A null country becomes an empty string. A null result list leaves positions
                    // null and gives the error, while an empty list is passed on as a success.
                    positions = parseResult.result?.map { CJPosition.create(it.objectId, it.country ?: "", it.name, it.order) }
                    if (positions != null)
                        callback.onServiceResult(positions!!)
                    else
                        callback.onServiceError(0, "Empty response")
                } else {
                    positions = null
                    callback.onServiceError(0, "Empty response")
                }
            }

            override fun onFailure(call: Call<Any>?, t: Throwable?) {
                positions = null
                callback.onServiceError(0, t?.message)
            }
        })
    }

    override fun reset() {
        positions = null
    }
}
