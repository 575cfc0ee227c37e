/*
 * Carries one time-slot entry (order, title, value) through an Android Parcel; writeToParcel and
 * the Creator exposed as CREATOR must handle the fields in the same sequence.
 */
package com.bank.domain.model.get_data_call

import android.os.Parcel
import android.os.Parcelable

data class TimeCallDataDomain(val order: Int,
                              val title: String,
                              val value: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(order)
        dest.writeString(title)
        dest.writeString(value)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TimeCallDataDomain> {
        /**
         * Reads in write order: int, then title, then value; a null string in the parcel makes !!
         * throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): TimeCallDataDomain = TimeCallDataDomain(
            order = parcel.readInt(),
            title = parcel.readString()!!,
            value = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<TimeCallDataDomain?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TimeCallDataDomain> = Creator()
    }

    /**
     * Returns only the title, replacing the data-class default that lists all fields.
     */
    override fun toString(): String = title
}
