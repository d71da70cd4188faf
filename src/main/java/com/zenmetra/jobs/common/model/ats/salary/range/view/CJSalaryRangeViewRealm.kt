/*
 * A Realm-stored record of one salary range, keyed by id, that can also travel in an Android
 * Parcel. The Parcel constructor and writeToParcel share one field order, and CREATOR uses that
 * constructor to rebuild instances. getPrimaryKey names the key field for code that works across
 * Realm models.
 */
package com.zenmetra.jobs.common.model.ats.salary.range.view

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.zenmetra.jobs.common.model.ICJRealmObject

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The class stays open and keeps a no-argument constructor, because Realm Kotlin model classes
 * need both.
 */
@SuppressLint("ParcelCreator")
open class CJSalaryRangeViewRealm() : RealmObject(), ICJRealmObject, Parcelable {

    /**
     * Realm treats this value as the unique key of a stored record. It stays empty until a
     * constructor sets it.
     */
    @PrimaryKey
    var id: String = ""
    var country: String? = null
    var min: Int = 0
    var max: Int = 0
    var timeUnit: String? = null
    var currencyId: String? = null
    var currencySymbol: String? = null

    constructor(
        id: String,
        min: Int,
        max: Int,
        country: String,
        timeUnit: String,
        currencyId: String,
        currencySymbol: String
    ) : this() {
        this.min = min
        this.max = max
        this.country = country
        this.timeUnit = timeUnit
        this.id = id
        this.currencyId = currencyId
        this.currencySymbol = currencySymbol
    }

    /**
     * This reads fields in the same order that writeToParcel writes them: id, min, max, country,
     * timeUnit, currencyId, currencySymbol. Change both places together.
     */
    constructor(source: Parcel) : this(
            source.readString().toString(),
            source.readInt(),
            source.readInt(),
            source.readString().toString(),
            source.readString().toString(),
            source.readString().toString(),
            source.readString().toString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeInt(min)
        writeInt(max)
        writeString(country)
        writeString(timeUnit)
        writeString(currencyId)
        writeString(currencySymbol)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CJSalaryRangeViewRealm> = object : Parcelable.Creator<CJSalaryRangeViewRealm> {
            override fun createFromParcel(source: Parcel): CJSalaryRangeViewRealm = CJSalaryRangeViewRealm(source)
            override fun newArray(size: Int): Array<CJSalaryRangeViewRealm?> = arrayOfNulls(size)
        }
    }

    override fun getPrimaryKey(): String {
        // This must return the name of the field marked @PrimaryKey above.
        return "id"
    }
}
