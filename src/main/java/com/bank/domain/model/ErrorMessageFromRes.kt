/*
 * Error case carrying an int resource id; the parcel holds only that int, and the Creator rebuilds
 * a new, equal instance from it.
 */
package com.bank.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ErrorMessageFromRes(val resId: Int) : ErrorDomain() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resId)
    }

    class Creator : Parcelable.Creator<ErrorMessageFromRes> {
        /**
         * Reads the single int written by writeToParcel, so 42 becomes ErrorMessageFromRes(42).
         */
        override fun createFromParcel(parcel: Parcel) = ErrorMessageFromRes(parcel.readInt())

        override fun newArray(size: Int): Array<ErrorMessageFromRes?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorMessageFromRes> = Creator()
    }
}
