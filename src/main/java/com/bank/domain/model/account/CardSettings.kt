/*
 * Carries five yes/no flags about a card's type and ownership and stores them in a Parcel as ints.
 * Each flag is written as 1 or 0 and read back in the same fixed order.
 */
package com.bank.domain.model.account

import android.os.Parcel
import android.os.Parcelable

data class CardSettings(
    val isMulticurrency: Boolean = false,
    val isCredit: Boolean = false,
    val isMain: Boolean = false,
    val isInternalCard: Boolean = false,
    val isOwner: Boolean = false
) : Parcelable {
    class Creator : Parcelable.Creator<CardSettings> {
        /**
         * Any nonzero int becomes true, so 1 reads as true and 0 as false. The five reads must
         * follow the order in which the flags are written.
         */
        override fun createFromParcel(parcel: Parcel): CardSettings = CardSettings(
            parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
            parcel.readInt() != 0, parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<CardSettings?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardSettings> = Creator()
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isMulticurrency) 1 else 0); dest.writeInt(if (isCredit) 1 else 0)
        dest.writeInt(if (isMain) 1 else 0); dest.writeInt(if (isInternalCard) 1 else 0)
        dest.writeInt(if (isOwner) 1 else 0)
    }
}
