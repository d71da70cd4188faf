package com.zenmetra.jobs.candidate.interactor

import android.content.Context
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.session.SessionManager
import com.zenmetra.jobs.common.utils.UserUtils
import com.parse.ParseConfig
import rx.Observable
import rx.Subscriber

/**
 * Interactor to get the max distance a candidate can be from a job to be able to apply to it.
 */
class GetMaxDistanceToApplyInteractor(val context: Context) : ReactiveInteractorArgumentless<Int>() {

    private val getParseConfigurationInteractor = GetParseConfigurationInteractor(context)
    private val DEFAULT_MAX_DISTANCE_KM = 50
    private val KEY_MAX_DISTANCE_TO_APPLY = "maxDistanceToApply"

    override fun buildInteractorObservable(): Observable<Int> {
        // A positive session value short-circuits the Parse fetch; zero or negative triggers a
        // fetch, whose result is then stored so later calls skip the network.
        return getCachedValue()
            .flatMap { cachedMaxDistance ->
                if (cachedMaxDistance > 0) {
                    Observable.create { subscriber -> returnResult(subscriber, cachedMaxDistance) }
                } else {
                    // A null config from the fetch is turned into an error, which the
                    // onErrorReturn below maps to the default of 50 km.
                    getParseConfig()
                        .flatMap { parseConfig -> getMaxDistancetoApply(parseConfig) }
                }
            }
            // If we have an error, return the default value
            .onErrorReturn { DEFAULT_MAX_DISTANCE_KM }
    }

    /**
     * Gets the value stored in the session. A value of 0 or less means
     * that it has to be fetched from the Parse config.
     */
    private fun getCachedValue(): Observable<Int> {
        return Observable.just(SessionManager.maxDistanceToApply)
    }

    private fun getParseConfig(): Observable<ParseConfig> {
        // Bridges the callback-based interactor into an Observable so it can be chained with
        // flatMap.
        return Observable.create { subscriber ->
            getParseConfigurationInteractor.execute(UserUtils.UserType.CANDIDATE,
                object : BaseSubscriber<ParseConfig>() {
                    override fun onNext(parseConfig: ParseConfig?) {
                        if (parseConfig != null) {
                            subscriber!!.onNext(parseConfig)
                        } else {
                            subscriber!!.onError(Throwable())
                        }
                    }

                    override fun onError(e: Throwable?) {
                        subscriber!!.onError(e)
                    }
                })
        }
    }

    private fun getMaxDistancetoApply(parseConfig: ParseConfig): Observable<Int> {
        // When the config lacks the key, 50 is both returned and cached in the session.
        val maxDistanceToApply = parseConfig.getInt(KEY_MAX_DISTANCE_TO_APPLY, DEFAULT_MAX_DISTANCE_KM)
        SessionManager.maxDistanceToApply = maxDistanceToApply
        return Observable.just(maxDistanceToApply)
    }

    private fun returnDefaultValue(subscriber: Subscriber<in Int>) {
        returnResult(subscriber, DEFAULT_MAX_DISTANCE_KM)
    }
}
