package com.zenmetra.jobs.common.model.offer

import android.os.Parcel
import android.os.Parcelable
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.CJBaseObject
import com.zenmetra.jobs.common.model.CJLocationGp
import com.zenmetra.jobs.common.model.ats.hiringoffer.CJHiringOffer
import com.zenmetra.jobs.common.model.sector.CJSector
import com.zenmetra.jobs.common.model.CJRecommendedSummary
import com.zenmetra.jobs.common.model.inscription.CJInscription
import com.zenmetra.jobs.common.model.user.company.CJCompany

/**
 * A job offer as the backend describes it to the candidate: the offer itself, its company, and the
 * candidate's inscription to it when there is one. Where the text and place come from is up to
 * each kind of offer; the rest is filled from the backend's fields of the same names.
 */
abstract class CJOffer : CJBaseObject(), Parcelable {
    /**
     * title is a val here. CJOfferRealmWrapper overrides it with a var.
     */
    abstract val title: String?
    abstract var description: String?
    abstract val locationGp: CJLocationGp?
    abstract var locationString: String?
    abstract val picture: String?

    var offerId: String? = null
    /** When it was published, in milliseconds. */
    var createdAt: Long? = null
    var closed: Boolean = false
    /** "external" for an offer applied to on its own site (externalLink). */
    var offerType: String? = null
    var externalLink: String? = null
    var salaryRangeId: String? = null
    /** The older salary: a CJSalaryTimeUnit key, an amount and its currency symbol. */
    var salaryType: String? = null
    /**
     * Defaults to 0.0, so an offer with no older salary reads as an amount of zero. salaryType
     * tells the two apart.
     */
    var salaryValue: Double = 0.0
    var currencySymbol: String? = null
    var experienceMonths: Int? = null
    /** The position of its CJOfferSchedule.Schedule. */
    var hiringSchedule: Int? = null
    var immediateIncorporation: Boolean = false
    var companyId: String? = null
    var companyName: String? = null
    var companyVerified: Boolean = false
    var companyPictureUrl: String? = null
    /**
     * The inscription fields stay null when the candidate has no inscription to this offer.
     */
    var inscriptionId: String? = null
    var inscriptionStatus: String? = null
    var inscriptionExpiresAt: Long? = null
    var inscriptionCreatedAt: Long? = null

    // ---- The company's offer form (publish / edit / copy); a parcel carries the form's fields ----
    var latitude: Double? = null
    var longitude: Double? = null
    var pictureUrl: String? = null
    var thumbnailPictureUrl: String? = null
    var base64Picture: String? = null
    var base64Thumbnail: String? = null
    var sector: CJSector? = null
    var positionId: String? = null
    /** The form's name of offerType. */
    var typeOffer: String?
        get() = offerType
        set(value) { offerType = value }
    /** Contract, schedule, dates, days, hours and salary (the form's second step). */
    var hiringOffer: CJHiringOffer? = null

    override fun describeContents(): Int = 0

    /**
     * Only the form fields are written: status, counters, salary, company, inscription and
     * hiringOffer are lost across a parcel. CJOfferRealmWrapper.CREATOR reads them in this exact
     * order, so any change here must be made there too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(offerId); dest.writeValue(title); dest.writeValue(description); dest.writeValue(locationString)
        dest.writeValue(latitude); dest.writeValue(longitude); dest.writeValue(pictureUrl); dest.writeValue(thumbnailPictureUrl)
        // sector goes through writeParcelable, so the reader must call readParcelable at this same
        // position.
        dest.writeValue(base64Picture); dest.writeValue(base64Thumbnail); dest.writeParcelable(sector, flags)
        dest.writeValue(experienceMonths); dest.writeValue(positionId); dest.writeValue(offerType)
    }
    // The company's own offer, as its offers home shows it.
    /** "opened", "closed", "expired" or "blocked". */
    var status: String? = null
    /** When it expires, in milliseconds. */
    var expiresAt: Long? = null
    var candidatesCount: Int = 0
    var preselectedCount: Int = 0
    var chatsCount: Int = 0
    var numberVisualizations: Int? = null
    var recommendedSummary: CJRecommendedSummary? = null
    var companyProfilePictureUrl: String? = null
    /** The offer's company and the candidate's inscription as models, where the caller has them (saved with the offer). */
    var company: CJCompany? = null
    var inscription: CJInscription? = null
    /**
     * The same value as closed.
     */
    val isClosed: Boolean get() = closed

    protected abstract fun saveToServer()
    protected abstract fun fetchFromServer()
    /**
     * This no-argument hook is separate from saveToLocal(error) below. That one saves through
     * CJLocalStorageLayer.
     */
    protected abstract fun saveToLocal()

    /** The counters by their names, as the interactors that move them read and write them. */
    fun getProperty(name: String): Any? = when (name) {
        "candidatesCount" -> candidatesCount
        "preselectedCount" -> preselectedCount
        "chatsCount" -> chatsCount
        else -> null
    }

    /**
     * Only the three counters are set, and other names are ignored. value must be an Int: null or
     * any other type throws.
     */
    fun setPropertyValue(name: String, value: Any?) {
        when (name) {
            "candidatesCount" -> candidatesCount = value as Int
            "preselectedCount" -> preselectedCount = value as Int
            "chatsCount" -> chatsCount = value as Int
        }
    }

    /** Keeps the offer in local storage; the error tells where that fails. */
    fun saveToLocal(error: LocalStorageError) = CJLocalStorageLayer.getInstance().saveObject(this, error)
    protected abstract fun fetchFromLocal()
}
