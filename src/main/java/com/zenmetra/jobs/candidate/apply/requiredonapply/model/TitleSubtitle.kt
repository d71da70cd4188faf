/*
 * Holds an optional title and subtitle and implements Parcelable by hand, writing and reading both
 * strings in the same order.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.model

import android.os.Parcel
import android.os.Parcelable

data class TitleSubtitle(
    val title: String?,
    val subtitle: String?,
) : Parcelable {

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TitleSubtitle> = object :
            Parcelable.Creator<TitleSubtitle> {
            // Reads title before subtitle, mirroring writeToParcel; changing either order would
            // swap the fields.
            override fun createFromParcel(parcel: Parcel): TitleSubtitle {
                return TitleSubtitle(parcel.readString(), parcel.readString())
            }
            override fun newArray(size: Int): Array<TitleSubtitle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
