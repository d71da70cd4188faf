package com.zenmetra.jobs.common.interactor.positions

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.currentuser.interactor.GetCurrentUserCountryInteractor
import com.zenmetra.jobs.common.model.position.CJPosition
import rx.Observable
import rx.Subscriber

/**
 * This class retrieves all the available positions for the current user, by searching them in the local storage or through
 * the server if necessary. If the current user country can not be obtained, returns the ones available for "en".
 * @property getCurrentUserCountryInteractor used to get the current user configured country.
 * @property getPositionsByCountryInteractor used to get positions by country.
 */
class GetPositionsForCurrentUserInteractor(val getCurrentUserCountryInteractor: GetCurrentUserCountryInteractor,
                                           val getPositionsByCountryInteractor: GetPositionsByCountryInteractor)
    : ReactiveInteractorArgumentless<List<CJPosition>>() {

    /**
     * Creates an observable that returns a list of [CJPosition] by first getting the current user configured country,
     * And then use it to look for its positions.
     */
    override fun buildInteractorObservable(): Observable<List<CJPosition>> {
        // The positions lookup starts only after the country is known; a country failure never
        // reaches the caller, because that step falls back to "en".
        return getCurrentUserCountryObservable()
            .flatMap { countryCode ->
                getPositionsByCountryObservable(countryCode)
            }
    }

    /**
     * Gets the current user configured country by calling the [GetCurrentUserCountryInteractor] interactor.
     * @return an observable that returns a [String] from the interactor's matched callback, or "en" if any error happens.
     */
    private fun getCurrentUserCountryObservable(): Observable<String> {
        // This observable emits a single value and never calls onCompleted, so completion depends
        // on unsubscribing.
        return Observable.create<String> { subscriber ->
            getCurrentUserCountryInteractor.execute(object : BaseSubscriber<String>() {
                override fun onNext(currentUserCountryCode: String) {
                    // Unsubscribing right after onNext ends the stream after one value.
                    subscriber.onNext(currentUserCountryCode)
                    subscriber.unsubscribe()
                }

                // Any failure to get the country is turned into "en", so the flatMap always
                // receives a code.
                override fun onError(error : Throwable?) {
                    subscriber.onNext("en")
                    subscriber.unsubscribe()
                }
            })
        }
    }

    /**
     * Get the positions matching a given country code by calling the [GetPositionsByCountryInteractor] interactor.
     * @param country a [String] with the country's code corresponding to the positions that must be retrieved.
     * @return an observable that returns a list of [CJPosition], or and error if any happen.
     */
    private fun getPositionsByCountryObservable(country : String): Observable<List<CJPosition>> {
        // Only one list is emitted, and the stream is ended by unsubscribing rather than by
        // onCompleted.
        return Observable.create<List<CJPosition>> { subscriber ->
            getPositionsByCountryInteractor.execute(country, object : BaseSubscriber<List<CJPosition>>() {
                override fun onNext(positions: List<CJPosition>) {
                    subscriber.onNext(positions)
                    subscriber.unsubscribe()
                }
                override fun onError(e: Throwable?) {
                    // Unlike the country step, errors here are passed on to the caller unchanged.
                    subscriber.onError(e)
                    subscriber.unsubscribe()
                }
            })
        }
    }
}
