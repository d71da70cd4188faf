package com.zenmetra.jobs.common.model.inscription

import com.zenmetra.jobs.common.model.CJBaseObject
import com.zenmetra.jobs.common.model.user.candidate.CJCandidate

/**
 * A candidate's application to one of the company's offers: its state ("pending", "accepted", "refused"), when the
 * company's time to answer it ends, and the candidate.
 */
class CJInscription : CJBaseObject() {
    var objectId: String? = null
    var offerId: String? = null
    var state: String? = null
    var createdAt: Long? = null
    var expiresAt: Long? = null
    var candidate: CJCandidate? = null

    companion object {
        /** From the inscription as the backend answers it, its candidate under "candidate". */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun createFromDictionary(map: Map<String, Any?>): CJInscription = CJInscription().apply {
            // A missing key leaves its field null. A value of another type throws
            // ClassCastException.
            objectId = map["objectId"] as String?
            offerId = map["offerId"] as String?
            state = map["state"] as String?
            createdAt = (map["createdAt"] as Number?)?.toLong()
            // Any Number becomes a Long, e.g. a Double 1.5E12 gives 1500000000000.
            expiresAt = (map["expiresAt"] as Number?)?.toLong()
            // The candidate is read only when the key is present, and then it must hold a map.
            candidate = (map["candidate"] as Map<String, Any?>?)?.let { CJCandidate.createFromDictionary(it) }
        }
    }
}
