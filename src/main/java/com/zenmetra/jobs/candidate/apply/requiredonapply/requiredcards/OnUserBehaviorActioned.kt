package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards

import com.zenmetra.jobs.common.model.KeyValuePair

/**
 * Hears what the candidate does on a required card (what was touched, the action, and its details), to track it.
 */
interface OnUserBehaviorActioned {
    /**
     * For example, the education card sends target "noEducation", action "click", and the pair
     * card = "addEducation".
     */
    fun onUserBehaviorActioned(target: String, action: String, objectKv: List<KeyValuePair>)
}
