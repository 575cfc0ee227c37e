/*
 * Pairs a result string with a list of Messenger items and flattens both into a Parcel, nesting
 * each item's own writeToParcel so the list reads back by its count.
 */
package com.bank.domain.model.messenger

import android.os.Parcel
import android.os.Parcelable

data class GetListMessenger(
    val result: String = "",
    val list: List<Messenger> = emptyList(),
) : Parcelable {
    /**
     * The count read first sets how many times Messenger.CREATOR reads an item; with zero it reads
     * none and yields an empty list, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { Messenger.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
        // Size followed by each element, without per-item null markers
        parcel.writeInt(list.size)
        for (messenger in list) {
            messenger.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetListMessenger> {
        override fun createFromParcel(parcel: Parcel): GetListMessenger {
            return GetListMessenger(parcel)
        }

        override fun newArray(size: Int): Array<GetListMessenger?> {
            return arrayOfNulls(size)
        }
    }
}
