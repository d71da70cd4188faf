/*
 * Flattens a CJOffer into display fields for one row of the offers home list, with itemType
 * telling offer rows apart from banner or other row kinds. map stores the offer first, then a
 * chain of private setters copy each value across. The string setters only overwrite their
 * empty-string defaults when the source is non-null and non-empty, so a reused instance keeps old
 * text when a later offer lacks it. The counters and the closed flag are always overwritten.
 */
package com.zenmetra.jobs.company.offer.offershome.model.view

import com.zenmetra.jobs.common.model.CJRecommendedSummary
import com.zenmetra.jobs.common.model.offer.CJOffer

open class CJHomeOfferView {

    companion object {
        const val ITEM_TYPE_BANNER = 1
        const val ITEM_TYPE_OFFER = 2
        const val ITEM_TYPE_TEA = 3
    }

    constructor()

    /**
     * Sets only itemType, so offer stays uninitialized and reading it on such an instance throws
     * UninitializedPropertyAccessException.
     */
    constructor(itemTypeBanner: Int) {
        itemType = itemTypeBanner
    }

    /**
     * Assigned only by map, and every private setter below reads it, so those setters must not run
     * before map.
     */
    lateinit var offer: CJOffer
    var id = ""
    var status = ""
    var expiresAt: Long? = null
    var closed = false
    var pictureUrl = ""
    var companyProfilePictureUrl = ""
    var title = ""
    var locationString = ""
    var description = ""
    var candidatesCount: Int = 0
    var preselectedCount: Int = 0
    var chatCount: Int = 0
    var recommendedSummary: CJRecommendedSummary? = null
    var numberVisualizations: Int = 0
    var itemType: Int = ITEM_TYPE_OFFER

    /**
     * Assigning offer must come first because each setter reads it; returning this lets callers
     * write CJHomeOfferView().map(offer).
     */
    fun map(offer: CJOffer): CJHomeOfferView {
        this.offer = offer
        setOfferId()
        setTitleAndDescription()
        setExpiresAt()
        setOfferStatus()
        setClosedValue()
        setLocationString()
        setOfferPictureUrl()
        setCompanyProfilePictureUrl()
        setCounters()
        setRecommendedSummary()
        setNumberVisualizations()
        return this
    }

    private fun setOfferId() {
        if ((offer.offerId ?: "").isNotEmpty()) {
            id = offer.offerId!!
        }
    }

    /**
     * Builds a new instance per offer and ignores this instance's own state; the list is sized up
     * front, and an empty input gives an empty collection.
     */
    fun mapToViewModelList(offerList: List<CJOffer>): Collection<CJHomeOfferView> {
        return ArrayList<CJHomeOfferView>(offerList.size).apply {
            offerList.forEach { item ->
                add(CJHomeOfferView().map(item))
            }
        }
    }

    private fun setTitleAndDescription() {
        if ((offer.title ?: "").isNotEmpty()) {
            title = offer.title!!
        }
        if ((offer.description ?: "").isNotEmpty()) {
            description = offer.description!!
        }
    }

    private fun setOfferStatus() {
        val status = offer.status ?: ""
        if (status.isNotEmpty()) {
            this.status = offer.status!!
        }
    }

    /**
     * Leaves expiresAt untouched when the offer has none, so a fresh instance keeps null rather
     * than 0.
     */
    private fun setExpiresAt() {
        offer.expiresAt?.let {
            expiresAt = it.toLong()
        }
    }

    private fun setLocationString() {
        if ((offer.locationString ?: "").isNotEmpty()) {
            locationString = offer.locationString!!
        }
    }

    /**
     * Unlike the string fields, closed and the counters are copied whatever their value, including
     * false or 0.
     */
    private fun setClosedValue() {
        closed = offer.isClosed
    }

    private fun setOfferPictureUrl() {
        val pictureUrl = offer.picture ?: ""
        if (pictureUrl.isNotEmpty()) {
            this.pictureUrl = pictureUrl
        }
    }

    private fun setCompanyProfilePictureUrl() {
        val companyProfilePictureUrl = offer.companyProfilePictureUrl ?: ""
        if (companyProfilePictureUrl.isNotEmpty()) {
            this.companyProfilePictureUrl = offer.companyProfilePictureUrl!!
        }
    }

    private fun setCounters() {
        candidatesCount = offer.candidatesCount
        preselectedCount = offer.preselectedCount
        chatCount = offer.chatsCount
    }

    private fun setRecommendedSummary() {
        if (offer.recommendedSummary != null) {
            recommendedSummary = offer.recommendedSummary
        }
    }

    /**
     * A null count keeps the previous value, which is 0 on a fresh instance.
     */
    private fun setNumberVisualizations() {
        offer.numberVisualizations?.let {
            numberVisualizations = offer.numberVisualizations!!
        }
    }

}
