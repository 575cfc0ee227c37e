/*
 * Pairs an optional order with an icon string for Parcel transport. Page writes its Info entries
 * with this writeToParcel and reads them back through Info.CREATOR.
 */
package com.bank.domain.model.design

import android.os.Parcel
import android.os.Parcelable

data class Info(
    val order: Int?,
    val icon: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (order == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(order)
        }
        writeString(icon)
    }

    override fun describeContents() = 0

    override fun toString(): String = "Info(order=$order, icon=$icon)"

    class Creator : Parcelable.Creator<Info> {
        /**
         * A zero flag yields a null order and no second int is read, so the icon string is read
         * next.
         */
        override fun createFromParcel(parcel: Parcel): Info =
            Info(if (parcel.readInt() != 0) parcel.readInt() else null, parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Info?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Info> = Creator()
    }
}
