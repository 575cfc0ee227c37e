/*
 * Carries a payee's id, name and bank details and copies them into an Android Parcel and back.
 * writeToParcel writes id and name as strings, then lets the nested bank append its own fields
 * inline. The Parcel constructor reads them back in that same order, so the two must change
 * together.
 */
package com.bank.domain.model.utilities

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the information about the Account's Payee
 * in the Utilities Payments Service.
 */
data class UtilityAccountPayee(

    val id: String = "",
    val name: String = "",
    // Account's Payee Bank information
    val bank: UtilityAccountPayeeBank = UtilityAccountPayeeBank()
) : Parcelable {

    /**
     * The bank is read with no null marker, so it must sit right after the two strings, exactly
     * where writeToParcel puts it.
     */
    constructor(parcelIn: Parcel) : this(
        id = parcelIn.readString()!!,
        name = parcelIn.readString()!!,
        bank = UtilityAccountPayeeBank.CREATOR.createFromParcel(parcelIn)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
            bank.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<UtilityAccountPayee> {

        override fun createFromParcel(parcel: Parcel): UtilityAccountPayee {
            return UtilityAccountPayee(parcel)
        }

        override fun newArray(size: Int): Array<UtilityAccountPayee?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UtilityAccountPayee> = Creator()
    }
}
