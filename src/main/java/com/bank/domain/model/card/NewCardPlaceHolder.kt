/*
 * Parcelable value whose single string defaults to a fixed marker, written and read back through
 * the nested Creator.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

data class NewCardPlaceHolder(
    val type: String = "NEW_CARD_PLACEHOLDER"
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NewCardPlaceHolder> {
        override fun createFromParcel(parcel: Parcel) = NewCardPlaceHolder(
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<NewCardPlaceHolder>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewCardPlaceHolder> = NewCardPlaceHolder.Creator()
    }
}
