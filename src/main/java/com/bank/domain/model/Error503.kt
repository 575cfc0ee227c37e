/*
 * Singleton ErrorDomain case whose parcel form is just one int marker; reading it back yields the
 * same object instance.
 */
package com.bank.domain.model

import android.os.Parcel
import android.os.Parcelable

object Error503 : ErrorDomain() {
    @JvmField
    val CREATOR: Parcelable.Creator<Error503> = Creator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<Error503> {
        override fun createFromParcel(parcel: Parcel): Error503 {
            // The marker is read only to keep the parcel position aligned with what writeToParcel
            // wrote; its value is ignored.
            parcel.readInt()
            return Error503
        }

        override fun newArray(size: Int): Array<Error503?> {
            return arrayOfNulls(size)
        }
    }
}
