/*
 * Carries one coded field with its value and an optional name, and writes it to a Parcel as three
 * strings in a fixed order.
 */
package com.bank.domain.model.templates

import android.os.Parcel
import android.os.Parcelable

data class UtilityField(
    val code: String = "",
    val value: String = "",
    val name: String?
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them; code and value must not be null or
     * the !! throws, while name may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(value)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UtilityField> {
        override fun createFromParcel(parcel: Parcel): UtilityField {
            return UtilityField(parcel)
        }

        override fun newArray(size: Int): Array<UtilityField?> {
            return arrayOfNulls(size)
        }
    }
}
