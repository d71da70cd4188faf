/*
 * Calls the getSectorsNearPoint cloud function with the place's coordinates. Each returned row
 * becomes a CJSector made with CJSector.create, outside local storage. A failure reaches the
 * subscriber as an error carrying the exception's message.
 */
package com.zenmetra.jobs.common.model.sector.interactor

import com.parse.FunctionCallback
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.model.sector.CJSector
import com.zenmetra.jobs.common.query.CloudQuery
import rx.Observable

/** The sectors an offer at the place may have, each premium or not there (cloud getSectorsNearPoint). */
class SectorPremiumInteractor : ReactiveInteractor<List<CJSector>, CJSectorParams>() {
    override fun buildInteractorObservable(params: CJSectorParams): Observable<List<CJSector>> =
        Observable.create { subscriber ->
            CloudQuery("getSectorsNearPoint").addParam("latitude", params.latitude).addParam("longitude", params.longitude)
                .execute(FunctionCallback<List<Map<String, Any?>>> { rows, e ->
                    if (e != null) {
                        returnError(subscriber, e.message)
                    } else {
                        // Each row needs a String id. Premium is true only when the row holds a
                        // Boolean true.
                        returnResult(subscriber, rows.map { CJSector.create(it["id"] as String, it["name"] as String?, it["premium"] == true) })
                    }
                })
        }
}
