package com.zenmetra.jobs.common.events

/**
 * Posted when a push tells the company of a new application to one of its offers.
 */
class NewInscriptionPushEvent : Event()
