package com.zenmetra.jobs.company.offer.publishoffer

/** The result the offer form's screen finishes with when the offer to edit cannot be loaded. */
const val EDIT_OFFER_ERROR = 10
