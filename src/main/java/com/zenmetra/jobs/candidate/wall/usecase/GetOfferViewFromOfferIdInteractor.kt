/*
 * Looks up a locally stored offer view whose offerId matches the given id and emits it as a single
 * item. The value may be null. Because Observable.just receives an already computed value, the
 * query runs on the calling thread as soon as the observable is built, before anything subscribes.
 */
package com.zenmetra.jobs.candidate.wall.usecase

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.localstorage.query.CJRealmQueryBuilder
import com.zenmetra.jobs.common.model.view.offer.CJOfferView
import rx.Observable

/**
 *
 * This interactor returns an [CJOfferView] from its Id
 */
class GetOfferViewFromOfferIdInteractor: ReactiveInteractor<CJOfferView, String>() {

    override fun buildInteractorObservable(offerId: String): Observable<CJOfferView?> {
        // getOfferViews is evaluated here, not at subscription time, so each call to this method
        // runs a fresh query.
        return Observable.just(getOfferViews(offerId))
    }

    private fun getOfferViews(offerId: String): CJOfferView? {
        var localOfferView: CJOfferView? = null
        val where = CJRealmQueryBuilder(CJOfferView::class.java)
        where.equalTo("offerId", offerId)
        // The as? cast makes any result that is not a CJOfferView become null instead of throwing,
        // so callers must handle a null item.
        localOfferView = CJLocalStorageLayer.getInstance()
                .executeQuery(where.buildQuery(), CJOfferView::class.java, LocalStorageError()) as? CJOfferView

        return localOfferView
    }
}
