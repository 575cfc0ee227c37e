/*
 * Singleton ErrorDomain case whose parcel content is a single int marker; unparceling reads that
 * int, ignores its value, and hands back the one shared object instance.
 */
package com.bank.domain.model

import android.os.Parcel
import android.os.Parcelable

object ErrorWithClose : ErrorDomain() {
    @JvmField
    val CREATOR: Parcelable.Creator<ErrorWithClose> = Creator()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<ErrorWithClose> {
        override fun createFromParcel(parcel: Parcel): ErrorWithClose {
            parcel.readInt()
            return ErrorWithClose
        }

        override fun newArray(size: Int): Array<ErrorWithClose?> {
            return arrayOfNulls(size)
        }
    }
}
