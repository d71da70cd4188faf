/*
 * Keeps a company's offer in one CJOfferRealm row. Title, description and place text read and
 * write straight through the row. The other form fields live on CJOffer: getObject copies them
 * into the row, and setObject copies them back out. fromMap and CREATOR both fill a fresh row and
 * then hand it to setObject. The server and local hooks do nothing here.
 */
package com.zenmetra.jobs.common.model.offer

import android.os.Parcel
import android.os.Parcelable
import com.zenmetra.jobs.common.model.CJLocationGp
import com.zenmetra.jobs.common.model.CJRealmFile
import com.zenmetra.jobs.common.model.ICJRealmWrapper
import com.zenmetra.jobs.common.model.sector.CJSector

/** A company's offer over its CJOfferRealm row: the row's fields are the offer's. */
class CJOfferRealmWrapper : CJOffer(), ICJRealmWrapper<CJOfferRealm> {
    /**
     * A fresh row until setObject replaces it. Its offerId is the empty string, because the
     * primary key field is non-null.
     */
    private var row = CJOfferRealm()

    override var title: String?
        get() = row.title
        set(value) { row.title = value }
    override var description: String?
        get() = row.description
        set(value) { row.description = value }
    override var locationString: String?
        get() = row.locationString
        set(value) { row.locationString = value }
    /**
     * Gives a location only when both coordinates are set. For example, latitude 40.4 with a null
     * longitude gives null.
     */
    override val locationGp: CJLocationGp?
        get() = if (latitude == null || longitude == null) null else CJLocationGp().apply { setLatitude(latitude!!); setLongitude(longitude!!) }
    override val picture: String?
        get() = pictureUrl

    override fun getRealmFile(): CJRealmFile = CJRealmFile.ENTITIES

    override fun getObjectClassName(): Class<*> = CJOfferRealm::class.java

    override fun getObject(): CJOfferRealm {
        // The row's key can't be null, so an offer without an id is stored under the empty string.
        row.offerId = offerId ?: ""
        row.latitude = latitude; row.longitude = longitude; row.pictureUrl = pictureUrl; row.thumbnailPictureUrl = thumbnailPictureUrl
        row.base64Picture = base64Picture; row.base64Thumbnail = base64Thumbnail; row.sector = sector
        row.experienceMonths = experienceMonths; row.positionId = positionId; row.typeOffer = typeOffer
        return row
    }

    override fun setObject(`object`: CJOfferRealm) {
        // Once the row is adopted, title, description and locationString come from it. The
        // remaining fields are copied out below, so later changes to the row reach them only
        // through another setObject.
        row = `object`
        // ifEmpty turns the empty key back into null, so an unsaved offer reads as having no id.
        offerId = `object`.offerId.ifEmpty { null }
        latitude = `object`.latitude; longitude = `object`.longitude; pictureUrl = `object`.pictureUrl
        thumbnailPictureUrl = `object`.thumbnailPictureUrl; base64Picture = `object`.base64Picture
        base64Thumbnail = `object`.base64Thumbnail; sector = `object`.sector; experienceMonths = `object`.experienceMonths
        positionId = `object`.positionId; typeOffer = `object`.typeOffer
    }

    /**
     * These do nothing for this kind of offer; CJOffer.saveToLocal(error) hands the wrapper itself
     * to the local storage layer.
     */
    override fun saveToServer() {}
    override fun fetchFromServer() {}
    override fun saveToLocal() {}
    override fun fetchFromLocal() {}

    companion object {
        /** An offer from the backend's fields (getCompanyOfferById). */
        @JvmStatic
        fun fromMap(map: Map<String, Any?>): CJOfferRealmWrapper {
            val row = CJOfferRealm()
            // offerId must be present and a String; a missing value fails the cast here.
            row.offerId = map["offerId"] as String
            row.title = map["title"] as String?
            row.description = map["description"] as String?
            row.locationString = map["locationString"] as String?
            row.latitude = (map["latitude"] as Number?)?.toDouble()
            // Any Number is accepted, so an integer coordinate from the backend becomes a Double.
            row.longitude = (map["longitude"] as Number?)?.toDouble()
            row.pictureUrl = map["pictureUrl"] as String?
            row.thumbnailPictureUrl = map["thumbnailPictureUrl"] as String?
            row.sector = (map["sectorId"] as String?)?.let { CJSector.create(it, map["sectorName"] as String?, map["sectorPremium"] == true) }
            row.experienceMonths = (map["experienceMonths"] as Number?)?.toInt()
            row.positionId = map["positionId"] as String?
            row.typeOffer = map["typeOffer"] as String?
            return CJOfferRealmWrapper().apply { setObject(row) }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CJOfferRealmWrapper> {
            override fun createFromParcel(source: Parcel): CJOfferRealmWrapper {
                val loader = CJOfferRealmWrapper::class.java.classLoader
                val row = CJOfferRealm()
                // Values are read in the order CJOffer.writeToParcel writes them. A null id
                // becomes the empty key, which setObject turns back into null.
                row.offerId = source.readValue(loader) as String? ?: ""
                row.title = source.readValue(loader) as String?
                row.description = source.readValue(loader) as String?
                row.locationString = source.readValue(loader) as String?
                row.latitude = source.readValue(loader) as Double?
                row.longitude = source.readValue(loader) as Double?
                row.pictureUrl = source.readValue(loader) as String?
                row.thumbnailPictureUrl = source.readValue(loader) as String?
                row.base64Picture = source.readValue(loader) as String?
                row.base64Thumbnail = source.readValue(loader) as String?
                row.sector = source.readParcelable(loader)
                row.experienceMonths = source.readValue(loader) as Int?
                row.positionId = source.readValue(loader) as String?
                row.typeOffer = source.readValue(loader) as String?
                return CJOfferRealmWrapper().apply { setObject(row) }
            }

            override fun newArray(size: Int): Array<CJOfferRealmWrapper?> = arrayOfNulls(size)
        }
    }
}
