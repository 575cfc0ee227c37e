/*
 * Singleton error case with no data: writeToParcel emits one int marker, and the Creator reads and
 * discards it before returning the same object, keeping reads aligned with writes.
 */
package com.bank.domain.model

import android.os.Parcel
import android.os.Parcelable

object ErrorUnknownHost : ErrorDomain() {
    @JvmField
    val CREATOR: Parcelable.Creator<ErrorUnknownHost> = Creator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<ErrorUnknownHost> {
        override fun createFromParcel(parcel: Parcel): ErrorUnknownHost {
            parcel.readInt()
            return ErrorUnknownHost
        }

        override fun newArray(size: Int): Array<ErrorUnknownHost?> {
            return arrayOfNulls(size)
        }
    }
}
