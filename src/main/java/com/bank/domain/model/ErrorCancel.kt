/*
 * Singleton ErrorDomain case parceled as a single int marker; createFromParcel consumes that
 * marker and returns the same object, so identity comparison still holds after unparceling.
 */
package com.bank.domain.model

import android.os.Parcel
import android.os.Parcelable

object ErrorCancel : ErrorDomain() {
    @JvmField
    val CREATOR: Parcelable.Creator<ErrorCancel> = Creator()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<ErrorCancel> {
        override fun createFromParcel(parcel: Parcel): ErrorCancel {
            parcel.readInt()
            return ErrorCancel
        }

        override fun newArray(size: Int): Array<ErrorCancel?> {
            return arrayOfNulls(size)
        }
    }
}
