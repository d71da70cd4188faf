/*
 * Groups an ordered list of sections under a group order and parcels them by writing the group
 * order, then the section count, then each section, in that order.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.model

import android.os.Parcel
import android.os.Parcelable

class InterstitialOnApplySectionGroup(
    val groupOrder: Int,
    var sections: MutableList<InterstitialOnApplySection>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(groupOrder)
        // The count prefix tells createFromParcel how many sections to read; a count of 0 yields
        // an empty mutable list.
        parcel.writeInt(sections.size)
        sections.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<InterstitialOnApplySectionGroup> {
        override fun createFromParcel(parcel: Parcel): InterstitialOnApplySectionGroup {
            val groupOrder = parcel.readInt()
            val size = parcel.readInt()
            val sections = mutableListOf<InterstitialOnApplySection>()
            (0 until size).forEach { index ->
                val section = InterstitialOnApplySection.createFromParcel(parcel)
                sections.add(section)
            }
            return InterstitialOnApplySectionGroup(groupOrder, sections)
        }

        override fun newArray(size: Int): Array<InterstitialOnApplySectionGroup?> {
            return arrayOfNulls(size)
        }
    }
}
