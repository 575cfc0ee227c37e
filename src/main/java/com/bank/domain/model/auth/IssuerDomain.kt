/*
 * Holds six non-null issuer name parts and moves them through a Parcel as strings in one fixed
 * order. The private constructor, reached through CREATOR.createFromParcel, must mirror the order
 * used by writeToParcel.
 */
package com.bank.domain.model.auth

import android.os.Parcel
import android.os.Parcelable

data class IssuerDomain(
    val domainComponent: String,
    val countryName: String,
    val stateOrProvinceName: String,
    val organizationName: String,
    val localityName: String,
    val serialNumber: String
): Parcelable {
    /**
     * Each read is forced non-null with !!, so a null string in any of these six positions throws
     * NullPointerException rather than building a partly filled object.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(domainComponent)
        dest.writeString(countryName)
        dest.writeString(stateOrProvinceName)
        dest.writeString(organizationName)
        dest.writeString(localityName)
        dest.writeString(serialNumber)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IssuerDomain> {

        override fun createFromParcel(parcel: Parcel): IssuerDomain = IssuerDomain(parcel)

        override fun newArray(size: Int): Array<IssuerDomain?> = arrayOfNulls(size)
    }
}
