package com.zenmetra.jobs.common.events

/**
 * Posted when a step before an application (the number of experiences, the experiences flow) is
 * done, so the application goes on.
 */
class ContinueApplyingEvent : Event()
