package com.zenmetra.jobs.common.notifications

/**
 * The push notifications that the current user accepts: transactional ones and commercial ones.
 */
data class PushNotificationsSubscriptionState(val pushTransactionalEnabled: Boolean, val pushCommercialEnabled: Boolean)
