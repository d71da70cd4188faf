/*
 * Loads language levels for the required-on-apply cards and emits them through an Observable built
 * on each subscription. Stored levels with an order above zero are read first, sorted ascending by
 * order. If that read reports an error or finds nothing, the work goes to
 * FetchLanguageLevelsInteractor, and its outcome is passed on to the same subscriber.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.interactor

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.candidate.interactor.languages.FetchLanguageLevelsInteractor
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.localstorage.query.CJRealmQueryBuilder
import com.zenmetra.jobs.common.localstorage.query.Query
import com.zenmetra.jobs.common.model.language.level.CJLanguageLevel
import rx.Observable
import rx.Subscriber

class GetLanguageLevelsInteractor : ReactiveInteractorArgumentless<List<CJLanguageLevel>>() {

    private val fetchLevelsInteractor = FetchLanguageLevelsInteractor()

    override fun buildInteractorObservable(): Observable<List<CJLanguageLevel>> {
        return Observable.create { subscriber ->
            getAllLanguageLevels(subscriber)
        }
    }

    private fun getAllLanguageLevels(subscriber: Subscriber<in List<CJLanguageLevel>>) {

        // The storage layer records failures in this object; a code of 0 is read as success below.
        val error = LocalStorageError()
        // Levels with order 0 or below are excluded, so a store holding only such rows counts as
        // empty and triggers the fetch.
        val query =
                CJRealmQueryBuilder(CJLanguageLevel::class.java)
                        .greaterThan("order", 0)
                        .buildQuery()

        val arrayList = CJLocalStorageLayer.getInstance().executeQuerySorted(
                query,
                CJLanguageLevel::class.java,
                "order",
                Query.Sort.ASC,
                error) as ArrayList<CJLanguageLevel>

        // Fall back to fetching the levels when the local store has none
        if (error.code == 0 && arrayList.size > 0) {
            this.returnResult(subscriber, arrayList)
        } else {
            this.fetchLevels(subscriber)
        }

    }

    /**
     * onNext forwards whatever list the fetch delivers, even null, while any fetch error is
     * replaced by one fixed message.
     */
    private fun fetchLevels(subscriber: Subscriber<in List<CJLanguageLevel>>) {
        fetchLevelsInteractor.execute(object : BaseSubscriber<List<CJLanguageLevel>>() {
            override fun onNext(levels: List<CJLanguageLevel>?) {
                returnResult(subscriber, levels)
            }

            override fun onError(e: Throwable?) {
                returnError(subscriber, "Language levels not found")
            }

        })
    }
}
