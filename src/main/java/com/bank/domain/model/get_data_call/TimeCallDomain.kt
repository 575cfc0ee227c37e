/*
 * Parcels a list of time slots as an int count followed by each slot's fields written inline, with
 * no per-item type marker, so reading depends on every item being a TimeCallDataDomain.
 */
package com.bank.domain.model.get_data_call

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class TimeCallDomain(val time_slots: List<TimeCallDataDomain>) : Parcelable {

    override fun describeContents() = 0

    // Written as the slot count followed by each slot's own parcel data
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(time_slots.size)
        for (slot in time_slots) {
            slot.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<TimeCallDomain> {
        override fun createFromParcel(parcel: Parcel): TimeCallDomain {
            // The count drives the loop: a size of 2 reads two consecutive int-string-string
            // groups through TimeCallDataDomain.CREATOR, and a size of 0 yields an empty list.
            val size = parcel.readInt()
            val result = ArrayList<TimeCallDataDomain>(size)
            for (i in 0 until size) {
                result.add(TimeCallDataDomain.CREATOR.createFromParcel(parcel))
            }
            return TimeCallDomain(result)
        }

        override fun newArray(size: Int): Array<TimeCallDomain?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TimeCallDomain> = Creator()
    }
}
