package com.zenmetra.jobs.common.model.offer

import com.zenmetra.jobs.common.model.ICJRealmObject
import com.zenmetra.jobs.common.model.sector.CJSector
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

/** A company's offer as its form fills it. */
open class CJOfferRealm : RealmObject(), ICJRealmObject {
    @PrimaryKey
    var offerId: String = ""
    var title: String? = null
    var description: String? = null
    var locationString: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var pictureUrl: String? = null
    var thumbnailPictureUrl: String? = null
    var base64Picture: String? = null
    var base64Thumbnail: String? = null
    /** Held on the object only: CJSector wraps a row of the common file and is no model of this one. */
    @Ignore
    var sector: CJSector? = null
    var experienceMonths: Int? = null
    var positionId: String? = null
    var typeOffer: String? = null

    override fun getPrimaryKey(): String = "offerId"
}
