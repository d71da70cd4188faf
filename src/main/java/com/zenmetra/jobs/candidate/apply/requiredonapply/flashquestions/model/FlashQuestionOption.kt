/*
 * Holds one answer option for a flash question: its value, whether it is eliminatory, and its
 * order. Parcelable lets it be passed through Android Parcels, with reads mirroring writes.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model

import android.os.Parcel
import android.os.Parcelable

data class FlashQuestionOption(
        val value: String,
        val eliminatory: Boolean,
        val order: Int
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt() != 0,
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(value)
        // Writes 1 for true and 0 for false, matching the != 0 check on read.
        writeInt((if (eliminatory) 1 else 0))
        writeInt(order)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlashQuestionOption> = object : Parcelable.Creator<FlashQuestionOption> {
            override fun createFromParcel(source: Parcel): FlashQuestionOption {
                return FlashQuestionOption(source)
            }

            override fun newArray(size: Int): Array<FlashQuestionOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
