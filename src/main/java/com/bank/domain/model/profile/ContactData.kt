/*
 * Parcels the user's phone and e-mail as two strings, written and read back in the same order.
 */
package com.bank.domain.model.profile

import android.os.Parcel
import android.os.Parcelable

/**
 * The user's phone and e-mail.
 */
data class ContactData(
    val phone: String = "",
    val email: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Phone is written first and email second, and createFromParcel reads them in that order;
        // swapping either side swaps the values.
        parcel.writeString(phone)
        parcel.writeString(email)
    }

    override fun describeContents(): Int = 0

    /**
     * createFromParcel applies !! to both reads, so a null string in the parcel throws instead of
     * building the object.
     */
    companion object CREATOR : Parcelable.Creator<ContactData> {
        // Reads in the order writeToParcel writes.
        override fun createFromParcel(parcel: Parcel): ContactData = ContactData(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ContactData?> = arrayOfNulls(size)
    }
}
