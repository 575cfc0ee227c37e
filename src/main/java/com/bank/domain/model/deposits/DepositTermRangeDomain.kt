/*
 * Describes one rate band of a deposit term: the term itself, its rates, amount limits, flags and
 * attached actions, and writes it to a Parcel field by field. writeToParcel and createFromParcel
 * walk the same sequence: the nested term item first, then the scalar fields, then the counted
 * action list. Any change to one side must be mirrored in the other. A Parcel has no field names,
 * so a mismatch shifts every later read.
 */
package com.bank.domain.model.deposits

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class DepositTermRangeDomain(
    val termItem: TermItemDomain,
    val percentRate: Double = 0.0,
    val isBreak: Int = 0,
    val procentInEndPeriod: Int = 0,
    val minAmount: Double = 0.0,
    val maxAmount: Double = 0.0,
    val isPromoCode: Boolean = false,
    val depositTypeID: String = "",
    val percentBonusRate: Double = 0.0,
    val percentTotalRate: Double = 0.0,
    val rateExchange: Double = 0.0,
    val isExchange: Boolean = false,
    val actionList: List<DepositActionDomain> = emptyList(),
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The term item is written inline rather than as a tagged Parcelable, so createFromParcel
        // reads it back by calling TermItemDomain.createFromParcel directly.
        termItem.writeToParcel(parcel, flags)
        parcel.writeDouble(percentRate)
        parcel.writeInt(isBreak)
        parcel.writeInt(procentInEndPeriod)
        parcel.writeDouble(minAmount)
        parcel.writeDouble(maxAmount)
        // Booleans are written as 1 or 0, and on reading any non-zero value counts as true.
        parcel.writeInt(if (isPromoCode) 1 else 0)
        parcel.writeString(depositTypeID)
        parcel.writeDouble(percentBonusRate)
        parcel.writeDouble(percentTotalRate)
        parcel.writeDouble(rateExchange)
        parcel.writeInt(if (isExchange) 1 else 0)
        // List is written as its size followed by each element
        parcel.writeInt(actionList.size)
        for (action in actionList) {
            action.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DepositTermRangeDomain> {
        override fun createFromParcel(parcel: Parcel): DepositTermRangeDomain {
            val termItem = TermItemDomain.createFromParcel(parcel)
            val percentRate = parcel.readDouble()
            val isBreak = parcel.readInt()
            val procentInEndPeriod = parcel.readInt()
            val minAmount = parcel.readDouble()
            val maxAmount = parcel.readDouble()
            val isPromoCode = parcel.readInt() != 0
            // depositTypeID is a non-null String that defaults to empty, so writeToParcel never
            // writes null here and the non-null assertion matches it.
            val depositTypeID = parcel.readString()!!
            val percentBonusRate = parcel.readDouble()
            val percentTotalRate = parcel.readDouble()
            val rateExchange = parcel.readDouble()
            val isExchange = parcel.readInt() != 0
            val size = parcel.readInt()
            val actionList = ArrayList<DepositActionDomain>(size)
            // Reads exactly as many actions as the count written earlier; with a size of 0 the
            // list stays empty.
            repeat(size) {
                actionList.add(parcelableCreator<DepositActionDomain>().createFromParcel(parcel))
            }
            return DepositTermRangeDomain(
                termItem,
                percentRate,
                isBreak,
                procentInEndPeriod,
                minAmount,
                maxAmount,
                isPromoCode,
                depositTypeID,
                percentBonusRate,
                percentTotalRate,
                rateExchange,
                isExchange,
                actionList,
            )
        }

        override fun newArray(size: Int): Array<DepositTermRangeDomain?> {
            return arrayOfNulls(size)
        }
    }
}
