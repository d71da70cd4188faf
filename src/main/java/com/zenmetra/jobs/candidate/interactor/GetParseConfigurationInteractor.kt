/*
 * Fetches the Parse config in the background and stores settings derived from it in StorageManager
 * before handing the config to the subscriber. The user type picks the path: the company path
 * stores shop availability, the shop link and tea availability, while candidates and every other
 * type store the minimum profile completion. Lookups by country in the config's JSON objects fall
 * back to the "others" entry when the country is not listed. A config is delivered only when the
 * context, cast to BaseActivity, is not finishing and the fetch succeeded; otherwise an error with
 * the ParseException message, possibly null, is returned.
 */
package com.zenmetra.jobs.candidate.interactor

import android.content.Context
import android.content.pm.PackageManager
import com.zenmetra.jobs.base.BaseActivity
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.currentuser.interactor.GetCurrentUserInteractor
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUser
import com.zenmetra.jobs.common.sharedpref.StorageManager
import com.zenmetra.jobs.common.utils.UserUtils
import com.parse.ConfigCallback
import com.parse.ParseConfig
import com.parse.ParseException
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import rx.Observable
import rx.Subscriber

class GetParseConfigurationInteractor(
    val context: Context,
    val country: String = "fr"
) : ReactiveInteractor<ParseConfig, UserUtils.UserType>(), KoinComponent {

    /**
     * Injected through Koin, so a StorageManager definition must be registered before this field
     * is first read.
     */
    private val storageManager : StorageManager by inject()

    override fun buildInteractorObservable(usertype: UserUtils.UserType): Observable<ParseConfig> {
        return Observable.create { subscriber ->
            when (usertype) {
                UserUtils.UserType.COMPANY -> downloadCompanyParseConfig(subscriber!!)
                UserUtils.UserType.CANDIDATE -> downloadParseConfig(subscriber!!)
                else -> downloadParseConfig(subscriber!!)
            }
        }
    }

    private fun downloadCompanyParseConfig(subscriber: Subscriber<in ParseConfig>) {
        // The callback runs after the background fetch, so the activity may already be finishing
        // by then.
        ParseConfig.getInBackground(ConfigCallback { config: ParseConfig?, e: ParseException? ->
            if (!(context as BaseActivity).isFinishing() && e == null && config != null) {
                // The shop preferences are written before returnResult, so they are already stored
                // when the subscriber receives the config.
                try {
                    val isShopAvailable = isShopAvailable(config)
                    storageManager.putBoolean("pref_shop_countries", isShopAvailable)
                    // Starts a separate current-user request; the tea preference is written from
                    // that request's callbacks, not as part of this method's flow.
                    setTeaAvailability(config)

                    val shopLink = config.getString("shopLink")
                    storageManager.putString("pref_shop_link", shopLink)
                    returnResult(subscriber!!, config)

                } catch (e1: PackageManager.NameNotFoundException) {
                    e1.printStackTrace()
                    returnError(subscriber!!, e1.message)
                }
            } else {
                // Also reached on success when the activity is finishing, in which case e is null
                // and the error carries no message.
                returnError(subscriber, e?.message)
            }
        })
    }

    private fun setTeaAvailability(config: ParseConfig) {
        // The object holds lowercase country keys plus an "others" key used as the fallback.
        val teaCountries = config.getJSONObject("ettCountries")

        GetCurrentUserInteractor(context).execute(object : BaseSubscriber<CJCurrentUser>() {
            override fun onNext(currentUser: CJCurrentUser?) {
                val userCountry = currentUser?.country
                if (currentUser != null && userCountry != null) {
                    // A user country "FR" is looked up as "fr"; if that key is absent, or the user
                    // or country is null, "others" decides.
                    if (teaCountries.has(userCountry.toLowerCase())) {
                        setTeaAvailableInSharedPref(teaCountries.getBoolean(userCountry.toLowerCase()))
                    } else {
                        setTeaAvailableInSharedPref(teaCountries.getBoolean("others"))
                    }
                } else {
                    setTeaAvailableInSharedPref(teaCountries.getBoolean("others"))
                }
            }

            // A failed user lookup still stores a value, taken from "others".
            override fun onError(e: Throwable) {
                setTeaAvailableInSharedPref(teaCountries.getBoolean("others"))
            }
        })
    }

    /**
     * Public, and writes the same "isTeaAvailable" key whichever branch produced the value.
     */
    fun setTeaAvailableInSharedPref(teaAvailable: Boolean) {
        storageManager.putBoolean("isTeaAvailable", teaAvailable)
    }

    private fun isShopAvailable(config: ParseConfig): Boolean {
        val shopCountriesList = config.getJSONObject("shopCountries")
        // Uses the country given to the constructor ("fr" by default), not the current user's
        // country as setTeaAvailability does.
        return if (shopCountriesList.has(country.toLowerCase())) shopCountriesList.getBoolean(
            country.toLowerCase()
        ) else shopCountriesList.getBoolean("others")
    }

    private fun downloadParseConfig(subscriber: Subscriber<in ParseConfig>) {
        ParseConfig.getInBackground(ConfigCallback { config: ParseConfig?, e: ParseException? ->
            if (!(context as BaseActivity).isFinishing() && e == null && config != null) {
                try {
                    // Stored as text, for example 0.6 becomes "0.6"; a missing key reads as 0 and
                    // is stored as "0.0".
                    val minCandidateProfileCompletion = config.getDouble("minCandidateProfileCompletion").toString()
                    storageManager.putString(
                        "minCandidateProfileCompletion",
                        minCandidateProfileCompletion
                    )
                    returnResult(subscriber!!, config)
                } catch (e1: PackageManager.NameNotFoundException) {
                    e1.printStackTrace()
                    returnError(subscriber!!, e1.message)
                }
            } else {
                returnError(subscriber, e?.message)
            }
        })
    }

}
