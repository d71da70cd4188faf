package com.zenmetra.jobs.company.monetization.subscription

import com.parse.ParseUser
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
}
