package com.zenmetra.jobs.common.events

/** A request to the backend answered with an error status (e.g. 520 while the backend is down). */
class NetworkErrorEvent(val code: Int) : Event()
