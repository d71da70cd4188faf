package com.zenmetra.jobs.common.events

/**
 * Posted by the company's main screen with the place in the bottom bar of the page it switched to
 * (0 home, 1 candidates, 2 publish, 3 chats, 4 profile).
 */
data class CompanyMainPageSelectedEvent(val currentPosition: Int) : Event()
