/*
 * Holds an address as seven non-null strings and parcels them in declaration order; the Creator
 * exposed as CREATOR reads them back in that order, so adding or reordering a field means changing
 * both sides together.
 */
package com.bank.domain.model.gpay

import android.os.Parcel
import android.os.Parcelable

data class UserAddress(val address1: String,
                       val administrativeArea: String,
                       val countryCode: String,
                       val locality: String,
                       val name: String,
                       val phoneNumber: String,
                       val postalCode: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address1)
        parcel.writeString(administrativeArea)
        parcel.writeString(countryCode)
        parcel.writeString(locality)
        parcel.writeString(name)
        parcel.writeString(phoneNumber)
        parcel.writeString(postalCode)
    }

    class Creator : Parcelable.Creator<UserAddress> {
        /**
         * Each read takes the next string, so a mismatch with writeToParcel's order swaps values
         * without error (for example locality landing in countryCode); a null string makes !!
         * throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): UserAddress = UserAddress(
            address1 = parcel.readString()!!,
            administrativeArea = parcel.readString()!!,
            countryCode = parcel.readString()!!,
            locality = parcel.readString()!!,
            name = parcel.readString()!!,
            phoneNumber = parcel.readString()!!,
            postalCode = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<UserAddress?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserAddress> = Creator()
    }
}
