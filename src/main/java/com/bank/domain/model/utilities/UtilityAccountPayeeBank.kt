/*
 * Holds a payee bank's account, mfo and name and copies them to and from a Parcel as three
 * strings. The Parcel constructor reads them in the order writeToParcel writes them, and
 * UtilityAccountPayee embeds these strings inline in its own parcel.
 */
package com.bank.domain.model.utilities

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the information about the Account's Payee's bank
 * in the Utilities Payments Service.
 */
data class UtilityAccountPayeeBank(

    val account: String = "",
    val mfo: String = "",
    val name: String = ""
) : Parcelable {

    /**
     * Each !! throws if a null string is found at that position.
     */
    constructor(parcelIn: Parcel) : this(
        account = parcelIn.readString()!!,
        mfo = parcelIn.readString()!!,
        name = parcelIn.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(account)
            writeString(mfo)
            writeString(name)
        }
    }

    class Creator : Parcelable.Creator<UtilityAccountPayeeBank> {

        override fun createFromParcel(parcel: Parcel): UtilityAccountPayeeBank {
            return UtilityAccountPayeeBank(parcel)
        }

        override fun newArray(size: Int): Array<UtilityAccountPayeeBank?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UtilityAccountPayeeBank> = Creator()
    }
}
