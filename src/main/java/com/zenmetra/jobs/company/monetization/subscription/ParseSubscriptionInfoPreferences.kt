package com.zenmetra.jobs.company.monetization.subscription

import android.content.Context
import com.parse.ParseUser
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.common.model.subscription.CJSubscription
import com.zenmetra.jobs.company.interactor.GetAccountingInfoInteractor
import com.zenmetra.jobs.common.model.subscription.SubscriptionServiceType
import com.zenmetra.jobs.common.sharedpref.StorageManager
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

/**
 * The company's subscription counters kept in the preferences, per user and kind of service ("Offers",
 * "Preselected"): its limit and what it has consumed.
 */
class ParseSubscriptionInfoPreferences : KoinComponent {
    private val storageManager: StorageManager by inject()

    /** Keeps the consumed count and limit of the service as the server gave them. */
    fun updateConsumedOfObject(service: SubscriptionServiceType) {
        val userId = ParseUser.getCurrentUser()?.objectId ?: return
        storageManager.putInt("getSubscriptionInfoServiceConsumed${service.type}$userId", service.consumed)
        storageManager.putInt("getSubscriptionInfoServiceLimit${service.type}$userId", service.limit)
    }

    private fun key(kind: String, type: String) = "getSubscriptionInfoService$kind$type${ParseUser.getCurrentUser()?.objectId}"

    /** Whether the company has consumed all that its plan gives of the service. */
    fun areEqualsConsumedAndLimit(type: String): Boolean =
        storageManager.getInt(key("Consumed", type), 0) == storageManager.getInt(key("Limit", type), 0)

    fun increaseConsumeServiceType(type: String) {
        storageManager.putInt(key("Consumed", type), storageManager.getInt(key("Consumed", type), 0) + 1)
    }

    /** Takes the consumption and limits from the server again, which counts what was just consumed. */
    fun callGetSubscriptionInfoAndIncreaseServiceType(context: Context, type: String) {
        GetAccountingInfoInteractor(true).execute(object : BaseSubscriber<CJSubscription>() {
            override fun onNext(subscription: CJSubscription) {
                subscription.typeServices?.forEach { updateConsumedOfObject(it) }
            }
        })
    }

    /** The older callers' forms, which passed a context. */
    fun areEqualsConsumedAndLimit(context: Context, type: String): Boolean = areEqualsConsumedAndLimit(type)

    fun increaseConsumeServiceType(context: Context, type: String) = increaseConsumeServiceType(type)

    /** Takes the consumption and limits of all the services from the server again. */
    @JvmOverloads
    fun callGetSubscriptionInfoAndParsedInPreferences(context: Context, type: String = "") =
        callGetSubscriptionInfoAndIncreaseServiceType(context, type)
}
