package com.bank.domain.model.profile

import android.os.Parcel
import android.os.Parcelable

/**
 * Logo of a payment system, chosen by the first digit of a card number.
 */
data class MpsLogo(
    val logoURL: String?,
    val startNumber: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logoURL)
        parcel.writeValue(startNumber)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MpsLogo> {
        // Reads in the order writeToParcel writes.
        override fun createFromParcel(parcel: Parcel): MpsLogo = MpsLogo(
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?
        )

        override fun newArray(size: Int): Array<MpsLogo?> = arrayOfNulls(size)
    }
}
