/*
 * Holds twelve non-null strings and makes them Parcelable so Android can pass them between
 * components. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * because a Parcel stores values by position, not by key.
 */
package com.bank.domain.model.auth

import android.os.Parcel
import android.os.Parcelable

data class SubjectDomain(
    val domainComponent: String,
    val countryName: String,
    val commonName: String,
    val surname: String,
    val givenName: String,
    val pseudonym: String,
    val serialNumber: String,
    val title: String,
    val organizationName: String,
    val organizationalUnitName: String,
    val stateOrProvinceName: String,
    val localityName: String
) : Parcelable {
    /**
     * Reads the fields back in writeToParcel's order. The !! throws if a slot holds a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(domainComponent)
        parcel.writeString(countryName)
        parcel.writeString(commonName)
        parcel.writeString(surname)
        parcel.writeString(givenName)
        parcel.writeString(pseudonym)
        parcel.writeString(serialNumber)
        parcel.writeString(title)
        parcel.writeString(organizationName)
        parcel.writeString(organizationalUnitName)
        parcel.writeString(stateOrProvinceName)
        parcel.writeString(localityName)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the static CREATOR field to rebuild instances. Naming the companion CREATOR
     * supplies that field.
     */
    companion object CREATOR : Parcelable.Creator<SubjectDomain> {
        override fun createFromParcel(parcel: Parcel): SubjectDomain {
            return SubjectDomain(parcel)
        }

        override fun newArray(size: Int): Array<SubjectDomain?> {
            return arrayOfNulls(size)
        }
    }
}
