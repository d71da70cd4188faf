/*
 * Holds one offer's wall values as a Realm row, one per offerId, filled by CJOfferView.create and
 * read back through CJOfferView's getters.
 */
package com.zenmetra.jobs.common.model.view.offer

import com.zenmetra.jobs.common.model.ICJRealmObject
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The stored row of an offer as the wall shows it.
 */
open class CJOfferViewRealm : RealmObject(), ICJRealmObject {
    /**
     * The primary key, copied from the offer by create.
     */
    @PrimaryKey
    var offerId: String = ""
    var title: String? = null
    var description: String? = null
    var locationString: String? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    /**
     * Milliseconds, and 0 when the offer had no creation time.
     */
    var postedAt: Long = 0
    var salaryRangeId: String? = null
    var salaryRangeDisplayText: String? = null
    var salaryType: String? = null
    var salaryValue: Double = 0.0
    var currencySymbol: String? = null
    /**
     * Nullable, unlike the other numbers, so an offer without these values stays without them.
     */
    var experienceMonths: Int? = null
    var hiringSchedule: Int? = null
    var immediateIncorporation: Boolean = false
    var companyId: String? = null
    var companyName: String? = null
    var companyVerified: Boolean = false
    var companyPictureUrl: String? = null
    var offerPictureUrl: String? = null
    var offerType: String? = null
    var externalLink: String? = null
    var closed: Boolean = false
    var inscriptionId: String? = null
    var inscriptionStatus: String? = null
    var inscriptionExpiresAt: Long? = null
    var inscriptionCreatedAt: Long? = null

    /**
     * Names offerId as the key column, matching the annotation above.
     */
    override fun getPrimaryKey(): String = "offerId"
}
