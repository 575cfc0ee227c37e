/*
 * Holds one entry with an order, text, header flag, icon and url, and writes it field by field
 * into an Android Parcel, which the private constructor reads back in the same order.
 */
package com.bank.domain.model.credit

import android.os.Parcel
import android.os.Parcelable

data class Info(
    val order: Int = 0,
    val text: String = "",
    val is_header: Boolean = false,
    val icon: String = "",
    val url: String = ""
) : Parcelable {
    companion object {
        /**
         * Android finds a Parcelable's creator through a static field named CREATOR, so the field
         * is exposed as a plain static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Info> = Creator()
    }

    class Creator : Parcelable.Creator<Info> {
        override fun createFromParcel(parcel: Parcel) = Info(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Info?>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(order)
        parcel.writeString(text)
        // The boolean is stored as an int, 1 or 0, and read back as true for any nonzero value.
        parcel.writeInt(if (is_header) 1 else 0)
        parcel.writeString(icon)
        parcel.writeString(url)
    }

    override fun describeContents() = 0

    // Reads the fields in the same order writeToParcel wrote them.
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!
    )
}
