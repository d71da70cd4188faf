/*
 * Decides whether the signed-in user's profile is empty by checking three sources in sequence:
 * spoken languages, the education field of the current user and the list of experiences. Each
 * check is wrapped in an Observable that emits true (CONTINUE) when that part is empty or could
 * not be loaded, and false (STOP) when it holds data. buildInteractorObservable chains the checks
 * with flatMap, so a later source is queried only while every earlier one emitted true. The final
 * Boolean is true only when all three came back empty, null or failed.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.interactor

import android.content.Context
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.candidate.interactor.languages.GetUserLanguagesInteractor
import com.zenmetra.jobs.candidate.newexperience.interactor.GetNewExperiencesInteractor
import com.zenmetra.jobs.common.currentuser.interactor.GetCurrentUserInteractor
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUser
import com.zenmetra.jobs.common.model.language.userLanguage.CJUserLanguage
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience
import com.zenmetra.jobs.common.utils.ListUtils
import com.zenmetra.jobs.common.utils.TextUtils
import rx.Observable

class HasUserEmptyProfileInteractor(val context: Context) : ReactiveInteractorArgumentless<Boolean>() {
    /**
     * CONTINUE means the checked part is empty, so the next check should run; STOP means data was
     * found, and the chain ends with false.
     */
    private val CONTINUE = true
    private val STOP = false

    private val getCurrentUserInteractor = GetCurrentUserInteractor(context)
    private val getUserLanguagesInteractor = GetUserLanguagesInteractor()
    private val getNewExperiencesInteractor = GetNewExperiencesInteractor()

    override fun buildInteractorObservable(): Observable<Boolean> {
        // Example: no languages gives true, then education "BSc" gives false, so the experiences
        // interactor is never called and the result is false.
        return getUserLanguagesObservable()
            .flatMap { result -> if (result) getEducationObservable() else Observable.just(false) }
            .flatMap { result -> if (result) hasAnyExperience() else Observable.just(false) }
            .flatMap { result -> Observable.just(result)}
    }

    private fun getUserLanguagesObservable(): Observable<Boolean> {
        return Observable.create { subscriber ->
            getUserLanguagesInteractor.execute(object: BaseSubscriber<List<CJUserLanguage>>() {
                override fun onNext(userLanguages: List<CJUserLanguage>?) {
                    if(userLanguages != null) {
                        if (ListUtils.isNotEmpty(userLanguages))
                            returnResult(subscriber, STOP)
                        else returnResult(subscriber, CONTINUE)
                    }
                    else returnResult(subscriber, CONTINUE)
                }

                // An error is treated like missing data, so a failed load never stops the chain on
                // its own.
                override fun onError(e: Throwable) {
                    returnResult(subscriber, CONTINUE)
                }
            })
        }
    }

    private fun getEducationObservable(): Observable<Boolean> {
        return Observable.create { subscriber ->
            getCurrentUserInteractor.execute(object : BaseSubscriber<CJCurrentUser>() {
                override fun onNext(currentUser: CJCurrentUser?) {
                    if(currentUser != null && TextUtils.isNotEmpty(currentUser.education)) {
                        returnResult(subscriber, STOP)
                    } else {
                        returnResult(subscriber, CONTINUE)
                    }
                }

                // As with languages, a failed user load counts as no education and lets the
                // experience check run.
                override fun onError(e: Throwable) {
                    returnResult(subscriber, CONTINUE)
                }
            })
        }
    }

    private fun hasAnyExperience(): Observable<Boolean> {
        return Observable.create<Boolean> { subscriber ->
            getNewExperiencesInteractor.execute(object : BaseSubscriber<List<CJNewExperience>>() {
                override fun onNext(experiencesList: List<CJNewExperience>?) {
                    experiencesList?.let {
                        // Unlike the other checks, this emits the emptiness directly: an empty
                        // list gives true (CONTINUE) and any entry gives false (STOP).
                        returnResult(subscriber, experiencesList.isEmpty())
                    }?: returnResult(subscriber, CONTINUE)
                }

                override fun onError(e: Throwable) {
                    returnResult(subscriber, CONTINUE)
                }
            })
        }
    }
}
