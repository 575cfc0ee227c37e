/*
 * Singleton ErrorDomain case; it writes one int marker to a Parcel, and its Creator reads that
 * marker back and returns the same object rather than a new instance.
 */
package com.bank.domain.model

import android.os.Parcel
import android.os.Parcelable

object ErrorIo : ErrorDomain() {
    @JvmField
    val CREATOR: Parcelable.Creator<ErrorIo> = Creator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<ErrorIo> {
        override fun createFromParcel(parcel: Parcel): ErrorIo {
            parcel.readInt()
            return ErrorIo
        }

        override fun newArray(size: Int): Array<ErrorIo?> {
            return arrayOfNulls(size)
        }
    }
}
