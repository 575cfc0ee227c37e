/*
 * Holds a title, a value and an optional Auto list, written to and read from an Android Parcel by
 * hand. writeToParcel and CREATOR must keep the same order: title, value, 0/1 null marker, size,
 * then each Auto.
 */
package com.bank.domain.model.limits

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class Values(
    val title: String,
    val value: String,
    val auto: List<Auto>?
):Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(value)
        // Null marker (0 / 1), then the size and every element
        if (auto == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(auto.size)
            for (item in auto) {
                item.writeToParcel(dest, flags)
            }
        }
    }
    override fun describeContents(): Int = 0



    /**
     * Text form is only the title; value and auto are left out.
     */
    override fun toString(): String {
        return title ?: ""
    }
    companion object CREATOR : Parcelable.Creator<Values> {
        override fun createFromParcel(parcel: Parcel): Values {
            // Fields are read in write order; both strings must have been written non-null or !!
            // throws.
            return Values(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt().let { size ->
                        ArrayList<Auto>(size).apply {
                            // Each Auto is rebuilt by its own creator, mirroring
                            // item.writeToParcel on the write side.
                            repeat(size) { add(parcelableCreator<Auto>().createFromParcel(parcel)) }
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Values?> {
            return arrayOfNulls(size)
        }
    }
}
