/*
 * Holds a flash question: its title, answer options, order, entity id and an optional picture URL.
 * Parcelable lets it be passed through Android Parcels. The constructor reads fields in the same
 * order writeToParcel writes them.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model

import android.os.Parcel
import android.os.Parcelable

data class FlashQuestion(
        val title: String,
        val options: List<FlashQuestionOption>,
        val order: Int,
        val entityId: String,
        var pictureUrl: String?
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString()!!,
        List(source.readInt()) { FlashQuestionOption.CREATOR.createFromParcel(source) },
        source.readInt(),
        source.readString()!!,
        source.readString()
    )

    override fun describeContents() = 0

    /**
     * Any change to this write order must be matched in the Parcel constructor above.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeInt(options.size)
        options.forEach { it.writeToParcel(this, flags) }
        writeInt(order)
        writeString(entityId)
        writeString(pictureUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlashQuestion> = object : Parcelable.Creator<FlashQuestion> {
            override fun createFromParcel(source: Parcel): FlashQuestion {
                return FlashQuestion(source)
            }

            override fun newArray(size: Int): Array<FlashQuestion?> {
                return arrayOfNulls(size)
            }
        }
    }
}
