/*
 * Holds four limit amounts, the isChangeLimits flag and nextChangeLimitsDate, defaulting to 0.0,
 * false and empty. It parcels them field by field in declaration order.
 */
package com.bank.domain.model.credit

import android.os.Parcel
import android.os.Parcelable

data class GlobalLimitChangeItem(
    val creditCardUsedLimit: Double = 0.00,
    val creditCardCanUseLimit: Double = 0.00,
    val installmentUsedLimit: Double = 0.00,
    val installmentCanUseLimit: Double = 0.00,
    val isChangeLimits: Boolean = false,
    val nextChangeLimitsDate: String = "",
) : Parcelable {
    /**
     * The positional arguments depend on the read order matching writeToParcel: four doubles, the
     * flag as an Int, then the string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(creditCardUsedLimit)
        parcel.writeDouble(creditCardCanUseLimit)
        parcel.writeDouble(installmentUsedLimit)
        parcel.writeDouble(installmentCanUseLimit)
        parcel.writeInt(if (isChangeLimits) 1 else 0)
        parcel.writeString(nextChangeLimitsDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GlobalLimitChangeItem> {
        override fun createFromParcel(parcel: Parcel): GlobalLimitChangeItem {
            return GlobalLimitChangeItem(parcel)
        }

        override fun newArray(size: Int): Array<GlobalLimitChangeItem?> {
            return arrayOfNulls(size)
        }
    }
}
