package com.zenmetra.jobs.common.events

import com.zenmetra.jobs.common.model.view.offer.CJOfferView
import java.util.UUID

/**
 * Posted when the candidate has applied to the offer; its id tells the poster's own event apart.
 */
class ApplyOfferEvent(val offerView: CJOfferView?) : Event() {
    /**
     * A new random id for each event, so two events for the same offer still differ.
     */
    val eventId: String? = UUID.randomUUID().toString()

    /** Where the older screens applied from (they post no offer view). */
    var source: ApplySource? = null
        private set

    /**
     * This constructor leaves offerView null, and the primary one leaves source null.
     */
    constructor(source: ApplySource) : this(null as CJOfferView?) {
        this.source = source
    }

    enum class ApplySource { WALL }
}
