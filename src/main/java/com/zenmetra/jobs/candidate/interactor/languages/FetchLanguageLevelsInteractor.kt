/*
 * Loads the language levels a user may choose from and returns them as CJLanguageLevel objects.
 * Subscribing starts the LanguageService call. The success callback unpacks the ParseResult
 * payload, converts each CJLanguageLevelRealm through getWrappedLevels and emits the converted
 * list. A null result or a service error becomes an error message instead.
 */
package com.zenmetra.jobs.candidate.interactor.languages

import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.language.LanguageService
import com.zenmetra.jobs.common.model.Provider
import com.zenmetra.jobs.common.model.language.level.CJLanguageLevel
import com.zenmetra.jobs.common.model.language.level.CJLanguageLevelRealm
import com.zenmetra.jobs.common.rest.ParseResult
import com.zenmetra.jobs.common.rest.ServiceError
import com.zenmetra.jobs.common.rest.ServiceResult
import com.zenmetra.jobs.common.rest.ServiceResultCallback
import rx.Observable
import rx.Subscriber

/**
 * Interactor that fetches all the available level a user may choose from
 */
class FetchLanguageLevelsInteractor : ReactiveInteractorArgumentless<List<CJLanguageLevel>>() {
    override fun buildInteractorObservable(): Observable<List<CJLanguageLevel>> {
        return Observable.create {
            fetchLevels(it)
        }
    }

    private fun fetchLevels(subscriber: Subscriber<in List<CJLanguageLevel>>) {
        LanguageService.getInstance().getAllLanguageLevels(object : ServiceResultCallback{
            override fun onServiceResult(result: ServiceResult?) {
                if (result != null) {
                    //success
                    val parseResults: ParseResult<List<CJLanguageLevelRealm>> = (result.data as ParseResult<*>) as ParseResult<List<CJLanguageLevelRealm>>
                    // getWrappedLevels takes an ArrayList, hence the further cast of this list on
                    // the next call.
                    val levels: List<CJLanguageLevelRealm> = parseResults.result
                    //we need to unwrap the CJLanguageLevelRealm objects into CJLanguageLevel objects
                    returnResult(subscriber, getWrappedLevels(levels as ArrayList<CJLanguageLevelRealm>))
                } else returnError(subscriber, "Request failed.")
            }

            override fun onServiceError(result: ServiceError?) {
                returnError(subscriber, result?.message)
            }
        })
    }

    /**
     * Gets a list of [CJLanguageLevelRealm] and returns the corresponding [CJLanguageLevel]
     */
    private fun getWrappedLevels(levelsList: ArrayList<CJLanguageLevelRealm>): List<CJLanguageLevel> {
        val wrappedLevels = ArrayList<CJLanguageLevel>()
        // mapTo appends to wrappedLevels in input order, one CJLanguageLevel per element created
        // with the REALM provider. For example, three realm levels give a three-item list in the
        // same order, and an empty input gives an empty list.
        levelsList.mapTo(wrappedLevels) { CJLanguageLevel.create(Provider.REALM, it, CJLanguageLevelRealm::class.java) as CJLanguageLevel }
        return wrappedLevels
    }

}
