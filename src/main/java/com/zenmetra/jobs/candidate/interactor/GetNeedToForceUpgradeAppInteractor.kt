/*
 * Decides whether the installed build is older than the minimum Android version in the Parse
 * config and emits one Boolean. With forceFetchConfig true, which is the default, it always
 * fetches the config through GetParseConfigurationInteractor as a candidate. Otherwise it reads
 * the config kept on the device and goes to the server only when none is available. Both paths end
 * in needToForceAppUpgrade.
 */
package com.zenmetra.jobs.candidate.interactor

import android.content.Context
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.utils.UserUtils
import com.parse.ParseConfig
import rx.Observable
import rx.Subscriber

class GetNeedToForceUpgradeAppInteractor(
        val context: Context,
        private val forceFetchConfig: Boolean = true)
    : ReactiveInteractorArgumentless<Boolean>() {

    /**
     * Nullable because it is only created when the server path runs, and a new instance replaces
     * it on each server fetch.
     */
    private var getParseConfigurationInteractor: GetParseConfigurationInteractor? = null
    private val KEY_ANDROID_MINIUM_VERSION = "androidMinimumVersion"

    override fun buildInteractorObservable(): Observable<Boolean> {
        return if (forceFetchConfig) {
            Observable.create { subscriber -> getDataFromServer(subscriber) }
        } else {
            Observable.create { subscriber -> getDataFromLocal(subscriber) }
        }
    }

    private fun getDataFromLocal(subscriber: Subscriber<in Boolean>) {
        // Uses the config kept on the device, so no network call is made when it is present.
        val parseConfig = ParseConfig.getCurrentConfig()
        if (parseConfig != null) {
            needToForceAppUpgrade(parseConfig, subscriber)
        } else {
            getDataFromServer(subscriber)
        }
    }

    private fun getDataFromServer(subscriber: Subscriber<in Boolean>) {
        getParseConfigurationInteractor = GetParseConfigurationInteractor(context)
        getParseConfigurationInteractor!!.execute(UserUtils.UserType.CANDIDATE,
                object : BaseSubscriber<ParseConfig>() {
                    override fun onNext(parseConfig: ParseConfig?) {
                        if (parseConfig != null) {
                            needToForceAppUpgrade(parseConfig, subscriber)
                        }
                    }

                    override fun onError(e: Throwable?) {
                        // Only the message of the failure is passed on.
                        returnError(subscriber, e?.message)
                    }
                })
    }

    private fun needToForceAppUpgrade(parseConfig: ParseConfig, subscriber: Subscriber<in Boolean>) {
        val versionCode =  (context.packageManager.getPackageInfo(context.packageName, 0)).versionCode
        // Strict comparison: a minimum of 42 with versionCode 40 gives true, and 42 with 42 gives
        // false; a missing key reads as 0 and so never forces an upgrade.
        val needUpgrade = parseConfig.getInt(KEY_ANDROID_MINIUM_VERSION) > versionCode

        if (needUpgrade) {
            returnResult(subscriber, needUpgrade)
        } else {
            returnResult(subscriber, false)
        }
    }
}
