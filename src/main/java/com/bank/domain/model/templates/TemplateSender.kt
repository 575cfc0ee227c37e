/*
 * Holds the kind of source a template sends from and that source's identifier, and lets the pair
 * travel between Android components as a Parcel. The parcel constructor reads back the two strings
 * in the same order that writeToParcel writes them.
 */
package com.bank.domain.model.templates

import android.os.Parcel
import android.os.Parcelable

data class TemplateSender(
    val senderType: TemplateSenderType = TemplateSenderType.Card,
    val senderId: String = ""
) : Parcelable {

    /**
     * The sender type travels as its enum name, so valueOf throws if the stored name matches no
     * TemplateSenderType constant.
     */
    constructor(parcel: Parcel) : this(
        TemplateSenderType.valueOf(parcel.readString()!!),
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(senderType.name)
        dest.writeString(senderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateSender> {
        override fun createFromParcel(parcel: Parcel): TemplateSender {
            return TemplateSender(parcel)
        }

        override fun newArray(size: Int): Array<TemplateSender?> {
            return arrayOfNulls(size)
        }
    }
}
