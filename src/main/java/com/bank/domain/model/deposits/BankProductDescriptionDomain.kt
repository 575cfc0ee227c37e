/*
 * Carries a deposit product type's names, descriptions, currency, amount limits and percent
 * settings, and flattens them into an Android Parcel. CREATOR rebuilds the object by reading the
 * fields back in exactly the order writeToParcel wrote them.
 */
package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

data class BankProductDescriptionDomain(
    val typeID: String,
    val typeShortName: String,
    val typeName: String,
    val typeDescription: String,
    val typeDescriptionForClosed: String?,
    val currency: String,
    val currencySymbol: String,
    val minAmount: Int,
    val maxAmount: Int,
    val percentPayMode: Int,
    val percentPeriodMode: Int,
    val percentRate: Int,
    val percentBonusRate: Int,
    val percentTotalRate: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BankProductDescriptionDomain> {
        override fun createFromParcel(parcel: Parcel): BankProductDescriptionDomain {
            return BankProductDescriptionDomain(parcel)
        }

        override fun newArray(size: Int): Array<BankProductDescriptionDomain?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads seven strings and then seven ints, in the same order writeToParcel writes them.
     * Reordering either side shifts every later field. Each !! throws if its slot held null, so
     * only typeDescriptionForClosed may come back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typeID)
        parcel.writeString(typeShortName)
        parcel.writeString(typeName)
        parcel.writeString(typeDescription)
        parcel.writeString(typeDescriptionForClosed)
        parcel.writeString(currency)
        parcel.writeString(currencySymbol)
        parcel.writeInt(minAmount)
        parcel.writeInt(maxAmount)
        parcel.writeInt(percentPayMode)
        parcel.writeInt(percentPeriodMode)
        parcel.writeInt(percentRate)
        parcel.writeInt(percentBonusRate)
        parcel.writeInt(percentTotalRate)
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
}
