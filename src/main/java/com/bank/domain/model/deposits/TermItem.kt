/*
 * Holds one deposit term option (bounds, mode, display names, period name and term length) as a
 * Parcelable value, with every field defaulting to zero or an empty string. writeToParcel and
 * CREATOR.createFromParcel must agree on the layout: three ints, four strings, then one int.
 */
package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

data class TermItem(
    val max: Int = 0,
    val min: Int = 0,
    val mode: Int = 0,
    val name: String = "",
    val nameDay: String = "",
    val nameMonth: String = "",
    val periodName: String = "",
    val term: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(max)
        parcel.writeInt(min)
        parcel.writeInt(mode)
        parcel.writeString(name)
        parcel.writeString(nameDay)
        parcel.writeString(nameMonth)
        parcel.writeString(periodName)
        parcel.writeInt(term)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TermItem> {
        override fun createFromParcel(parcel: Parcel): TermItem {
            // Named arguments only label the target fields, while values still come off the parcel
            // in write order, so reordering these lines would swap data between fields; any null
            // string fails on !!.
            return TermItem(
                max = parcel.readInt(),
                min = parcel.readInt(),
                mode = parcel.readInt(),
                name = parcel.readString()!!,
                nameDay = parcel.readString()!!,
                nameMonth = parcel.readString()!!,
                periodName = parcel.readString()!!,
                term = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<TermItem?> {
            return arrayOfNulls(size)
        }
    }
}
