/*
 * Holds a bank's mfo, name and account and copies them to and from a Parcel as three strings in
 * that order.
 */
package com.bank.domain.model.utilities

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the information about a bank
 * for the Utilities Payments Service.
 */
data class UtilityBank(

    val mfo: String = "",
    val name: String = "",
    val account: String = ""
) : Parcelable {

    /**
     * The read order must match writeToParcel. It differs from UtilityAccountPayeeBank's order of
     * account, mfo, name, so a parcel written by one of these classes cannot be read by the other.
     */
    constructor(parcelIn: Parcel) : this(
        mfo = parcelIn.readString()!!,
        name = parcelIn.readString()!!,
        account = parcelIn.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(mfo)
            writeString(name)
            writeString(account)
        }
    }

    class Creator : Parcelable.Creator<UtilityBank> {

        override fun createFromParcel(parcel: Parcel): UtilityBank {
            return UtilityBank(parcel)
        }

        override fun newArray(size: Int): Array<UtilityBank?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UtilityBank> = Creator()
    }
}
