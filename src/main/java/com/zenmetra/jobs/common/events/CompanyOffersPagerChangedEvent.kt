package com.zenmetra.jobs.common.events

/**
 * Posted with the page that the company's offers pager switched to (0 is the candidates' page).
 */
data class CompanyOffersPagerChangedEvent(val currentPosition: Int) : Event()
