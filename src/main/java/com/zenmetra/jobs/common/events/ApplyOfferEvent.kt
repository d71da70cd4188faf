package com.zenmetra.jobs.common.events

import com.zenmetra.jobs.common.model.view.offer.CJOfferView
import java.util.UUID

/**
 * Posted when the candidate has applied to the offer; its id tells the poster's own event apart.
 */
class ApplyOfferEvent(val offerView: CJOfferView?) : Event() {
    val eventId: String? = UUID.randomUUID().toString()
}
