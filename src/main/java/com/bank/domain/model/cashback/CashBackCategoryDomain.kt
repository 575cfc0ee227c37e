/*
 * Holds one cashback category offer (program, category, rates, dates, MCC codes, logo links and
 * choice state) and makes it Parcelable so it can pass between Android components. writeToParcel
 * flattens the 25 fields in constructor order. Creator.createFromParcel reads them back in that
 * same order through the positional constructor. Any added, removed or reordered field must
 * therefore change in both places at once. The companion exposes Creator as the static CREATOR and
 * also holds two string constants.
 */
package com.bank.domain.model.cashback

import android.os.Parcel
import android.os.Parcelable

data class CashBackCategoryDomain(
    val accrualCode: String,
    val logoLinkList: String,
    val programName: String,
    val rateOwnFunds: Double,
    val programCode: String,
    val categoryName: String,
    val mccList: List<String>,
    val programId: Int,
    val customerId: Long,
    val accrualMaxCount: Int,
    val choiceDate: String,
    val endDate: String,
    val rateType: String,
    val rateId: Int,
    val categoryCode: String,
    val accrualName: String,
    val begDate: String,
    val logoLink: String,
    val rateCreditFunds: Double,
    val backgroundLink: String,
    val categoryId: Int,
    val description: String,
    val isChosen: Boolean,
    var isCancelable: Boolean = true,
    val rateText: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accrualCode)
        parcel.writeString(logoLinkList)
        parcel.writeString(programName)
        parcel.writeDouble(rateOwnFunds)
        parcel.writeString(programCode)
        parcel.writeString(categoryName)
        // The list is written with its size first. createStringArrayList rebuilds it as an
        // ArrayList on the read side, and the !! there throws if a null list was read.
        parcel.writeStringList(mccList)
        parcel.writeInt(programId)
        parcel.writeLong(customerId)
        parcel.writeInt(accrualMaxCount)
        parcel.writeString(choiceDate)
        parcel.writeString(endDate)
        parcel.writeString(rateType)
        parcel.writeInt(rateId)
        parcel.writeString(categoryCode)
        parcel.writeString(accrualName)
        parcel.writeString(begDate)
        parcel.writeString(logoLink)
        parcel.writeDouble(rateCreditFunds)
        parcel.writeString(backgroundLink)
        parcel.writeInt(categoryId)
        parcel.writeString(description)
        // Booleans travel as ints. The reader treats any nonzero value as true, so 1 becomes true
        // and 0 becomes false.
        parcel.writeInt(if (isChosen) 1 else 0)
        // isCancelable is mutable, so the receiver gets its value at write time, which is not
        // necessarily the default true.
        parcel.writeInt(if (isCancelable) 1 else 0)
        parcel.writeString(rateText)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CashBackCategoryDomain> {
        override fun createFromParcel(parcel: Parcel): CashBackCategoryDomain {
            return CashBackCategoryDomain(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CashBackCategoryDomain?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashBackCategoryDomain> = Creator()

        val MCC: String = "MCC"
        val MERCHANT: String = "MERCHANT"
    }
}
