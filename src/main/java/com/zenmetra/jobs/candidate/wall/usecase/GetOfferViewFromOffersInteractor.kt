/*
 * Turns a list of offers into offer views for the wall and emits them once the salary data has
 * been filled in. Each offer is converted and saved locally on its own. The whole list then goes
 * through the salary range interactor, and the result is saved again in bulk before it reaches the
 * subscriber through returnResult. If the salary filling reports an error, the unfilled views are
 * saved and returned instead, so the subscriber gets a list on both paths.
 */
package com.zenmetra.jobs.candidate.wall.usecase

import android.content.Context
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.candidate.wall.WallItem
import com.zenmetra.jobs.common.interactor.salary.FillSalaryRangeViewWithSalaryRangeInteractor
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.common.model.view.offer.CJOfferView
import rx.Observable
import rx.Subscriber

/**
 *
 * This interactor returns an array of [CJOfferView] from
 * an array of [CJOffer]
 */
class GetOfferViewFromOffersInteractor(val context: Context)
    : ReactiveInteractor<List<WallItem>, List<CJOffer>>() {

    /**
     * Created once with this interactor's context and reused by every execution.
     */
    val fillSalaryRangeViewWithSalaryRangeInteractor =
            FillSalaryRangeViewWithSalaryRangeInteractor(context)

    override fun buildInteractorObservable(offers: List<CJOffer>): Observable<List<WallItem>> {
        // Observable.create defers the work until subscription, so each subscription converts and
        // saves the offers again.
        return Observable.create { subscriber -> getOfferViewsFromOffers(offers, subscriber) }
    }

    private fun getOfferViewsFromOffers(offers: List<CJOffer>,
                                        subscriber: Subscriber<in List<CJOfferView>>) {
        val offerViews = ArrayList<CJOfferView>()
        for (offer in offers) {
            val offerView = CJOfferView.create(offer)
            offerViews.add(offerView)
            // Each view is stored right after it is created, before any salary data exists. The
            // bulk save later writes the filled or fallback list over these copies.
            offerView.saveToLocal(LocalStorageError())
        }
        // An empty offers list still passes through salary filling and ends up as an empty result.
        fillRemainingData(subscriber, offerViews)
    }

    private fun fillRemainingData(subscriber: Subscriber<in List<CJOfferView>>,
                                  offerViews: ArrayList<CJOfferView>) {
        fillSalaryRangeViewWithSalaryRangeInteractor.execute(offerViews,
                object : BaseSubscriber<List<CJOfferView>>() {
                    override fun onNext(filledOfferViews: List<CJOfferView>) {
                        // saveOfferViews expects an ArrayList, so the filled list is cast before
                        // it is stored.
                        saveOfferViews(filledOfferViews as ArrayList<CJOfferView>)
                        returnResult(subscriber, filledOfferViews)
                    }

                    override fun onError(e: Throwable) {
                        // On failure the views without salary data are stored and returned, so the
                        // error does not reach the outer subscriber.
                        saveOfferViews(offerViews)
                        returnResult(subscriber, offerViews)
                    }
                }
        )
    }

    private fun saveOfferViews(offerViews: ArrayList<CJOfferView>) {
        CJLocalStorageLayer.getInstance()
                .saveObjects(offerViews, CJOfferView::class.java, LocalStorageError())
    }
}
