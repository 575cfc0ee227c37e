/*
 * Pairs a deposit product id with its description and makes both a Parcelable by writing the id,
 * then the description's own fields.
 */
package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

data class BankDepositProductDomain(val id: Int, val productDescriptionDomain: BankProductDescriptionDomain) :
    Parcelable {
    /**
     * Reads the id first, then the description straight from its CREATOR, because writeToParcel
     * writes it inline with no type marker, so the description can't be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        BankProductDescriptionDomain.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        productDescriptionDomain.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankDepositProductDomain> {
        override fun createFromParcel(parcel: Parcel): BankDepositProductDomain {
            return BankDepositProductDomain(parcel)
        }

        override fun newArray(size: Int): Array<BankDepositProductDomain?> {
            return arrayOfNulls(size)
        }
    }
}
