/*
 * Describes one section inside a section group, with flags for whether it is required and
 * application driven, and parcels it field by field. The field order in writeToParcel and
 * createFromParcel must match, because Parcel values are read by position.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.model

import android.os.Parcel
import android.os.Parcelable

class InterstitialOnApplySection(
    val sectionOrder: Int,
    val type: String,
    val required: Boolean,
    val applicationDriven: Boolean,
    val positionId: String?,
    val titleString: String?,
    val subtitleString: String?,
    val alternateSectionToggleText: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sectionOrder)
        parcel.writeString(type)
        // Parcel stores the Booleans as ints, 1 for true and 0 for false; reading treats any
        // non-zero value as true.
        parcel.writeInt(if (required) 1 else 0)
        parcel.writeInt(if (applicationDriven) 1 else 0)
        parcel.writeString(positionId)
        parcel.writeString(titleString)
        parcel.writeString(subtitleString)
        parcel.writeString(alternateSectionToggleText)
    }

    companion object CREATOR : Parcelable.Creator<InterstitialOnApplySection> {
        override fun createFromParcel(parcel: Parcel): InterstitialOnApplySection {
            // Arguments are read in constructor order, which matches the write order; type must
            // not be null.
            return InterstitialOnApplySection(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InterstitialOnApplySection?> {
            return arrayOfNulls(size)
        }
    }
}
