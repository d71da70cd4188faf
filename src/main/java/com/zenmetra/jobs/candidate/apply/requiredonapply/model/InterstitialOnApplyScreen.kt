/*
 * Holds one screen of the on-apply interstitial flow, with its texts, optional URL and optional
 * nested section groups, and writes and reads it through an Android Parcel. createFromParcel must
 * read fields in exactly the order writeToParcel writes them, including the nested groups, which
 * use InterstitialOnApplySectionGroup's own parcel code.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.model

import android.os.Parcel
import android.os.Parcelable

open class InterstitialOnApplyScreen(
    open val screenOrder: Int,
    open val type: String,
    open val titleString: String?,
    open val subtitleString: String?,
    open val buttonString: String?,
    open var sectionGroups: List<InterstitialOnApplySectionGroup>?,
    var url: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(screenOrder)
        parcel.writeString(type)
        parcel.writeString(titleString)
        parcel.writeString(subtitleString)
        parcel.writeString(buttonString)
        // A 0/1 flag marks whether the list exists, so a null list and an empty list survive the
        // round trip as different values.
        if (sectionGroups == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sectionGroups!!.size)
            // Each group is written in place, followed by its sections, so the reader must consume
            // them all before it reads url.
            sectionGroups!!.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<InterstitialOnApplyScreen> {

        override fun createFromParcel(parcel: Parcel): InterstitialOnApplyScreen {
            val screenOrder = parcel.readInt()
            // The type is assumed non-null; a parcel holding a null string here throws on read.
            val type = parcel.readString()!!
            val titleString = parcel.readString()
            val subtitleString = parcel.readString()
            val buttonString = parcel.readString()
            var sectionGroups: MutableList<InterstitialOnApplySectionGroup>? = null
            val gotSectionGroups = parcel.readInt() != 0
            if (gotSectionGroups) {
                val size = parcel.readInt()
                sectionGroups = mutableListOf()
                (0 until size).forEach {
                    sectionGroups.add(InterstitialOnApplySectionGroup.createFromParcel(parcel))
                }
            }
            val url = parcel.readString()

            return InterstitialOnApplyScreen(
                screenOrder,
                type,
                titleString,
                subtitleString,
                buttonString,
                sectionGroups,
                url
            )
        }

        override fun newArray(size: Int): Array<InterstitialOnApplyScreen?> {
            return arrayOfNulls(size)
        }
    }
}
