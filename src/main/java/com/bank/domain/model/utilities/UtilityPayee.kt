/*
 * Describes a payee by id, name and bank, and implements Parcelable by hand: writeToParcel writes
 * the fields in a fixed sequence, and Creator reads them back in that same order.
 */
package com.bank.domain.model.utilities

import android.os.Parcel
import android.os.Parcelable

data class UtilityPayee(
    val id: String = "",
    val name: String = "",
    val bank: UtilityBank = UtilityBank()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // The bank is written inline, without a class name header
        bank.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<UtilityPayee> {
        /**
         * Reads id, then name, then the bank, in writeToParcel's order; reordering either side
         * would misalign the fields.
         */
        override fun createFromParcel(parcel: Parcel): UtilityPayee = UtilityPayee(
            parcel.readString()!!,
            parcel.readString()!!,
            UtilityBank.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<UtilityPayee?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UtilityPayee> = Creator()
    }
}
