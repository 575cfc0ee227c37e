/*
 * Holds a message and a result string, which are written to a Parcel as two strings and read back
 * in the same order through the CREATOR field.
 */
package com.bank.domain.model.confirm3ds

import android.os.Parcel
import android.os.Parcelable

data class Confirm3Ds(
    val message: String = "",
    val result: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Confirm3Ds> {
        override fun createFromParcel(parcel: Parcel): Confirm3Ds {
            // The read order must match the write order, message first and then result; both are
            // written from non-null properties.
            return Confirm3Ds(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Confirm3Ds?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Confirm3Ds> = Creator()
    }
}
