package com.zenmetra.jobs.common.model.user.candidate

import com.zenmetra.jobs.common.model.CJBaseObject

/**
 * A candidate as the company's lists show them: name, picture, current position and experience.
 */
class CJCandidate : CJBaseObject() {
    var objectId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var pictureUrl: String? = null
    var position: String? = null
    var totalExperienceMonths: Int = 0

    /**
     * Missing parts are skipped, so a first name alone gives no stray space and no names at all
     * gives an empty string.
     */
    val completeName: String
        get() = listOfNotNull(firstName, lastName).joinToString(" ")

    companion object {
        /** From the candidate's fields as the backend answers them. */
        @JvmStatic
        fun createFromDictionary(map: Map<String, Any?>): CJCandidate = CJCandidate().apply {
            // A value that is present but not a string throws here.
            objectId = map["objectId"] as String?
            firstName = map["firstName"] as String?
            lastName = map["lastName"] as String?
            pictureUrl = map["pictureUrl"] as String?
            position = map["position"] as String?
            totalExperienceMonths = (map["totalExperienceMonths"] as Number?)?.toInt() ?: 0
        }
    }
}
