package com.zenmetra.jobs.common.model.user

/**
 * A user's phone number and whether it has been verified.
 */
data class UserPhone(val phoneNumber: String?, val verified: Boolean)
