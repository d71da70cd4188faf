package com.zenmetra.jobs.company.offer.publishoffer.detail

import android.content.Context

import com.zenmetra.jobs.base.BaseService
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageCallback
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.ats.currency.CJCurrency
import com.zenmetra.jobs.common.model.ats.currency.CJCurrencyRealm
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.common.rest.ParseResult
import com.zenmetra.jobs.common.rest.RestCallback
import com.zenmetra.jobs.common.rest.ResultType
import com.zenmetra.jobs.common.rest.ServiceError
import com.zenmetra.jobs.common.rest.ServiceResult
import com.zenmetra.jobs.common.rest.ServiceResultCallback
import com.zenmetra.jobs.common.rest.ServiceResultCallbackAdapter
import com.zenmetra.jobs.common.sharedpref.SharedPrefManager
import com.zenmetra.jobs.common.sharedpref.StorageManager
import com.zenmetra.jobs.common.utils.DateUtils

import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

/**
 * Service that can be used to get data that may be needed to publish an offer
 */
class OfferDetailServiceImpl : BaseService(), OfferDetailService, KoinComponent {

    companion object {

        private var ourInstance: OfferDetailServiceImpl? = null

        /**
         * Synchronized so two threads calling at once cannot each create a separate instance.
         */
        @Synchronized
        fun getInstance(): OfferDetailServiceImpl {
            if (ourInstance == null) {
                ourInstance = OfferDetailServiceImpl()
            }

            return ourInstance!!
        }

        /**
         * Replaces the shared instance, so every later getInstance call returns the given service.
         */
        @Synchronized
        fun setInstance(service: OfferDetailServiceImpl) {
            ourInstance = service
        }
    }

    private val storageManager: StorageManager by inject()

    var currencies: CJCurrency.CJCurrencies? = null

    /**
     * Checks the in-memory copy first, then the database, and asks the server only when the
     * database gives nothing usable.
     */
    override fun getCurrencies(context: Context?, callback: ServiceCallbackTyped<CJCurrency.CJCurrencies>?) {
        if (currencies != null) {
            callback?.onServiceResult(currencies)
        } else if (!getCurrenciesFromDB(callback)) {
            getCurrenciesFromServer(callback)
        }
    }

    /**
     * Try to return the array of Currency from database
     * @return true if there's a value in database, False if database is empty or outdated
     */
    override fun getCurrenciesFromDB(callback: ServiceCallbackTyped<CJCurrency.CJCurrencies>?): Boolean {
        // A stored timestamp of 0 means no download was recorded, so it is not treated as outdated
        // and the database is still read.
        if (isLastDownloadMoreThanOneDayAgo()) {
            return false
        }

        val currenciesList: List<CJCurrency>? = getPersistedCurrencies()

        if (currenciesList != null) {
            currencies = CJCurrency.CJCurrencies(currenciesList)

            callback?.onServiceResult(currencies)
            return true
        }

        return false
    }

    private fun isLastDownloadMoreThanOneDayAgo(): Boolean {
        val millis = (storageManager as SharedPrefManager).getLong("lastDownloadOfferCurrencies", 0L)

        // Outdated only when a download time was stored and more than one natural day has passed;
        // a gap of exactly one day still counts as fresh.
        return (millis != 0L) && (DateUtils.getNaturalDaysBetweenCalendars(millis) > 1)
    }

    /**
     * Fetch the array of currencies from the server and persist them on local storage
     *
     * @param callback Result callback with the result of the request.
     */
    override fun getCurrenciesFromServer(callback: ServiceCallbackTyped<CJCurrency.CJCurrencies>?) {
        val callbackToServerRequest = ServiceResultCallbackAdapter(object : ServiceResultCallback {

            override fun onServiceResult(result: ServiceResult) {
                // A result without data ends here, so the callback never gets called in that case.
                if (result.data == null)
                    return

                currencies = (result.data as ParseResult<*>).result as CJCurrency.CJCurrencies
                // The callback is answered only after the local storage attempt finishes, whether
                // it succeeds or fails.
                persistOnLocalStorage(currencies!!, callback)
            }

            override fun onServiceError(error: ServiceError) {
                callback?.onServiceError(error.codeInt, error.message)
            }
        })

        val call = restClient.apiService.currencies
        call.enqueue(RestCallback<ParseResult<CJCurrency.CJCurrencies>>(ResultType.GET_CURRENCIES, callbackToServerRequest))
    }

    /**
     * Persist the array of currencies on local storage
     * @param currencies The currencies that must be locally persisted
     */
    private fun persistOnLocalStorage(currencies: CJCurrency.CJCurrencies,
                                      callback: ServiceCallbackTyped<CJCurrency.CJCurrencies>?) {

        // We get the model RealmObjects of each currency, because is needed to persist the realm entity
        val ctList: MutableList<CJCurrencyRealm> = mutableListOf()
        currencies.currencies.forEach { ctList.add(CJCurrencyRealm(it)) }

        // Old rows are deleted before the new ones are saved, so currencies from an earlier
        // download are not kept.
        CJLocalStorageLayer.getInstance().deleteAllObjectsAsync(CJCurrency::class.java, object : LocalStorageCallback {

            override fun onSuccess(response: Any) {
                CJLocalStorageLayer.getInstance().saveRealmObjectsAsync(ctList, CJCurrency::class.java, object : LocalStorageCallback {

                    override fun onSuccess(response: Any) {
                        // The download time is recorded only after a successful save; if the save
                        // fails, the next call downloads again.
                        saveCurrentDateAsLastDownload()

                        callback?.onServiceResult(currencies)
                    }

                    // A storage failure still hands the downloaded currencies to the caller, since
                    // they are already in memory.
                    override fun onError(error: LocalStorageError) {
                        callback?.onServiceResult(currencies)
                    }
                })
            }

            override fun onError(error: LocalStorageError) {
                callback?.onServiceResult(currencies)
            }
        })
    }

    /**
     * Saves in SharedPref the actual date as the last download date
     */
    internal fun saveCurrentDateAsLastDownload() {
        (storageManager as SharedPrefManager).putLong("lastDownloadOfferCurrencies", System.currentTimeMillis())
    }

    /**
     * Return the currencies from local storage
     * @return The array of CJCurrency persisted in local storage
     */
    private fun getPersistedCurrencies(): List<CJCurrency>? {
        val error = LocalStorageError()
        // Failures are reported by filling in the error object instead of through the return
        // value.
        val response = CJLocalStorageLayer.getInstance().findAllObjects(CJCurrency::class.java, error)

        // An empty list counts as no data, so the caller goes to the server.
        if (error.code == 0 && response != null && !response.isEmpty())
            return response

        return null
    }


    override fun cancelAllRequests() {
        // Nothing to cancel
    }

    override fun reset() {
        // Nothing to reset
    }
}
