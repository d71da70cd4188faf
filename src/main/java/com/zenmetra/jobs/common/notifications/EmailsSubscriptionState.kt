package com.zenmetra.jobs.common.notifications

/**
 * The emails that the current user accepts: transactional ones and commercial ones.
 */
data class EmailsSubscriptionState(val transactionalsEnabled: Boolean, val emailCommunicationsEnabled: Boolean)
