/*
 * Wraps a nullable result and value in a Parcelable pair. Both strings are written and read back
 * in the same order, so the object survives being passed between Android components.
 */
package com.bank.domain.model.topupcardsandaccounts

import android.os.Parcel
import android.os.Parcelable

data class Fee(
    val result: String?,
    val value: String?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(result)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Fee> {
        /**
         * Reads must mirror writeToParcel: result first, then value. Both fields are nullable, so
         * a null string round-trips as null.
         */
        override fun createFromParcel(parcel: Parcel): Fee {
            return Fee(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Fee?> {
            return arrayOfNulls(size)
        }
    }
}
