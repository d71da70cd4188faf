package com.zenmetra.jobs.company.offer.publishoffer.detail

import android.content.Context
import com.zenmetra.jobs.common.model.ats.currency.CJCurrency
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped

/**
 * Data needed to publish an offer: the currencies of the salaries.
 */
interface OfferDetailService {
    fun getCurrencies(context: Context?, callback: ServiceCallbackTyped<CJCurrency.CJCurrencies>?)

    /** @return whether the callback was answered from local storage. */
    fun getCurrenciesFromDB(callback: ServiceCallbackTyped<CJCurrency.CJCurrencies>?): Boolean

    fun getCurrenciesFromServer(callback: ServiceCallbackTyped<CJCurrency.CJCurrencies>?)

    fun cancelAllRequests()

    fun reset()
}
