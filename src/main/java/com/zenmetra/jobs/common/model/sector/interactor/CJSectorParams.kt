/*
 * Carries the coordinates of a sectors query across a parcel as two doubles.
 */
package com.zenmetra.jobs.common.model.sector.interactor

import android.os.Parcel
import android.os.Parcelable

/** The place whose sectors are listed (premium where the backend says so). */
class CJSectorParams(val latitude: Double, val longitude: Double) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    /**
     * Kotlin evaluates arguments left to right, so latitude is read before longitude, in the same
     * order writeToParcel wrote them. Swapping the reads would swap the coordinates.
     */
    companion object CREATOR : Parcelable.Creator<CJSectorParams> {
        override fun createFromParcel(source: Parcel): CJSectorParams = CJSectorParams(source.readDouble(), source.readDouble())
        override fun newArray(size: Int): Array<CJSectorParams?> = arrayOfNulls(size)
    }
}
