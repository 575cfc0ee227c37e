/*
 * Singleton ErrorDomain case parceled as one int marker; createFromParcel consumes the marker to
 * keep the parcel position consistent and returns the existing object instead of constructing one.
 */
package com.bank.domain.model

import android.os.Parcel
import android.os.Parcelable

object ErrorTimeout : ErrorDomain() {
    @JvmField
    val CREATOR: Parcelable.Creator<ErrorTimeout> = Creator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<ErrorTimeout> {
        override fun createFromParcel(parcel: Parcel): ErrorTimeout {
            parcel.readInt()
            return ErrorTimeout
        }

        override fun newArray(size: Int): Array<ErrorTimeout?> {
            return arrayOfNulls(size)
        }
    }
}
