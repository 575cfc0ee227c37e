/*
 * Lists the credit limit states, and parcels each one by its constant name rather than by its
 * ordinal.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

enum class CreditLimitStatus: Parcelable {
    FROZEN, FROZEN_AUTO, ACTIVE, OPEN, NON;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CreditLimitStatus> {
        override fun createFromParcel(parcel: Parcel): CreditLimitStatus {
            // valueOf throws if the stored name matches no constant, so renaming a constant breaks
            // reading any parcel written with the old name.
            return CreditLimitStatus.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CreditLimitStatus?> {
            return arrayOfNulls(size)
        }
    }

}
