/*
 * Holds a bank's id, mfo, okpo and title as strings, each defaulting to empty, and makes the
 * record Parcelable: writeToParcel writes the four strings and the CREATOR field rebuilds an
 * instance from them.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

data class BankInfo(
    val id: String = "",
    val mfo: String = "",
    val okpo: String = "",
    val title: String = ""
) : Parcelable {
    class Creator : Parcelable.Creator<BankInfo> {
        override fun createFromParcel(parcel: Parcel): BankInfo {
            // Reads must follow writeToParcel's order exactly, and a null string read here throws
            // a NullPointerException through !!.
            return BankInfo(
                id = parcel.readString()!!,
                mfo = parcel.readString()!!,
                okpo = parcel.readString()!!,
                title = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BankInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankInfo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(mfo)
        dest.writeString(okpo)
        dest.writeString(title)
    }
}
